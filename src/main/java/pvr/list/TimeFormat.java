/*
 * Formats a quota value into a spannable builder according to the quota unit. forUnit maps
 * TIME_SECONDS to hours-and-minutes output with colored, enlarged numbers, and every other kind,
 * including null, to plain digits. QuotaItem appends the result below each label.
 */
package pvr.list;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

import com.alvavia.android.flowpanama.R;

import app.pvr.model.TimeFormatKind;

enum TimeFormat {
    SECONDS_TO_HOURS {
        private void appendValue(@NonNull final SpannableStringBuilder builder,
                                 @NonNull final Resources resources,
                                 @NonNull final String suffix,
                                 final int value) {

            final String countString =
                    Integer.toString(value);
            // The span range covers only the digits, measured from the builder's current end, so
            // earlier text and the suffix stay unstyled.
            final int index = builder.length();
            final int end = index + countString.length();

            final int color = resources.getColor(R.color.pvr_quota_progress_value);
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            final RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);

            builder.append(countString);
            builder.setSpan(colorSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(relativeSizeSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(suffix);
        }

        final void append(@NonNull final SpannableStringBuilder builder,
                          @NonNull final Resources resources,
                          final int seconds) {

            final int hours = (seconds / 3600);
            // Leftover seconds under a minute are dropped: 5430 gives 1 hour and 30 minutes.
            final int minutes = ((seconds % 3600) / 60);

            if (hours > 0) {

                appendValue(builder, resources, resources.getString(R.string.time_hours_extra_short), hours);

                builder.append(" ");
            }

            // Minutes appear when nonzero or when there are no hours, so 3600 shows only the hour
            // part and 45 shows 0 minutes.
            if ((minutes > 0) || (hours == 0)) {

                appendValue(builder, resources, resources.getString(R.string.time_minutes_extra_short), minutes);
            }
        }
    },
    UNKNOWN {
        final void append(@NonNull final SpannableStringBuilder builder,
                          @NonNull final Resources resources,
                          final int value) {

            // No suffix or spans; the value is written as it is.
            builder.append(Integer.toString(value));
        }
    };

    public static TimeFormat forUnit(final TimeFormatKind kind) {

        return ((kind == TimeFormatKind.TIME_SECONDS) ?
                SECONDS_TO_HOURS :
                UNKNOWN
        );
    }

    abstract void append(@NonNull final SpannableStringBuilder builder,
                         @NonNull final Resources resources,
                         final int value);
}
