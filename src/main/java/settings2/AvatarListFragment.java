/*
 * Lets the user pick an avatar for the setting passed in the arguments. On view creation it sizes
 * a grid to the width of the nearest measured ancestor, builds the item list once and shows it.
 * The list holds a no-avatar entry, a camera entry when the device has one, padding placeholders,
 * then the configured default avatars. Taps on selectable items call back into the fragment, and
 * edit results arrive as bus events while it is attached. A finished edit publishes the new bitmap
 * and pops back to the previous page.
 */
package settings2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

import net.engio.mbassy.listener.Handler;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.config2.AppConfig;
import app.focus.FocusUtils;
import app.fragments.FragmentBuilder;
import app.fragments.PageFragment;
import app.settings.AvatarSetting;
import app.util.DeviceUtils;
import app.avatar.AvatarEditCancelledEvent;
import app.avatar.AvatarEditedEvent;
import app.avatar.AvatarEmptyItem;
import app.avatar.AvatarImageDescriptionItem;
import app.avatar.AvatarItem;

public class AvatarListFragment extends PageFragment<AvatarListView> {
    /**
     * Built on the first onViewCreated and kept, so a recreated view reuses the same items,
     * including bitmaps stored by an edit.
     */
    private AvatarItem[] avatars;
    private AvatarSetting setting;

    public AvatarListFragment() {
        super(AvatarListView.class);
    }

    @Override
    protected void extractParams(Bundle args) {
        super.extractParams(args);
        // Read under the key "Setting"; the event handlers and the first showAvatars call
        // dereference it, so the argument must be present.
        setting = args.getParcelable("Setting");
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.setting_title_choose_avatar);
    }

    @Handler
    public void handleMessage(AvatarEditCancelledEvent event) {
        viewInterface.showAvatars(avatars, setting.avatar);
    }

    @Handler
    public void handleMessage(AvatarEditedEvent event) {
        // An edit whose id matches no description item is ignored, and the page stays open.
        final AvatarImageDescriptionItem avatar = AvatarItem.findDescriptionItem(this.avatars, event.avatarItemId);
        if (avatar == null) {
            return;
        }
        avatar.bitmap = event.bitmap;
        // Redrawn with no preselected avatar, as on the reused-list path in onViewCreated.
        viewInterface.showAvatars(this.avatars, null);

        final AvatarSelectedEvent chosen = new AvatarSelectedEvent(setting, event.bitmap);
        getApplication().eventBus.publish(chosen);
        getNestedNavigationManager().popBackStack();
    }

    /**
     * Publishes the picked value as the setting's new value and leaves the page.
     */
    final void chooseValue(String value) {
        getApplication().eventBus.publish(new SettingValueEvent(setting, value));
        getNestedNavigationManager().popBackStack();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getApplication().eventBus.subscribe(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getApplication().eventBus.unsubscribe(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Resources resources = view.getResources();

        final int avatarSize = resources.getDimensionPixelSize(R.dimen.settingAvatarItemDiameter);
        final int padding = resources.getDimensionPixelSize(R.dimen.settingAvatarItemMinPadding);
        final int avatarWithPadding = avatarSize + padding;

        // Fallback used when no measured ancestor with a non-zero width is found, as can happen
        // before layout.
        int numColumns = 2;

        final View ancestor = FocusUtils.findMeasuredAncestor(view);
        if (ancestor != null && ancestor.getMeasuredWidth() != 0) {
            // For example, a 1000 px ancestor with 200 px avatars and 40 px padding gives 1000 /
            // 240 = 4 columns; the max keeps one column when the ancestor is narrower than one
            // item.
            numColumns = Math.max(1, ancestor.getMeasuredWidth() / avatarWithPadding);
        }

        final View root = viewInterface.view;
        // The grid is configured only when the view interface already has its root view; the item
        // list below is built either way.
        if (root != null) {
            final GridView grid = AvatarListView.getGridView(root);
            grid.setNumColumns(numColumns);
            grid.setColumnWidth(avatarSize);
            grid.setOnItemClickListener(itemClickListener);
        }

        if (avatars == null) {
            final Context ctx = view.getContext();
            final AppConfig config = getConfig();
            final List<AvatarItem> items = new ArrayList<>();

            items.add(new NoAvatarItem());
            if (DeviceUtils.hasCamera(ctx)) {
                items.add(new CameraAvatarItem());
            }

            // Fills out the first grid row so the default avatars start on a new row: with 4
            // columns and both the no-avatar and camera entries, 4 - 2 % 4 = 2 placeholders are
            // added.
            final int placeholderCount = numColumns - items.size() % numColumns;

            for (int i = 0; i < placeholderCount; i++) {
                items.add(new AvatarEmptyItem());
            }

            for (String s : config.defaultAvatars) {
                items.add(new AvatarFileItem(s));
            }

            avatars = items.toArray(new AvatarItem[items.size()]);
            // Only this first build preselects the setting's current avatar.
            viewInterface.showAvatars(avatars, setting.avatar);
        } else {
            viewInterface.showAvatars(avatars, null);
        }
    }

    @Override
    public void reportFragmentShownEvent() {
        AnalyticsTracker.getInstance().sendPageview(Screen.SETTING_AVATAR_LIST);
    }

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            final Object o = adapterView.getItemAtPosition(position);
            // Taps on entries that are not selectable do nothing.
            if (!(o instanceof SelectableAvatarItem)) {
                return;
            }

            final SelectableAvatarItem item = (SelectableAvatarItem) o;
            item.select(AvatarListFragment.this, setting);
        }
    };

    public static final class AvatarListFragmentFactory extends FragmentBuilder<AvatarListFragment> {
        public AvatarListFragmentFactory() {
            super(AvatarListFragment.class);
        }
    }
}
