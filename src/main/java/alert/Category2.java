/*
 * Maps framework alert category values onto a local enum, one constant per value, so categories
 * can be stored and parcelled as plain Java enums.
 */
package alert;

import com.alvavia.mint.console.framework.bms.eas.AlertInfoCategory;
import com.alvavia.mint.console.framework.bms.eas.AlertInfoCategoryValueVector;

/**
 * The code denoting the category of the subject event of the alert
 */
public enum Category2 {
	GEO(AlertInfoCategory.Value.Geo),
	MET(AlertInfoCategory.Value.Met),
	SAFETY(AlertInfoCategory.Value.Safety),
	SECURITY(AlertInfoCategory.Value.Security),
	RESCUE(AlertInfoCategory.Value.Rescue),
	FIRE(AlertInfoCategory.Value.Fire),
	HEALTH(AlertInfoCategory.Value.Health),
	ENV(AlertInfoCategory.Value.Env),
	TRANSPORT(AlertInfoCategory.Value.Transport),
	INFRA(AlertInfoCategory.Value.Infra),
	CBRNE(AlertInfoCategory.Value.Cbrne),
	OTHER(AlertInfoCategory.Value.Other);

	private final AlertInfoCategory.Value value;

	private Category2(final AlertInfoCategory.Value value) {
		this.value = value;
	}

	/**
	 * Builds an array the size of the vector and, for each element, scans the constants for the
	 * one wrapping that value; unmatched values become OTHER, so a vector of Fire and an unlisted
	 * value yields FIRE, OTHER.
	 */
	public static Category2[] fromVector(
			final AlertInfoCategoryValueVector vector) {
		final Category2[] categories = new Category2[(int) vector.sizeImpl()];
		for(int i = 0; i < categories.length; i++) {
			final AlertInfoCategory.Value value = vector.getImpl(i);
			Category2 category = OTHER;
			for(final Category2 c : Category2.values()) {
				if(c.value == value) {
					category = c;
					break;
				}
			}
			categories[i] = category;
		}
		return categories;
	}
}
