/*
 * Supplies the twelve keys of a phone-style 4x3 PIN pad to a GridView, each drawn as a digit with
 * its letters or, for the "@DONE@" marker, as a return icon.
 */
package app.profile.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

public final class PinPadAdapter extends BaseAdapter {
	private final String[] keys = {
			"1", "2", "3",
			"4", "5", "6",
			"7", "8", "9",
			"", "0", "@DONE@",
	};

	/**
	 * Parallel to keys: the entry at each index is shown under the digit at the same index.
	 */
	private final String[] letters = {
			"", "ABC", "DEF",
			"GHI", "JKL", "MNO",
			"PQRS", "TUV", "WXYZ",
			"", "", ""
	};

	@Override public boolean areAllItemsEnabled()
	{
		return false;
	}

	@Override public boolean isEnabled(int position)
	{
		// Positions past the last key are reported as disabled instead of indexing past the end of
		// the array.
		if (position > getCount() - 1)
			return false;

		// Empty keys are disabled
		return !"".equals(keys[position]);
	}

	@Override public int getCount()
	{
		return keys.length;
	}

	@Override public Object getItem(int position)
	{
		if (position > getCount() - 1)
			return null;

		return keys[position];
	}

	@Override public long getItemId(int position)
	{
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent)
	{
		if (position > getCount() - 1)
			return null;

		// A recycled view may have come from the done key or from a digit key, so both branches
		// below set the visibility of all three subviews.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.login_profile_pin_key_item, parent, false);
		}
		TextView digit = (TextView) convertView.findViewById(R.id.profile_pin_key_digit);
		TextView alpha = (TextView) convertView.findViewById(R.id.profile_pin_key_alpha);
		if ("@DONE@".equals(keys[position])) {
			digit.setVisibility(View.INVISIBLE);
			alpha.setVisibility(View.INVISIBLE);
			ImageView image = (ImageView) convertView.findViewById(R.id.profile_pin_key_image);
			image.setImageResource(R.drawable.sym_keyboard_return_holo);
			image.setVisibility(View.VISIBLE);
		} else {
			digit.setText(keys[position]);
			alpha.setText(letters[position]);
			digit.setVisibility(View.VISIBLE);
			alpha.setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.profile_pin_key_image).setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
