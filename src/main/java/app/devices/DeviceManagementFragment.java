/*
 * Device management page: a single-list container whose master list is DeviceListPresenter and
 * whose details live in a ListDetailsFragment, titled from a string resource. The nested factory
 * builds it.
 */
package app.devices;

import android.content.Context;

import app.fragments.FragmentBuilder;
import app.fragments.MasterListFragment;
import app.fragments.SingleListFragment;
import fragments.ListDetailsFragment;

import com.alvavia.android.flowpanama.R;

public class DeviceManagementFragment extends SingleListFragment<ListDetailsFragment> {

  public DeviceManagementFragment() {
    super(ListDetailsFragment.class);
    // Lets the container contribute options menu items.
    setHasOptionsMenu(true);
  }

  @Override
  protected final MasterListFragment createListFragment() {
    return new DeviceListPresenter();
  }

  @Override
  protected final String getTitle2(Context context) {
    return context.getString(R.string.navigation_title_device_management);
  }

  public static final class DeviceManagementFragmentFactory extends FragmentBuilder<DeviceManagementFragment> {

    public DeviceManagementFragmentFactory() {
      super(DeviceManagementFragment.class);
    }

  }
}
