/*
 * Detail row showing a start time and a channel, the channel appearing either as a logo or, when
 * no image is available, as its name. ContentDetailsAdapter keeps one instance, and callers fill
 * the public fields before the row is bound. The logo loads through BitmapService, and
 * LogoLoadCallback swaps the name text for the bitmap when it is delivered.
 */
package app.contentdetails;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.image.ImageListener;
import app.image.ImageScaleType;
import app.image.ImageSource;

public final class TimeChannelItem extends DetailItem {
    private final BitmapService bitmapService;
    public String startTime;
    public String channelName;
    public ImageSource channelLogo;

    TimeChannelItem(BitmapService bitmapService) {
        super(DetailLayout.TIME_CHANNEL);
        this.bitmapService = bitmapService;
    }
    
    @Override final void bind(View view, ViewGroup parent) {
        View v = view;
        TextView startTime = (TextView)v.findViewById(R.id.StartTime);
        // INVISIBLE keeps the row's layout in place when there is no start time.
        if (this.startTime != null) {
            startTime.setVisibility(View.VISIBLE);
            startTime.setText(this.startTime);
        } else {
            startTime.setVisibility(View.INVISIBLE);
        }
        
        TextView channelName = (TextView)v.findViewById(R.id.ChannelName);
        ImageView channelLogo = (ImageView)v.findViewById(R.id.ChannelLogo);
        // Both the name and the logo source are required; if either is missing, both views are
        // hidden.
        if (this.channelName != null && this.channelLogo != null) {
            ViewGroup.LayoutParams lp = channelLogo.getLayoutParams();
            LogoLoadCallback c = new LogoLoadCallback(channelLogo, channelName);
            // A false result from load is treated as no image, so the name shows and the logo is
            // hidden; on true, the views keep their current visibility until the callback delivers
            // the bitmap.
            boolean noImage = !bitmapService.load(this.channelLogo, lp.width, lp.height, ImageScaleType.FIT_CENTER, c);
            if (noImage) {
                channelName.setVisibility(View.VISIBLE);
                channelName.setText(this.channelName);
                channelLogo.setVisibility(View.INVISIBLE);
            }
        } else {
            channelName.setVisibility(View.INVISIBLE);
            channelLogo.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * Holds both views so that a delivered bitmap can hide the name text and show the logo in its
     * place.
     */
    static final class LogoLoadCallback implements ImageListener {
        private final ImageView logoView;
        private final TextView nameView;

        LogoLoadCallback(ImageView logoView, TextView nameView) {
            this.logoView = logoView;
            this.nameView = nameView;
        }

        @Override public final void deliver(ImageSource tag, Bitmap bitmap) {
            nameView.setVisibility(View.INVISIBLE);            
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageBitmap(bitmap);
        }
    }
}
