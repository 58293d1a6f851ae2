package ui.remotecontrol;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.MintApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.ChangeReason;
import app.analytics.Screen;
import app.assets.AssetRepository;
import app.assets.MediaPlaybackManager;
import app.assets.MessageBridge;
import app.assets.RemoteController;
import app.fragments.FragmentBuilder;
import app.fragments.RootPage;
import app.fragments.ToolbarHelper;
import app.image.ViewBackgroundTarget;
import app.messagebus.BusMessage;
import app.model.DeviceType;
import app.model.ResultSummary;
import app.model2.EntityRef;
import app.network.Library;
import app.network.RemoteControl;
import app.player.ui.PlaybackDialogs;

import com.alvavia.alternativeui.view.Round5WayNavigationPadView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mint.console.framework.remotecontrol.KeyCode;
import com.alvavia.mint.console.framework.result.ResultCode;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import android.support.v4.app.FragmentActivity;

import device.DeviceInfo;

import vod.VodAsset;

/**
 * Remote control page: loads set-top boxes, sends keys to the selected one and shows what it is
 * playing.
 */
public class RemoteControlFragment extends RootPage<RemoteControlView>
{
   /**
    * Used only to delay the playback reload after state-changing keys.
    */
   private Handler handler = new Handler();
   /**
    * Null until the first device list arrives; onViewCreated uses null to decide whether to load
    * it.
    */
   private DeviceInfo[] devices;
   /**
    * Null until a device is picked; key and follow me handlers ignore input while it is null.
    */
   private DeviceInfo selectedDevice;

   public static final class Creator extends FragmentBuilder<RemoteControlFragment>
   {
      public Creator()
      {
         super(RemoteControlFragment.class);
      }
   }

   /**
    * Refresh reloads only the playback state of the current device; retry restarts the device list
    * load.
    */
   private View.OnClickListener refreshListener = new RefreshClickListener(this);
   private View.OnClickListener retryListener = new RetryClickListener(this);

   /**
    * Hides the menu first, because the device menu reads devices and selectedDevice.
    */
   private void loadDeviceList()
   {
      // before getting the device list items, hide menu (may not be available until selection done anyway)
      setHasOptionsMenu(false);

      // show progress view
      viewInterface.showPage(0);

      // start request process
      RemoteController.getInstance().loadRemoteDevices(deviceCallback);
   }

   /**
    * Requires selectedDevice to be set, as its runtimeId is read without a check.
    */
   public final void loadPlaybackState()
   {
      // show progress view
      viewInterface.showProgressPage(1);

      // start request process
      RemoteController.getInstance().requestRemoteState(selectedDevice.runtimeId, playbackCallback);
   }

   /**
    * Only sets the device; callers load the playback state afterwards themselves.
    */
   final void selectDevice(DeviceInfo deviceInfo)
   {
      // we got a device - keep it
      selectedDevice = deviceInfo;

      // new device - new options
      invalidateOptionsMenu();

      // refresh the action bar title
      refreshToolbar();
   }

   @Override
   public final boolean configureToolbar(Context context, ToolbarHelper toolbarHelper)
   {
      // minimum is given until a selection was made
      if (selectedDevice == null)
         toolbarHelper.setTitleResource(R.string.remote_control_error_no_devices_title);
      else
         toolbarHelper.setTitle(selectedDevice.deviceName);

      // done
      return true;
   }

   /**
    * Reached from the retry button on the error page.
    */
   final void reloadDevices()
   {
      // start from beginning of the device list (reset state)
      loadDeviceList();
   }

   final void refreshPlayback()
   {
      loadPlaybackState();
   }

   @Override
   public final void onPageShown()
   {
      AnalyticsTracker.getInstance().sendPageview(Screen.REMOTE_CONTROL);
   }

   /**
    * No menu until a device list with at least one set-top box is loaded.
    */
   public RemoteControlFragment()
   {
      super(RemoteControlView.class);

      setHasOptionsMenu(false);
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // initialize tab selection
      viewInterface.selectTab(RemoteTab.FUNCTIONS);
   }

