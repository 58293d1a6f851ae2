/*
 * Supplies wheel item text from an array, using each item itself when it is a CharSequence and its
 * toString otherwise.
 */
package wheel;

/**
 * The simple array wheel adapter
 */
public final class ArrayWheelAdapter<T> extends TextWheelAdapter {

    /** Items */
    private T[] items;

    /**
     * Constructor
     * @param items the items
     */
    public ArrayWheelAdapter(T[] items) {
        super();
        this.items = items;
    }

    @Override
    public final int getItemsCount() {
        return this.items.length;
    }

    @Override
    public final CharSequence getItemText(int index) {
        if (index >= 0 && index < this.items.length) {
            T item = this.items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            // A null element within range throws NullPointerException here.
            return item.toString();
        } else {
            return null;
        }
    }
}
