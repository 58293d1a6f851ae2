/*
 * Hosts the SVOD channel grid and switches it between loading, error and content states for a
 * controller such as SvodChannelListFragment. createView inflates the layout and attaches a
 * ChannelGridAdapter backed by the application's bitmap service. The state methods then drive the
 * root view animator, and showChannels hands a name-sorted array to that adapter. findGrid is
 * static so the controller can reach the grid, for example to attach a click listener.
 */
package vod.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.MintApplication;
import app.epg.ChannelItem;
import app.errormap.ErrorMessage;
import app.vod.ui.ViewAnimatorBase;

import java.util.Arrays;

public class ChannelGridFragment extends app.vod.ui.ViewAnimatorBase
{
    // =========================================================================
    // View Lookup
    // =========================================================================
    static GridView findGrid(View v)
    {
        // Looks the grid up by its layout id. The caller must pass a view inflated from the
        // channel-grid layout.
        return (GridView)v.findViewById(R.id.svod_channel_grid);
    }
    // =========================================================================
    // ViewAnimatorBase
    // =========================================================================
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates without attaching because the container's fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.svod_channel_grid, container, false);
        MintApplication app = ((MintApplication)view.getContext().getApplicationContext());
        BitmapService bitmapService = app.bitmapService;
        ChannelGridAdapter adapter = new ChannelGridAdapter(bitmapService);
        GridView grid = findGrid(view);
        // The adapter starts empty, since getCount reports 0 until showChannels supplies an array.
        grid.setAdapter(adapter);
        return view;
    }
    // =========================================================================
    // View State Management
    // =========================================================================
    public final void showLoading()
    {
        // Selects child index 0 of the root animator for the loading state. showChannels selects
        // index 2 for the content state.
        findAnimator(R.id.svod_channel_grid_root, 0);
    }
    // =========================================================================
    public final void showError(ErrorMessage error)
    {
        // Passes the error together with the channel-fetch error string resource to the base
        // class's message display on the same root animator.
        showMessage(R.id.svod_channel_grid_root, error, R.string.svod_error_fetching_channels);
    }
    // =========================================================================
    public final void showChannels(ChannelItem[] channels)
    {
        View view = this.view;
        // Finds no adapter when the view has not been created or has been destroyed. In that case
        // the call returns without touching the array or the animator.
        ChannelGridAdapter adapter = view == null ? null : (ChannelGridAdapter)findGrid(view).getAdapter();
        if (adapter == null)
        {
            return;
        }
        findAnimator(R.id.svod_channel_grid_root, 2);
        // Arrays.sort reorders the caller's array in place, so the caller's own reference ends up
        // name-sorted too. The adapter then shares that same array rather than a copy.
        Arrays.sort(channels, ChannelGridAdapter.nameComparator);
        adapter.channels = channels;
        // Without this notification the grid would keep showing the previous cells and count.
        adapter.notifyDataSetChanged();
    }
}