   /**
    * Called only while the menu is enabled, i.e. after a device was selected, so devices and
    * selectedDevice are set here.
    */
   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
   {
      super.onCreateOptionsMenu(menu, menuInflater);

      // inflate menu
      menuInflater.inflate(R.menu.remote_devices_menu, menu);

      // select devices submenu
      MenuItem devicesItem = menu.findItem(R.id.MenuRemoteDevice);
      SubMenu devicesMenu = devicesItem.getSubMenu();

      // add all devices as menu items
      int i, count = devices.length;
      for (i=0; i<count; i++)
      {
         DeviceInfo deviceInfo = devices[i];

         // The item id is the array index; onOptionsItemSelected maps ids back to devices through
         // it.
         devicesMenu.add(devicesItem.getItemId(), i, Menu.NONE, deviceInfo.deviceName);

         // getItem(i) assumes the inflated submenu starts with no items of its own.
         MenuItem deviceItem = devicesMenu.getItem(i);
         deviceItem.setCheckable(true);

         // Compared by runtimeId, not identity, so the check mark survives a reloaded device list.
         if (deviceInfo.runtimeId == selectedDevice.runtimeId)
            deviceItem.setChecked(true);
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem)
   {
      // get selected device
      int menuId = menuItem.getItemId();
      // Ids outside the device index range are other menu items and go to the default handling.
      if ((menuId < 0) || (menuId >= devices.length))
         return super.onOptionsItemSelected(menuItem);

      // update title etc with selected device
      DeviceInfo selectedInfo = devices[menuId];
      // Selecting first matters: loadPlaybackState reads selectedDevice.
      selectDevice(selectedInfo);

      // and load playback state for that device
      loadPlaybackState();

      // request processed
      return super.onOptionsItemSelected(menuItem);
   }

   /**
    * Key commands are sent without handling their result.
    */
   private RemoteControl.RemoteEmptyListener defaultCallback = new RemoteControl.RemoteEmptyListener()
   { /* nothing intentionally */ };

   /**
    * Receives every key from pad and buttons and forwards it to the selected device.
    */
   private KeyPressListener keyListener = new KeyPressListener()
   {
      @Override
      public final void onKey(KeyCode keyCode)
      {
         // got a no-op from outside
         if (selectedDevice == null)
            return;

         // these keys may change what is playing, so the playback state has to be reloaded as well
         if (KeyCode.KeyPower.equals(keyCode) ||
             KeyCode.KeyOk.equals(keyCode) ||
             KeyCode.KeyPlay.equals(keyCode) ||
             KeyCode.KeyStop.equals(keyCode))
         {
            // device probably accepted the change, wait for the change to happen, then reload state
            handler.postDelayed(RemoteControlFragment.this::loadPlaybackState, 2000);
         }

         // send command to the selected device
         RemoteController.getInstance().sendKeyCode(selectedDevice.runtimeId, keyCode, defaultCallback);

         // inform about the click
         AnalyticsTracker tracker = AnalyticsTracker.getInstance();
         // The analytics message carries the key name, read before the enabled check.
         String buttonName = keyCode.name();
         if (tracker.enabled)
         {
            BusMessage message = new BusMessage("RemoteControlButton");
            message.putString("ButtonName", buttonName);
            MessageBridge.getInstance();
            MessageBridge.sendMessage(message);
         }
      }
   };

   /**
    * The device list is filtered to set-top boxes; the first one becomes the selection.
    */
   private final RemoteControl.RemoteDevicesListener deviceCallback = new RemoteControl.RemoteDevicesListener()
   {
      @Override
      public final void onRemoteDevicesError(ResultSummary reason)
      {
         // The error page's button retries the whole device list load.
         viewInterface.showError(reason.detail, R.string.remote_control_error_fetching_device_list, retryListener);
      }

      @Override
      public final void onRemoteDevicesLoaded(DeviceInfo[] devices)
      {
         // filter for only set top boxes
         RemoteControlFragment.this.devices = DeviceInfo.filterByDeviceType(devices, DeviceType.SET_TOP_BOX);

         // check remaining items
         if (RemoteControlFragment.this.devices.length > 0)
         {
            // select first item in list
            selectDevice(RemoteControlFragment.this.devices[0]);

            // menu available again
            setHasOptionsMenu(true);

            // show playback information
            viewInterface.showPage(2);

            // load playback info
            loadPlaybackState();

            return;
         }

         // no devices we can handle
         viewInterface.showError(null, R.string.remote_control_error_no_devices, retryListener);
      }
   };

   /**
    * Handles what the device is playing; only an "asset" kind leads to a library lookup.
    */
   private final RemoteControl.RemoteStateListener playbackCallback = new RemoteControl.RemoteStateListener()
   {
      // Clears follow me, name and icon so nothing from an earlier device stays visible.
      @Override
      public final void onRemoteStateError()
      {
         // disable follow me button if we were unable to load the name
         viewInterface.setFollowMeEnabled(false);

         // and remove the playing name from the view
         viewInterface.resetPlayingName();

         View playbackInfoView = viewInterface.view;
         if (playbackInfoView != null)
         {
            // show placeholder image instead
            ImageView assetIcon = (ImageView)playbackInfoView.findViewById(R.id.AssetIcon);
            assetIcon.setBackgroundResource(R.drawable.epg_noprogram_icon);
         }

         // refresh the action bar
         refreshToolbar();

         // leave the progress page
         viewInterface.showProgressPage(0);
      }

      @Override
      public final void onRemoteStateLoaded(EntityRef playbackInfo)
      {
         // playback info loaded, check contents
         if ("asset".equals(playbackInfo.type.value))
         {
            // load running program information and set it (asynchronously)
            AssetRepository.getInstance().loadAsset(playbackInfo.id, assetCallback);

            return;
         }

         // disable follow me button if we have not asset info
         viewInterface.setFollowMeEnabled(false);

         // and remove the playing name from the view
         viewInterface.resetPlayingName();

         View playbackInfoView = viewInterface.view;
         if (playbackInfoView != null)
         {
            // show placeholder image instead
            ImageView assetIcon = (ImageView)playbackInfoView.findViewById(R.id.AssetIcon);
            assetIcon.setBackgroundResource(R.drawable.epg_noprogram_icon);
         }

         // leave the progress page
         viewInterface.showProgressPage(0);
      }
   };

   /**
    * Result of looking up the playing asset in the library.
    */
   private final Library.LibraryItemListener assetCallback = new Library.LibraryItemListener()
   {
      @Override
      public final void onAssetError(ResultSummary reason)
      {
         // disable follow me button if we were unable to load the name
         viewInterface.setFollowMeEnabled(false);

         // and remove the playing name from the view
         viewInterface.resetPlayingName();

         View playbackInfoView = viewInterface.view;
         if (playbackInfoView != null)
         {
            // show placeholder image instead
            ImageView assetIcon = (ImageView)playbackInfoView.findViewById(R.id.AssetIcon);
            assetIcon.setBackgroundResource(R.drawable.epg_noprogram_icon);
         }

         // leave the progress page
         viewInterface.showProgressPage(0);
      }

      @Override
      public final void onAssetLoaded(VodAsset item)
      {
         // update playing asset title (unknown if the asset has no valid name)
         String playingAssetName = item.title;
         View mainView = viewInterface.view;
         if (mainView != null)
         {
            // Null and empty titles both show the unknown label.
            String playingName = ("".equals(playingAssetName) || (playingAssetName == null)) ?
                                 mainView.getResources().getString(R.string.common_unknown) :
                                 playingAssetName;
            RemoteControlView.getPlayingNameView(mainView).setText(playingName);
         }

         // enable follow me button
         viewInterface.setFollowMeEnabled(!item.isRestricted);

         View playbackInfoView = viewInterface.view;
         if (playbackInfoView != null)
         {
            // set the asset icon to the playback view (if it is available)
            Context androidContext = playbackInfoView.getContext();
            MintApplication mintApplication = (MintApplication)androidContext.getApplicationContext();
            BitmapService bitmapService = mintApplication.bitmapService;

            View assetIconView = playbackInfoView.findViewById(R.id.AssetIcon);
            // The placeholder is passed to the target so it shows when the image cannot be loaded.
            ViewBackgroundTarget target = new ViewBackgroundTarget(assetIconView, R.drawable.epg_noprogram_icon);
            // The image is requested at the icon's current width and height.
            bitmapService.load(item.getImageSource(), assetIconView.getWidth(), assetIconView.getHeight(), target);
         }

         // show playback info
         viewInterface.showProgressPage(0);
      }
   };

   /**
    * Asks the selected device what it plays, so the same content can start here.
    */
   private View.OnClickListener followMeListener = new View.OnClickListener()
   {
      @Override
      public final void onClick(View view)
      {
         // got a no-op from outside
         if (selectedDevice == null)
            return;

         // show progress dialog with a wait note (dismissed when the follow me result is processed)
         dialogInterface.showProgress(R.string.remote_control_dialog_title_follow_me_progress,
                                            R.string.remote_control_dialog_message_follow_me_progress,
                                            selectedDevice.deviceName);

         // start follow me request process
         long deviceId = selectedDevice.runtimeId;
         RemoteController.getInstance().transferPlaybackFromRemoteDevice(deviceId, followMeCallback);
      }
   };

   /**
    * Handles the follow me answer; known result codes get their own message, anything else the
    * general one.
    */
   private RemoteControl.RemoteInfoListener followMeCallback = new RemoteControl.RemoteInfoListener()
   {
      @Override
      public final void onRemoteInfoError(ResultSummary reason)
      {
         // result already processed - hide progress dialog
         dialogInterface.dismiss();

         // decide about message response
         int errorMessage = R.string.remote_control_error_follow_me_general;

         if ((reason.code == ResultCode.RemoteDeviceIdle))
            errorMessage = R.string.remote_control_error_follow_me_content_not_available;
         else if ((reason.code == ResultCode.RemoteContentRestrictedByParentalRating))
            errorMessage = R.string.remote_control_error_follow_me_parental_restricted;
         else if (reason.code == ResultCode.RemoteContentNotPlayable)
            errorMessage = R.string.remote_control_error_follow_me_device_restriction;

         // done - show error message
         viewInterface.showError(reason.detail, errorMessage);
      }

      @Override
      public final void onRemoteInfoLoaded(EntityRef followMeInfo)
      {
         // result processed - hide progress dialog
         dialogInterface.dismiss();

         // get the current activity instance we use as context for the playback wrapper
         FragmentActivity androidActivity = getActivity();
         PlaybackDialogs playbackDialogs = new PlaybackDialogs(androidActivity);

         // activity obtained. start corresponding playback if supported
         String contentType = followMeInfo.type.value;

         // Only "asset" content starts playback; the analytics message is sent for every kind.
         if (contentType.equals("asset"))
            MediaPlaybackManager.getInstance().playAssetById(followMeInfo.id, ChangeReason.GUIDE, playbackDialogs);

         // inform about the follow me request
         AnalyticsTracker tracker = AnalyticsTracker.getInstance();
         String entityType = followMeInfo.type.value;
         long entityId = followMeInfo.id;
         if (tracker.enabled)
         {
            BusMessage message = new BusMessage("FollowMe");
            message.putString("EntityType", entityType);
            message.putLong("EntityID", entityId);
            MessageBridge.getInstance();
            MessageBridge.sendMessage(message);
         }
      }
   };

   @Override
   public void onDestroyView()
   {
      // drop pending playback reloads, the view they would update is gone
      handler.removeCallbacksAndMessages(null);

      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);

      // initialize key listener for current view
      viewInterface.keyListener = keyListener;

      // bind keys
      View mainView = viewInterface.view;
      if (mainView != null)
      {
         // hook navigation pad directly
         Round5WayNavigationPadView navigationPad = (Round5WayNavigationPadView)mainView.findViewById(R.id.NavigationPad);
         // The pad reports directions through its own listener instead of per-button clicks.
         navigationPad.setOnPadClickListener(viewInterface.padListener);

         // bind other single keys - volume rocker
         View volumeRocker = RemoteControlView.getVolumeRocker(mainView);
         // Both rockers use Up and Down ids, so the lookup is scoped to each rocker.
         viewInterface.bindKey(volumeRocker, R.id.Up, KeyCode.KeyVolumeUp);
         viewInterface.bindKey(volumeRocker, R.id.Down, KeyCode.KeyVolumeDown);

         // bind other single keys - channel rocker
         View channelRocker = RemoteControlView.getChannelRocker(mainView);
         viewInterface.bindKey(channelRocker, R.id.Up, KeyCode.KeyChannelUp);
         viewInterface.bindKey(channelRocker, R.id.Down, KeyCode.KeyChannelDown);

         // power and mute are part of the main view
         viewInterface.bindKey(mainView.findViewById(R.id.Power), R.id.Power, KeyCode.KeyPower);
         viewInterface.bindKey(mainView.findViewById(R.id.Mute), R.id.Mute, KeyCode.KeyMute);

         // bind number tab buttons as well
         for (RemoteButton remoteButton : RemoteButton.values())
            viewInterface.bindKey(mainView, remoteButton.buttonId, remoteButton.keyCode);
      }

      // bind follow me button to the main view
      View followMeParent = viewInterface.view;
      if (followMeParent != null)
      {
         View followMeButton = followMeParent.findViewById(R.id.FollowMe);
         followMeButton.setOnClickListener(followMeListener);
      }

      // if we have no device list after initialization, load it now
      if (devices == null)
         loadDeviceList();
      else if (devices.length == 0)
         viewInterface.showError(null, R.string.remote_control_error_no_devices, retryListener);
      else
      {
         // menu available
         setHasOptionsMenu(true);

         // show playback information
         viewInterface.showPage(2);
      }

      // reset the state of the playing name (cleaner, as every info is replaced by unknown state)
      viewInterface.resetPlayingName();

      // now connect the default refresh button
      View refreshParent = viewInterface.view;
      if (refreshParent != null)
      {
         ImageButton refreshButton = (ImageButton)refreshParent.findViewById(R.id.RefreshButton);
         refreshButton.setOnClickListener(refreshListener);
      }
   }
}
