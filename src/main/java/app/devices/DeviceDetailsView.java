/*
 * Inflates the remote_device_details layout; DeviceDetailsPresenter reads DeviceNameEditText and
 * DeviceType from it.
 */
package app.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

public class DeviceDetailsView extends BaseView {

  @Override
  protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.remote_device_details, container, false);
  }
}
