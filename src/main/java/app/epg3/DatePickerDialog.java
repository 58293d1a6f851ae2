/*
 * Shows a dialog with four wheels for day, hour, minute and AM/PM, and turns the chosen wheel
 * positions into a Calendar. newInstance packs the start time and day range into arguments, and
 * onCreateView reads them, fills the wheels and preselects the start time. The caller assigns
 * selectListener and cancelListener directly after newInstance. The OK handler only builds the
 * date and calls selectListener; it never dismisses the dialog. The Cancel button and onCancel
 * both call cancelListener. The day adapter keeps the start time and the backward day count, which
 * the OK handler uses to turn a day index into a day offset.
 */
package app.epg3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.widget.wheelscroller.WheelView;

import wheel.ArrayWheelAdapter;
import wheel.NumericWheelAdapter;
import wheel.TextWheelAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Provides wheel inputs for day, hour, minute and AM/PM.
 * The day wheel includes the given number of days before the start date,
 * and the given number of days after it. Minutes are offered in steps of
 * the segment length (default is 30 minutes).
 */
public final class DatePickerDialog extends DialogFragment {
    WheelView hourWheel;
    WheelView minuteWheel;
    WheelView dayWheel;
    WheelView ampmWheel;
    DayWheelAdapter dayAdapter;
    NumericWheelAdapter hourAdapter;
    ArrayWheelAdapter<String> minuteAdapter;
    ArrayWheelAdapter<String> ampmAdapter;
    DateSelectListener selectListener;
    DismissListener cancelListener;
    /**
     * Minute step of the minute wheel. It is reduced to 1..59 in onCreateView before it is used.
     */
    private int segments = 30;
    /**
     * -1 means unset; onCreateView replaces it with the current time.
     */
    private long startTimeMillis = -1;

    public interface DateSelectListener {

        /**
         * Called when a date is chosen.
         *
         * @param date The date that was selected.
         */
        void onDateSelected(Calendar date);
    }

    public interface DismissListener {
        void onDismissed();
    }

    /**
     * The values go into the arguments bundle rather than fields, so they are still there when
     * onCreateView reads them. MinSegments always takes the default of 30 because there is no
     * parameter for it.
     */
    public static DatePickerDialog newInstance(long startTime, int daysBackward, int daysForward) {
        DatePickerDialog datePicker = new DatePickerDialog();

        final Bundle args = new Bundle();
        args.putLong("StartTimeMillis", startTime);
        args.putInt("DaysBackward", daysBackward);
        args.putInt("DaysForward", daysForward);
        args.putInt("MinSegments", datePicker.segments);
        datePicker.setArguments(args);
        return datePicker;
    }

