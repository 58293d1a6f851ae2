package app.epg3;

import app.fragments.BaseView;

/**
 * View of an {@link EpgFragment}; holds the date picker while it is shown.
 */
public abstract class EpgView extends BaseView {
    /** The date picker being shown, or null. */
    /*package*/ DatePickerDialog datePicker;
}
