/*
 * Contract for rows in DeviceListAdapter: each row writes its own data into the row view it is
 * handed.
 */
package app.devices;

import android.view.View;

public interface DeviceListRow {

  void bind(View view);
}
