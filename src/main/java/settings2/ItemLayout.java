/*
 * Maps each row kind to its layout resource; SettingsAdapter uses the ordinal as the view type, so
 * GROUP and LIST rows are recycled separately even though they share one layout.
 */
package settings2;

import com.alvavia.android.flowpanama.R;

enum ItemLayout {
    EDIT(R.layout.setting_details_list_item_edit),
    CHECKBOX(R.layout.setting_details_list_item_checkbox),
    GROUP(R.layout.setting_details_list_item_text),
    LIST(R.layout.setting_details_list_item_text),
    STATIC_TEXT(R.layout.setting_details_list_item_static_text),
    BUTTON(R.layout.setting_details_list_item_button),
    ;

    final int layoutRes;

    ItemLayout(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