    /**
     * Notifies the cancel listener when the dialog is cancelled.
     *
     * @param dialog The dialog.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (null != cancelListener) {
            cancelListener.onDismissed();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(R.string.epg_dialog_title_date_picker);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int daysBackward = 0;
        int daysForward = 0;

        if (null != args) {
            // Worked values: 90 becomes 30; 60 becomes 0 and then 1, which gives one-minute steps;
            // 30 stays 30.
            segments = args.getInt("MinSegments", segments);
            // Keep segments below an hour. Hour is used to calculate minutes.
            segments = segments % 60;
            // Make sure segments is at least 1.
            segments = Math.max(segments, 1);
            startTimeMillis = args.getLong("StartTimeMillis", startTimeMillis);
            daysBackward = args.getInt("DaysBackward", daysBackward);
            daysForward = args.getInt("DaysForward", daysForward);
        }
        else {
            // With no arguments there is no day range, so both counts stay 0 and the day wheel has
            // a single item.
            startTimeMillis = Calendar.getInstance().getTimeInMillis();
        }

        // Covers arguments that lack StartTimeMillis, or that were passed -1.
        if (startTimeMillis == -1) {
            startTimeMillis = System.currentTimeMillis();
        }

        View v = inflater.inflate(R.layout.date_picker_wheel, container, false);

        dayWheel = (WheelView) v.findViewById(R.id.date_picker_wheel_day);
        hourWheel = (WheelView) v.findViewById(R.id.date_picker_wheel_hour);
        minuteWheel = (WheelView) v.findViewById(R.id.date_picker_wheel_mins);
        ampmWheel = (WheelView) v.findViewById(R.id.date_picker_wheel_ampm);

        Button okButton = (Button) v.findViewById(R.id.twobtn_row_positive_btn);
        Button cancelButton = (Button) v.findViewById(R.id.twobtn_row_negative_btn);

        okButton.setText(R.string.button_ok);
        cancelButton.setText(R.string.button_cancel);

        getActivity();
        hourAdapter = new NumericWheelAdapter();
        hourAdapter.useTimeLayout();
        hourAdapter.setItemTextResource(R.id.Text);
        hourWheel.setViewAdapter(hourAdapter);

        // Number of minute items, rounded up. Examples: 30 gives "00","30"; 25 gives ceil(2.4)=3
        // items, "00","25","50"; 7 gives 9 items up to "56".
        int numPeriods = (int) Math.ceil(60d / (double) segments);
        String[] minuteTitles = new String[numPeriods];
        NumberFormat formatter = new DecimalFormat("00");
        for (int i = 0; i < numPeriods; i++) {
            minuteTitles[i] = formatter.format(i * segments);
        }

        getActivity();
        minuteAdapter = new ArrayWheelAdapter<>(minuteTitles);
        minuteAdapter.useTimeLayout();
        minuteAdapter.setItemTextResource(R.id.Text);
        minuteWheel.setViewAdapter(minuteAdapter);

        getActivity();
        String [] ampm = {"AM", "PM"};
        ampmAdapter = new ArrayWheelAdapter<>(ampm);
        ampmAdapter.useTimeLayout();
        ampmAdapter.setItemTextResource(R.id.Text);
        ampmWheel.setViewAdapter(ampmAdapter);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(startTimeMillis);

        // Calendar.HOUR runs 0..11, and the mapping treats hour-wheel item i as hour i+1, with
        // item 11 as 12 o'clock. Example: 3 PM has HOUR 3 and selects item 2; noon and midnight
        // have HOUR 0 and select item 11.
        int hour = now.get(Calendar.HOUR);
        if(hour==0){
            hour =11;
        }else{
            hour -= 1;
        }

        hourWheel.setCurrentItem(hour);
        // The start minute is rounded down to its segment. Example: 14:40 with 30-minute steps
        // selects item 1, "30".
        minuteWheel.setCurrentItem(now.get(Calendar.MINUTE) / segments);
        ampmWheel.setCurrentItem(now.get(Calendar.AM_PM)==0?0:1);

        // The adapter takes the full start time, including its time of day; the OK handler later
        // overwrites that time of day.
        dayAdapter = new DayWheelAdapter(now, daysBackward, daysForward);

        dayWheel.setViewAdapter(dayAdapter);
        // The start day sits after the backward days, at index daysBackward.
        dayWheel.setCurrentItem(daysBackward);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != selectListener) {
                    DateSelectListener builder = selectListener;

                    DayWheelAdapter day = dayAdapter;
                    int dayIndex = dayWheel.getCurrentItem();

                    // Example: with daysBackward 3 and day index 5, the date moves 2 days forward
                    // from the start. The fields are then set from the displayed texts rather than
                    // from the indexes.
                    Calendar result = Calendar.getInstance();
                    // read start
                    result.setTimeInMillis(day.startMillis);
                    // set day
                    result.add(Calendar.DAY_OF_YEAR,dayIndex - day.daysBackward);
                    // hour
                    String hourString = (hourAdapter.getItemText(hourWheel.getCurrentItem())).toString();
                    // "12" becomes 0 because HOUR is 0..11. Combined with AM_PM, "12" with AM
                    // gives midnight and "12" with PM gives noon.
                    int hourIndex = Integer.valueOf(hourString)%12;
                    // minute
                    String minuteString = (minuteAdapter.getItemText(minuteWheel.getCurrentItem())).toString();
                    int minuteIndex = Integer.valueOf(minuteString);
                    // AMPM
                    String ampm = (ampmAdapter.getItemText(ampmWheel.getCurrentItem())).toString();
                    int ampmIndex = "AM".equals(ampm)?0:1;

                    // AM_PM is set together with HOUR, so HOUR is read within that half of the
                    // day. Example: "3", "30" and "PM" give 15:30:00.000.
                    result.set(Calendar.AM_PM,ampmIndex);
                    result.set(Calendar.HOUR, hourIndex);
                    result.set(Calendar.MINUTE, minuteIndex);
                    result.set(Calendar.SECOND, 0);
                    result.set(Calendar.MILLISECOND, 0);

                    builder.onDateSelected(result);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelListener) {
                    cancelListener.onDismissed();
                }

                // Clears the caller's state through the listener first, then dismisses. Dismissing
                // with state loss allowed also works after the host's state has been saved.
                dismissAllowingStateLoss();
            }
        });

        return v;
    }

    /**
     * Adapter used for the date wheel.
     */
    private static final class DayWheelAdapter extends TextWheelAdapter {

        /**
         * The start time, read back by the OK handler to rebuild the chosen date.
         */
        final long startMillis;
        /**
         * One Calendar reused by every getView call; each call resets it to startMillis before
         * adding days.
         */
        private final Calendar scrap;
        private final int itemCount;
        final int daysBackward;

        protected DayWheelAdapter(Calendar day, int daysBackward, int daysForward) {
            super(R.layout.date_picker_wheel_day_item);
            this.scrap = Calendar.getInstance();
            setItemTextResource(R.id.date_picker_monthday);
            startMillis = day.getTimeInMillis();
            this.daysBackward = daysBackward;
            // The backward days, the forward days and the start day itself. Example: 3 back and 2
            // forward give 6 items, with the start day at index 3.
            this.itemCount = daysBackward + daysForward + 1;
        }

        @Override
        public int getItemsCount() {
            return itemCount;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // Offset from the start day: negative for earlier days, 0 for the start day.
            final int days = index - daysBackward;
            Calendar calendar = scrap;
            calendar.setTimeInMillis(startMillis);
            calendar.add(Calendar.DAY_OF_YEAR, days);

            View parentView = super.getView(index, convertView, parent);

            TextView textView = (TextView) parentView.findViewById(R.id.date_picker_weekday);
            // The start day gets no weekday and shows the "today" string in the brand color. Other
            // days show a US-locale weekday such as "Mon" and a date such as "Mar 5".
            String weekdayText = (days == 0) ? ""
                    : new SimpleDateFormat("EEE", Locale.US).format(calendar.getTime());
            textView.setText(weekdayText);

            Context context = parent.getContext();
            textView = (TextView) parentView.findViewById(R.id.date_picker_monthday);
            int textColor;
            if (days == 0) {
                textView.setText(context.getString(R.string.time_date_today));
                textColor = context.getResources().getColor(R.color.brand_main);
            }
            else {
                String monthdayText = new SimpleDateFormat("MMM d", Locale.US).format(calendar.getTime());
                textView.setText(monthdayText);
                textColor = 0xFF111111;
            }
            textView.setTextColor(textColor);

            return parentView;
        }

        @Override
        public CharSequence getItemText(int index) {
            // getView writes all visible text itself after the superclass builds the item view, so
            // the base text is left empty.
            return "";
        }
    }
}
