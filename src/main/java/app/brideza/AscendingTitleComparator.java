/*
 * Orders VodAsset objects by title in natural String order, A to Z, through one shared stateless
 * instance.
 */
package app.brideza;

import java.util.Comparator;

import vod.VodAsset;

final class AscendingTitleComparator implements Comparator<Object> {
	static final Comparator<Object> INSTANCE = new AscendingTitleComparator();

	private AscendingTitleComparator() {
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		return ((VodAsset) lhs).title.compareTo(((VodAsset) rhs).title);
	}
}
