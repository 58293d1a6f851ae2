/*
 * Data-less bus event published after a device is renamed or deleted; DeviceListPresenter reloads
 * its list when it arrives.
 */
package app.devices;

import app.config.Event2;

public final class RemoteDevicesChangedEvent extends Event2 {
}
