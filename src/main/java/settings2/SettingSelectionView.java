package settings2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.android.flowpanama.R;

import app.fragments.BaseView;

/**
 * The option list of SettingSelectionFragment: a radio group that the fragment fills.
 */
public class SettingSelectionView extends BaseView {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.setting_details_value_list, container, false);
    }
}
