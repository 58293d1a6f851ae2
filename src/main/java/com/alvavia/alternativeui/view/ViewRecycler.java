/*
 * Keeps a separate stack of discarded views for each view type so they can be reused. The lists
 * are created on first use for a type, and getScrapView returns the most recently added view.
 */
package com.alvavia.alternativeui.view;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;

public final class ViewRecycler {
    private final SparseArray<ArrayList<View>> scrapViews;

    public ViewRecycler(int initialCapacity) {
        scrapViews = new SparseArray<ArrayList<View>>(initialCapacity);
    }

    private ArrayList<View> getScrapList(int viewType) {
        ArrayList<View> scrapList = scrapViews.get(viewType);
        if (scrapList == null) {
            scrapList = new ArrayList<View>();
            scrapViews.append(viewType, scrapList);
        }
        return scrapList;
    }
    
    public final View getScrapView(int viewType) {
        ArrayList<View> scrapList = getScrapList(viewType);
        int size = scrapList.size();
        // An empty list returns null, and the caller must then create a new view.
        if (size == 0) return null;
        View view = scrapList.get(size - 1);
        scrapList.remove(size - 1);
        return view;
    }
    
    public final void addScrapView(int viewType, View view) {
        ArrayList<View> scrapList = getScrapList(viewType);
        // reject the view, when the cache is too large:
        if (scrapList.size() > 100) return;
        scrapList.add(view);
    }
}
