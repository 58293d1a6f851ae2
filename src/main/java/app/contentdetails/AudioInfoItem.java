/*
 * Detail row showing a fixed audio info string; the AUDIO_INFO layout's root view must be a
 * TextView, since bind casts it directly.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AudioInfoItem extends DetailItem {
    private final String audioInfo;
    
    public AudioInfoItem(String audioInfo) {
        super(DetailLayout.AUDIO_INFO);
        this.audioInfo = audioInfo;
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        ((TextView)view).setText(audioInfo);
    }

}
