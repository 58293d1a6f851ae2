/*
 * Inflates the folder-picker layout, whose list MoveToFolderFragment fills through findFolderList.
 */
package pvr.folders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.fragments.BaseView;

import com.alvavia.android.flowpanama.R;

public class SelectFolderFragment extends BaseView {

    /**
     * Returns the FolderList view from the given root; the cast throws if that id holds a view
     * that is not an AdapterView.
     */
    static AdapterView findFolderList(View view) {
        return (AdapterView) view.findViewById(R.id.FolderList);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.pvr_select_folder, container, false);
    }
}
