/*
 * Orders VodAsset objects by title, Z to A, by comparing the arguments in swapped order through
 * one shared stateless instance.
 */
package app.brideza;

import java.util.Comparator;

import vod.VodAsset;

final class DescendingTitleComparator implements Comparator<Object> {
	static final Comparator<Object> INSTANCE = new DescendingTitleComparator();

	private DescendingTitleComparator() {
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		return ((VodAsset) rhs).title.compareTo(((VodAsset) lhs).title);
	}
}
