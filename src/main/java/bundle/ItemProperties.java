/*
 * Read-only view of an item's label, enabled flag, index and count.
 */
package bundle;

public interface ItemProperties
{
	String getLabel();

	boolean isEnabled();

	int getIndex();

	int getCount();
}
