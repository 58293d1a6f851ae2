/*
 * Base wheel adapter that keeps registered DataSetObserver instances in a list and returns no
 * empty item by default; subclasses such as TextWheelAdapter supply the views.
 */
package wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class ObservableAdapter implements WheelAdapter {

    private List<DataSetObserver> observers;

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        return null;
    }

    @Override
    public final void registerObserver(DataSetObserver observer) {
        // The list is created on first registration; duplicates are stored twice and each
        // unregister removes one.
        if (this.observers == null) {
            this.observers = new LinkedList<DataSetObserver>();
        }
        this.observers.add(observer);
    }

    @Override
    public final void unregisterObserver(DataSetObserver observer) {
        // Unregistering before any registration is a no-op.
        if (this.observers != null){
            this.observers.remove(observer);
        }
    }
}
