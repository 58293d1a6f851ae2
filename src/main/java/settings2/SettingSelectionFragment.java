/*
 * Shows one radio button for each option of a list setting passed in the fragment's arguments, and
 * reports the option the user picks. extractParams reads the setting from the "Setting"
 * parcelable, and both getTitle and onViewCreated then read it. onViewCreated inflates the
 * buttons, checks the one for the current selection and only then attaches the checked-change
 * listener. When the user checks a button, the listener publishes a SettingValueEvent with the
 * setting and the chosen key, then pops the nested navigation back stack if there is one.
 */
package settings2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvavia.android.flowpanama.R;

import app.analytics.AnalyticsTracker;
import app.analytics.Screen;
import app.fragments.BaseView;
import app.fragments.FragmentBuilder;
import app.fragments.NestedNavigationManager;
import app.fragments.PageFragment;
import app.settings.ListSetting;
import app.ui.ResourceIdLookup;
import app.settings2.SettingKey;
import app.settings2.ContentRatingSetting;

public class SettingSelectionFragment extends PageFragment<SettingSelectionView> {

  private final RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

      // The id is the option's index set in onViewCreated; a cleared group reports -1, which finds
      // no button, so nothing is published.
      final RadioButton button = (RadioButton) group.findViewById(checkedId);
      if (button == null) return;

      // The tag holds the option object itself, so its key names the user's choice without a
      // second lookup in the options array.
      final SettingKey key = (SettingKey) button.getTag();
      final SettingValueEvent event = new SettingValueEvent(setting, key.getKey());

      getApplication().eventBus.publish(event);

      // Publishing comes first, so the choice is sent even when no nested navigation manager
      // exists to close the page.
      final NestedNavigationManager details = getNestedNavigationManager();
      if (details == null) return;
      details.popBackStack();

    }
  };

  /**
   * Filled only by extractParams, so parameters must be extracted before the title or the view is
   * requested.
   */
  private ListSetting setting;

  public SettingSelectionFragment() {
    super(SettingSelectionView.class);
  }

  @Override
  protected void extractParams(Bundle params) {
    setting = params.getParcelable("Setting");
  }

  @Override
  public String getTitle(Context context) {
    return ResourceIdLookup.getLocalizedString(context, setting.getType()).toString();
  }

  @Override
  public void onViewCreated(View view, Bundle savedState) {

    super.onViewCreated(view, savedState);

    final BaseView viewInterface = (SettingSelectionView) this.viewInterface;
    final ContentRatingSetting[] options = setting.options;
    final ContentRatingSetting selection = setting.selected;
    final View root = viewInterface.view;
    if (root != null) {
      final ViewGroup group = (ViewGroup) root.findViewById(R.id.SelectionList);
      final Context context = root.getContext();
      final LayoutInflater inflater = LayoutInflater.from(context);
      // One radio button per option; the button id is the option's index
      for (int i = 0; i < options.length; i++) {
        final SettingKey option = options[i];
        final CharSequence label = ResourceIdLookup.getOptionLabel(context, option, option.getKey());
        final RadioButton button = (RadioButton) inflater.inflate(R.layout.setting_details_value_list_item, group,
            false);
        button.setText(label);
        button.setTag(option);
        // Ids run from 0 to options.length - 1; for example, the third option gets id 2, which the
        // listener later hands to findViewById.
        button.setId(i);
        // This compares references, so only the very object held as the setting's selection is
        // pre-checked, not an equal copy.
        if (selection == option) {
          button.setChecked(true);
        }
        group.addView(button);
      }
    }

    // The listener is attached after the initial check is set, so the pre-checked button does not
    // publish an event or pop the page.
    final BaseView selectionInterface = (SettingSelectionView) this.viewInterface;
    final RadioGroup.OnCheckedChangeListener listener = checkedListener;
    final View selectionRoot = selectionInterface.view;
    if (selectionRoot != null) {
      ((RadioGroup) selectionRoot.findViewById(R.id.SelectionList)).setOnCheckedChangeListener(listener);
    }

  }

  @Override
  public void reportFragmentShownEvent() {
    AnalyticsTracker.getInstance().sendPageview(Screen.SETTING_SELECTION_LIST);
  }

  public static final class Factory extends FragmentBuilder<SettingSelectionFragment> {
    public Factory() {
      super(SettingSelectionFragment.class);
    }
  }

}
