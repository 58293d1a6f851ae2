/*
 * Shows program search results in a list inside a ViewAnimator, and can switch to an error child
 * instead. createView inflates the layout and findAdapterView finds the list in it. showResults,
 * showChild and showError5 act on the inherited view field and do nothing while it is null.
 * Results arrive as a PagerState and are wrapped in a ProgramListAdapter that loads images through
 * the application's BitmapService.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.MintApplication;
import app.errormap.ErrorMessage;
import app.fragments.ListViewWrapper;
import app.paging.PagerState;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

public class EpgSearchFragment extends ListViewWrapper {

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container, Bundle saved) {

		final View ret = inflater.inflate(R.layout.search_epg_list, container, false);
		return ret;
	}//

	@Override
	protected final AdapterView findAdapterView(View parent) {

		final AdapterView list = (AdapterView)parent.findViewById(R.id.SearchList);
		return list;
	}//

	final void showResults(PagerState result) {

		final View v = view;
		if (v==null) return;

		final Context context = v.getContext();
		// The application context is cast to MintApplication to reach its shared BitmapService.
		final BitmapService bitmapService = ((MintApplication)context.getApplicationContext()).bitmapService;

		final ProgramListAdapter adapter = new ProgramListAdapter(context, bitmapService, result);
		final AdapterView ratings = findAdapterView(v);
		ratings.setAdapter(adapter);
	}//

	final ViewAnimator showChild(int displayedChild) {

		final View v = view;
		if (v==null) return null;

		ViewAnimator result = (ViewAnimator)v.findViewById(R.id.VideoSearchRoot);
		result.setDisplayedChild(displayedChild);
		return result;
	}

	/**
	 * Expects the list's adapter to be the one set by showResults; any other adapter type fails
	 * the cast.
	 */
	final ProgramListAdapter getResultsAdapter(View v) {

		final AdapterView view = findAdapterView(v);
		ProgramListAdapter result = (ProgramListAdapter)view.getAdapter();
		return result;
	}

	public final void showError5(ErrorMessage error, int withStatus) {

		// Child index 1 is the error page; a null animator means there is no view, so no text is
		// set.
		final ViewAnimator animator = showChild(1);
		if (animator==null) return;

		final String message = formatMessage(error, withStatus);
		final TextView text = (TextView)animator.findViewById(R.id.ErrorMessage);
		text.setText(message);
	}

}//
