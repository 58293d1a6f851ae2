package settings2;

import android.view.View;
import android.widget.ListView;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.CategorizedItem;

/**
 * Fills the SettingList of a page with one row per item; items that no row type shows are left
 * out. Both calls do nothing without a view.
 */
final class SettingRows {
    private SettingsAdapter adapter;

    final void setHandler(View root, SettingActionHandler handler) {
        adapter = new SettingsAdapter(handler);
        if (root != null) ((ListView) root.findViewById(R.id.SettingList)).setAdapter(adapter);
    }

    final void setItems(View root, CategorizedItem[] items) {
        if (root == null || adapter == null) return;
        adapter.rows = createRows(items);
        adapter.notifyDataSetChanged();
    }

    static RowBinder[] createRows(CategorizedItem[] items) {
        final List<RowBinder> rows = new ArrayList<>();
        for (CategorizedItem item : items) {
            final RowType type = RowType.forSetting(item);
            if (type != null) rows.add(type.createRow(item));
        }
        return rows.toArray(new RowBinder[rows.size()]);
    }
}
