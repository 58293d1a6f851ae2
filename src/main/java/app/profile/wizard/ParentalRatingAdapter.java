/*
 * Adapter that turns parental ratings into text rows for a spinner, using one layout for the
 * closed spinner and another for its drop-down list. Its items list is filled directly by
 * ParentalControlFragment, which then calls notifyDataSetChanged.
 */
package app.profile.wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.epg.Rating2;
import app.settings2.SettingKey;
import app.ui.ResourceIdLookup;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.List;

public final class ParentalRatingAdapter extends BaseAdapter {
  final List<Rating2> items = new ArrayList<Rating2>();

  /**
   * Reuses convertView when one is given. Both layouts must have a TextView as root, because the
   * view is cast to one. The shown text is localized from the rating's name setting key.
   */
  private View createItemView(int position, View convertView, ViewGroup parent, int layoutRes) {
    Context context = parent.getContext();
    View view = convertView != null
        ? convertView
        : LayoutInflater.from(context).inflate(layoutRes, parent, false);
    TextView textView = (TextView) view;

    Rating2 rating = items.get(position);
    SettingKey key = rating.name;
    String text = ResourceIdLookup.getLocalizedString(context, key, key.getKey());
    textView.setText(text);

    return view;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is the rating's own id, not its list position.
    Rating2 rating = items.get(position);
    return rating.id;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    int layoutRes = R.layout.user_profile_creation_wizard_parental_control_list_item;
    return createItemView(position, convertView, parent, layoutRes);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int layoutRes = R.layout.user_profile_creation_wizard_parental_control_active_item;
    return createItemView(position, convertView, parent, layoutRes);
  }
}
