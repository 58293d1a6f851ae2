/*
 * Inflates the shared settings list layout and hands handler and item binding to a SettingRows
 * helper that works on the inflated view. The about page thereby reuses the settings row
 * rendering.
 */
package settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

import app.fragments.BaseView;
import app.settings.CategorizedItem;

/**
 * The read-only list of the about page, drawn with the settings rows.
 */
public class AboutView extends BaseView {
    /**
     * One helper per view, shared by setHandler and setItems.
     */
    private final SettingRows rows = new SettingRows();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.setting_list, container, false);
    }

    final void setHandler(SettingActionHandler handler) {
        rows.setHandler(view, handler);
    }

    final void setItems(CategorizedItem[] items) {
        rows.setItems(view, items);
    }
}
