/*
 * Loads the clear-data items from SystemSettings and hands them to the view together with an
 * action handler. onViewCreated registers the handler, then fetches the items and passes them to
 * the view. A button click builds an application-details intent from the running process list and
 * starts it from the fragment's context.
 */
package settings2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.assets.SystemSettings;
import app.fragments.FragmentBuilder;
import app.fragments.PageFragment;
import app.settings.AvatarSetting;
import app.settings.BoolSetting;
import app.settings.ButtonSetting;
import app.settings.CategorizedItem;
import app.settings.ListSetting;
import app.settings.PasswordSetting;
import app.settings.SettingGroup;
import app.settings.TextSetting;
import app.settings.ValuedSetting;

/**
 * Lists the clear-data items as settings. Only button clicks do anything here; every other callback
 * is a no-op.
 */
public class TroubleshootingFragment extends PageFragment<TroubleshootingView>  {

  /**
   * The save and toggle callbacks return true without storing anything.
   */
  private final SettingActionHandler listener = new SettingActionHandler() {

    @Override
    public boolean saveAttribute(TextSetting setting, String text) { return true; }
    @Override
    public boolean onCheckBoxToggle(BoolSetting setting, boolean state) { return true; }
    @Override
    public boolean saveValue(ValuedSetting setting, String key) { return true; }
    @Override
    public void onPasswordClick(PasswordSetting setting) {}
    @Override
    public void onAvatarClick(AvatarSetting setting) {}
    @Override
    public void onListClick(ListSetting setting) {}
    @Override
    public void onGroupClick(SettingGroup group) {}

    @Override
    public void onButtonClick(ButtonSetting button) {

      // Opens the system's application details page for the first running process of this app
      final Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // The context is read when the click happens, so it comes from the fragment as it is
      // attached at that moment.
      final Context context = getContext();
      final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      final List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
      // The name of the first process in the list becomes the package part of the package: URI
      // that ACTION_APPLICATION_DETAILS_SETTINGS reads.
      final String pkg = processes.get(0).processName;
      intent.setData(Uri.fromParts("package", pkg, null));
      context.startActivity(intent);

    }
  };

  /**
   * Holds the items from the most recent onViewCreated; each new view replaces them.
   */
  private CategorizedItem[] items;

  public TroubleshootingFragment() {
    super(TroubleshootingView.class);
  }

  @Override
  public void onViewCreated(View view, Bundle savedState) {
    super.onViewCreated(view, savedState);
    viewInterface.setActionHandler(listener);
    // The clear-data items are fetched each time the view is created, so a recreated view shows the current
    // list.
    items = SystemSettings.getInstance().getClearDataSettings();
    viewInterface.setItems(items);
  }

  @Override
  public void reportFragmentShownEvent() {
    AnalyticsTracker.getInstance().sendPageview(Screen.TROUBLESHOOTING);
  }

  public static final class Factory extends FragmentBuilder<TroubleshootingFragment> {
    public Factory() {
      super(TroubleshootingFragment.class);
    }
  }

}
