package wheel;

/**
 * Numeric Wheel adapter.
 */
public final class NumericWheelAdapter extends TextWheelAdapter
{

    /** The default min value */
    private int minValue = 1;

    /** The default max value */
    private int maxValue = 12;

    /** The format string */
    private String format = null;

    /**
     * Default constructor
     */
    public NumericWheelAdapter() {
        super();
    }

    @Override
    public final int getItemsCount() {
        // The range is inclusive: the defaults 1 to 12 give 12 items.
        return this.maxValue - this.minValue + 1;
    }

    @Override
    public final CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Index 0 maps to minValue, so with the defaults index 4 gives 5.
        int value = this.minValue + index;
        return (this.format != null)? String.format(this.format, value) : Integer.toString(value);
    }
}
