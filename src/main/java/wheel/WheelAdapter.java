package wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies views for a wheel of getItemsCount() items indexed from zero. cachedView may be reused
 * instead of creating a view, and observers are registered for data changes.
 */
public interface WheelAdapter {

    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item.
     * @param index the item index
     * @param cachedView the old view for item or null
     * @param parent the parent view
     * @return the wheel item
     */
	View getView(int index, View cachedView, ViewGroup parent);

    /**
     * Gets a empty item.
     * @param cachedView the old view for item or null
     * @param parent the parent view
     * @return the empty item
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * Register an observer that is called when changes happen to the data used
	 * by this adapter.
	 * 
	 * @param observer
	 *            the object that gets notified when the data set changes.
	 */
	void registerObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerObserver(DataSetObserver)}.
	 * 
	 * @param observer
	 *            the object to unregister.
	 */
	void unregisterObserver(DataSetObserver observer);
}
