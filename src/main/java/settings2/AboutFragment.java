/*
 * Shows a read-only list of about-page settings: once the view exists, the settings array is
 * loaded from the shared SystemSettings instance and handed, with an action handler, to the
 * fragment's view interface. The fragment joins the application event bus while attached and
 * leaves it on detach. It reports a page view for the about screen when shown, and the nested
 * factory lets the navigation layer build the fragment by class.
 */
package settings2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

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

public class AboutFragment extends PageFragment<AboutView> {
    /**
     * Filled in onViewCreated, so it is null until the view exists.
     */
    private CategorizedItem[] items;

    public AboutFragment() {
        super(AboutView.class);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getApplication().eventBus.subscribe(this);
    }

    @Override
    public void onDetach() {
        getApplication().eventBus.unsubscribe(this);
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewInterface.setHandler(handler);

        items = SystemSettings.getInstance().getAboutSettings();

        viewInterface.setItems(items);
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.ABOUT);
    }


    public static final class AboutFragmentFactory extends FragmentBuilder<AboutFragment> {
        public AboutFragmentFactory() {
            super(AboutFragment.class);
        }
    }

    /**
     * The handler accepts every action without effect: the five click callbacks do nothing, text
     * and value saves return true, and checkbox toggles return false. Under SettingsAdapter's
     * editor listener, a true save result marks the done action as handled.
     */
    private final SettingActionHandler handler = new SettingActionHandler() {
        @Override
        public void onButtonClick(ButtonSetting setting) {
        }

        @Override
        public void onAvatarClick(AvatarSetting setting) {
        }

        @Override
        public void onListClick(ListSetting setting) {
        }

        @Override
        public void onPasswordClick(PasswordSetting setting) {
        }

        @Override
        public void onGroupClick(SettingGroup setting) {
        }

        @Override
        public boolean saveAttribute(TextSetting setting, String currentValue) {
            return true;
        }

        @Override
        public boolean onCheckBoxToggle(BoolSetting setting, boolean boolValue) {
            return false;
        }

        @Override
        public boolean saveValue(ValuedSetting setting, String currentValue) {
            return true;
        }
    };
}
