/*
 * Detail row wrapping a list view with id List that shows the cast through a CastAdapter, which
 * shares this item's BitmapService and people array.
 */
package app.contentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.model2.CastMember;

public final class CastAndCrewItem extends DetailItem {
    private final BitmapService bitmapService;
    private final CastMember[] people;

    public CastAndCrewItem(BitmapService bitmapService, CastMember[] people) {
        super(DetailLayout.CAST_AND_CREW);
        this.bitmapService = bitmapService;
        this.people = people;
    }
    
    /**
     * The adapter is attached only on the first bind of a given list view; later binds keep the
     * one already there.
     */
    @Override final void bind(View view, ViewGroup parent) {
        AdapterView list = (AdapterView)view.findViewById(R.id.List);
        if (list.getAdapter() == null)
            list.setAdapter(new CastAdapter(bitmapService, people));
    }
}
