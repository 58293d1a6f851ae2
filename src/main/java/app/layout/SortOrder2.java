/*
 * Sort options for a search, each tied to an options-menu item id and giving the label that is
 * sent as the sort parameter.
 */
package app.layout;

import com.alvavia.android.flowpanama.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Sort option for a search query.
 */
public enum SortOrder2 {
  SORT_RELEVANCE(R.id.SortRelevance) {
    @Override
    public final String getLabel() {
      return "relevance";
    }
  },
  SORT_DATE(R.id.SortDate) {
    @Override
    public final String getLabel() {
      return "date";
    }
  };

  public final int menuId;

  SortOrder2(int menuId) {
    this.menuId = menuId;
  }

  public abstract String getLabel();

  /**
   * Returns null for a menu id that belongs to no sort option, which callers use to tell sort
   * items apart from other menu items.
   */
  public static SortOrder2 fromMenuId(int menuId) {
    return byMenuId.get(menuId);
  }

  private static final Map<Integer, SortOrder2> byMenuId = new HashMap<Integer, SortOrder2>();

  static {
    for ( final SortOrder2 so : SortOrder2.values() ) {
      byMenuId.put(so.menuId, so);
    }
  }
}
