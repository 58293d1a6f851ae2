/*
 * Renders the recording quota cell as three label-and-progress pairs for total, used and remaining
 * time, plus a combined bar showing used time with the remaining share as a large percentage. bind
 * computes remaining as the limit minus used. Each pair is filled only when both its bar and its
 * text view exist in the inflated layout, so a layout may omit any of them. Values are formatted
 * with the TimeFormat chosen from the quota's unit.
 */
package pvr.list;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.pvr.model.RecordingQuota;
import time.CalendarTimeFormatter;

public final class QuotaItem
        extends ListItem {

    private final RecordingQuota quota;

    public QuotaItem(final RecordingQuota quota) {

        super(ItemType.QUOTA);

        this.quota = quota;
    }

    /**
     * Same as the constructor; used when replacing an existing quota cell.
     */
    static QuotaItem create(final RecordingQuota quota) {

        return (new QuotaItem(quota));
    }

    /**
     * Every bar scales against the quota limit. maxSeconds sets the bar position and
     * progressSeconds is the value written as text; all three calls in bind pass the same number
     * for both.
     */
    private void bindProgress(@NonNull final View itemView,
                              final int progressId,
                              final int textId,
                              final int resId,
                              final int maxSeconds,
                              final int progressSeconds) {

        final ProgressBar progress = itemView.findViewById(progressId);
        final TextView text = itemView.findViewById(textId);

        if ((progress != null) && (text != null)) {

            progress.setMax(this.quota.limit);
            progress.setProgress(maxSeconds);

            final Resources resources =
                    itemView.getResources();
            final TimeFormat format =
                    TimeFormat.forUnit(this.quota.unit);
            // The value is formatted into its own builder and appended below the label, carrying
            // its color and size spans along.
            final SpannableStringBuilder progressText = new SpannableStringBuilder();
            format.append(progressText, resources, progressSeconds);
            final String label = resources.getString(resId);

            text.setText(new SpannableStringBuilder().
                    append(label).
                    append("\n").
                    append(progressText)
            );
        }
    }

    public final void bind(@NonNull final View itemView,
                           final BitmapService imageService,
                           final CalendarTimeFormatter imageLoader) {

        final int used = this.quota.used;
        final int total = this.quota.limit;

        // Total is bound against itself, so its bar sits at the maximum.
        bindProgress(itemView, R.id.QuotaProgressTotal, R.id.QuotaTotal, R.string.pvr_label_quota_total, total, total);
        bindProgress(itemView, R.id.QuotaProgressUsed, R.id.QuotaUsed, R.string.pvr_label_quota_used, used, used);

        // Negative when used exceeds the limit; with a limit of 36000 and 9000 used this is 27000
        // seconds.
        final int remaining = (total - used);

        bindProgress(itemView, R.id.QuotaProgressRemaining, R.id.QuotaRemaining, R.string.pvr_label_quota_remaining, remaining, remaining);

        final ProgressBar progress = itemView.findViewById(R.id.QuotaProgressUsedRemaining);
        final TextView text = itemView.findViewById(R.id.QuotaUsedRemaining);

        if ((progress != null) && (text != null)) {

            // Rounded share of the limit still free: 27000 remaining of 36000 gives 75.
            final int percent = (int) Math.round((remaining * 100f / total));

            progress.setMax(this.quota.limit);
            // The bar shows the used part while the text shows the remaining percentage.
            progress.setProgress(used);

            final String percentString =
                    Integer.toString(percent) +
                            '%';
            final SpannableString percentText =
                    new SpannableString(percentString);
            // The percentage is drawn at three times the normal text size, above the label.
            percentText.setSpan(new RelativeSizeSpan(3f), 0, percentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final String label = itemView.getResources().getString(R.string.pvr_label_quota_used_remaining);

            text.setText(new SpannableStringBuilder().
                    append(percentText).
                    append("\n").
                    append(label)
            );
        }
    }

    /**
     * Every QuotaItem equals every other one regardless of quota values, and hashCode is a
     * per-class constant to match; comparing rows therefore cannot tell two quota cells apart.
     */
    @Override
    public final boolean equals(final Object object) {

        return ((this == object) ||
                (object instanceof QuotaItem));
    }

    @Override
    public final int hashCode() {

        return QuotaItem.class.hashCode();
    }
}
