/*
 * Wizard section with a spinner of parental ratings. The adapter is created once with the
 * fragment, so ratings set before the view exists are already in it when createView attaches it to
 * the spinner.
 */
package app.profile.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.epg.Rating2;
import fragments.WizardSection;

import com.alvavia.android.flowpanama.R;

import java.util.Collections;

public final class ParentalControlFragment extends WizardSection {
  private static Spinner findSpinner(View fragmentView) {
    return (Spinner) fragmentView.findViewById(R.id.ParentalControlList);
  }

  private final ParentalRatingAdapter adapter = new ParentalRatingAdapter();

  public int getSelectedPosition() {
    if (view == null) {
      return AdapterView.INVALID_POSITION;
    }

    Spinner spinner = findSpinner(view);
    // Until the spinner has child views it is treated as having no selection, the same as when
    // there is no view.
    if (spinner.getChildCount() == 0) {
      return AdapterView.INVALID_POSITION;
    }

    return spinner.getSelectedItemPosition();
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.user_profile_creation_wizard_parental_control, container, false);
    Spinner spinner = findSpinner(view);
    spinner.setAdapter(adapter);
    return view;
  }

  public void setSelectedPosition(int position) {
    if (view == null) {
      return;
    }

    Spinner spinner = findSpinner(view);
    spinner.setSelection(position, false);
  }

  /**
   * The adapter is refilled even without a view. A present spinner is then moved to the last
   * rating without animation; for example, three ratings select position 2.
   */
  public void setRatings(Rating2[] ratings) {
    adapter.items.clear();
    Collections.addAll(adapter.items, ratings);
    adapter.notifyDataSetChanged();

    if (view == null) {
      return;
    }

    Spinner spinner = findSpinner(view);
    spinner.setSelection(ratings.length - 1, false);
  }
}
