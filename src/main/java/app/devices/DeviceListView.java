/*
 * Owns the device list adapter, made once per instance, and the list view from the
 * user_profile_list layout. showState switches the root ViewAnimator child and returns it, or
 * returns null when the view or animator is absent.
 */
package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import app.fragments.ListViewWrapper;

import com.alvavia.android.flowpanama.R;

public class DeviceListView extends ListViewWrapper {

  final DeviceListAdapter adapter;
  /**
   * Null until createView runs; the presenter checks it before filling rows.
   */
  ListView listView;

  public DeviceListView() {
    adapter = new DeviceListAdapter();
  }

  private  static ListView findListView(View view) {
    return (ListView)view.findViewById(R.id.UserProfilesList);
  }

  @Override
  protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.user_profile_list, container, false);

    listView = findListView(view);
    listView.setAdapter(adapter);

    return view;
  }

  @Override
  protected final AdapterView findAdapterView(View view) {
    return findListView(view);
  }

  final ViewAnimator showState(int state) {
    View view = this.view;
    // Callers must handle null, as DeviceListPresenter does before writing the empty message.
    if (view == null) {
      return null;
    }

    ViewAnimator rootLayout =
      (ViewAnimator) view.findViewById(R.id.UserProfilesListRoot);
    if (rootLayout == null) {
      return null;
    }

    rootLayout.setDisplayedChild(state);
    return rootLayout;
  }

}
