package wheel;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;

/**
 * itemResource -1 means a plain TextView styled in code, 0 means no view is created, and any other
 * value is a layout that gets inflated.
 */
public abstract class TextWheelAdapter extends ObservableAdapter
{

    /** Text color */
    private int textColor = 0xFF101010;

    /** The text size */
    private int textSize = 24;

    /** The text view resource */
    protected int itemTextResource;

    /** Item resources */
    protected int itemResource;

    /** Empty item resource */
    protected int emptyResource;

    /**
     * Constructor, uses a default TextView for items
     */
    protected TextWheelAdapter()
    {
        // -1 selects the code-created TextView path in createView.
        this(-1);
    }

    /**
     * Constructor
     * @param itemResource the resource id of layout for item view (-1 to use a default TextView)
     */
    protected TextWheelAdapter(int itemResource)
    {
        this.itemResource = itemResource;
        // 0 means the item view itself must be the TextView.
        this.itemTextResource = 0;
    }

    @Override
    public View getView(int index, View cachedView, ViewGroup parent) {
        // Out-of-range indexes give null instead of a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }

        View view = (cachedView != null)? cachedView : createView(this.itemResource, parent);
        TextView textView = findTextView(view, this.itemTextResource);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text is shown as empty so a reused view does not keep its previous text.
            textView.setText((text == null) ? "" : text);

            // Only code-created TextViews get the default styling; inflated layouts keep their
            // own.
            if (this.itemResource == -1) {
                configureTextView(textView);
            }
        }
        return view;
    }

    @Override
    public final View getEmptyItem(View cachedView, ViewGroup parent) {
        // emptyResource is 0 unless a subclass sets it, and createView returns null for 0, so
        // without a cachedView this returns null.
        View view = (cachedView != null)? cachedView : createView(this.emptyResource, parent);
        if ((this.emptyResource == -1) && (view instanceof TextView)) {
            configureTextView((TextView)view);
        }
        return view;
    }

    /**
     * Gets item text
     * @param index the item index
     * @return the item text or null
     */
    public abstract CharSequence getItemText(int index);

    /**
     * Creates a view from resource
     * @param resource the resource id
     * @param parent the parent view
     * @return the created view
     */
    private static View createView(int resource, ViewGroup parent)
    {
        // -1 creates a TextView, 0 creates nothing, and other ids are inflated without attaching
        // to parent.
        switch (resource) {
            case -1:
                return new TextView(parent.getContext());
            case 0:
                return null;
            default:
                return LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        }
    }

    /**
     * Finds a text view with specified resource id
     * @param view the base view
     * @param textResource the text resource id
     * @return the text view or null
     */
    private static TextView findTextView(View view, int textResource)
    {
        try {
            if ((textResource == 0) && (view instanceof TextView)) {
                return (TextView)view;
            } else if (textResource != 0) {
                // A matching id on a non-TextView throws ClassCastException, which is rethrown as
                // IllegalStateException; an id not found gives null.
                return (TextView)view.findViewById(textResource);
            }
        } catch (ClassCastException e) {
            Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
        // Reached when textResource is 0 and the view is not a TextView, including a null view.
        return null;
    }

    /**
     * Configures text view
     * @param view the text view
     */
    private void configureTextView(TextView view)
    {
        view.setTextColor(this.textColor);
        view.setGravity(Gravity.CENTER);
        // setTextSize takes the value in scaled pixels, so 24 means 24sp.
        view.setTextSize(this.textSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }
    
    /**
     * Utility method for creating time item view 
     */
    public final void useTimeLayout() {
    	// itemResource is no longer -1, so items are inflated and not styled in code. Set
    	// itemTextResource if the layout root is not a TextView.
    	this.itemResource = R.layout.date_picker_wheel_time_item;
    }
    
    /**
     * Sets item text resource
     * @param resource the text resource id
     */
    public final void setItemTextResource(int resource) {
        this.itemTextResource = resource;
    }
}
