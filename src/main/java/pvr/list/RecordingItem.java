/*
 * Base for every recording cell. It binds poster artwork, title and episode lines into an inflated
 * recording view, then lets its ItemState wire the interactive parts. The constructor prepares all
 * listeners up front. bind selects the PageSwitcher page from state.getValue before state.apply
 * calls back into bindActions, bindCheckable or showMessage. The mutable state field is shared by
 * setState, by the check listener that toggles it, and by tryAction, which gates long clicks on
 * it.
 */
package pvr.list;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvavia.alternativeui.view.CheckboxImageView;
import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.image.ImageScaleType;
import app.image.ImageSource;
import app.image.TaggedPlaceholderImageViewTarget;
import app.pvr.model.RecordingType;
import recordings.RecordingCallback;
import time.CalendarTimeFormatter;

public abstract class RecordingItem
        extends ListItem {

    /**
     * Forwards plain clicks to the click callback; bindActions installs it on both overlays.
     */
    private final View.OnClickListener clickListener;
    /**
     * Null when no long-click callback was supplied, which leaves the overlays without long-click
     * handling.
     */
    private final View.OnLongClickListener longClickListener;
    /**
     * Null when no secondary callback was supplied; bindActions then hides the secondary action.
     */
    private final View.OnClickListener secondaryClickListener;
    private final recordings.item.ListItem recording;
    /**
     * Starts as NORMAL and is changed by setState and by the check listener.
     */
    protected ItemState state =
            SelectionState.NORMAL;
    private final View.OnClickListener checkListener;

    RecordingItem(final recordings.item.ListItem recording,
                  final RecordingCallback clickHandler,
                  final RecordingCallback secondaryClickHandler,
                  final RecordingCallback longClickHandler) {

        super(ItemType.RECORDING);

        this.recording = recording;
        this.clickListener = new ItemClickListener(clickHandler, recording);
        // Toggles between CHECKED and UNCHECKED and redraws the checkbox found through the clicked
        // view's parent. It then calls the click callback in every state, including states it does
        // not toggle.
        this.checkListener = view -> {

            if (this.state == SelectionState.CHECKED) {

                this.state = SelectionState.UNCHECKED;

                showCheckbox((CheckboxImageView) ((View) view.getParent()).findViewById(R.id.SecondaryAction),
                        (this.state == SelectionState.CHECKED)
                );
            } else if (this.state == SelectionState.UNCHECKED) {

                this.state = SelectionState.CHECKED;

                showCheckbox((CheckboxImageView) ((View) view.getParent()).findViewById(R.id.SecondaryAction),
                        (this.state == SelectionState.CHECKED)
                );
            }

            clickHandler.accept(recording);
        };

        this.secondaryClickListener = ((secondaryClickHandler == null) ?
                null :
                new SecondaryClickListener(secondaryClickHandler, recording)
        );

        this.longClickListener = ((longClickHandler== null) ?
                null :
                new ItemLongClickListener(this, longClickHandler, recording)
        );
    }

    /**
     * Removes the overlay click and long-click listeners, so taps on the overlays do nothing, then
     * fills ProgressMessage with the string resource formatted with the arguments.
     */
    static void showMessage(@NonNull final View view,
                            final int resId,
                            final Object... arguments) {

        setOverlayListeners(view, null, null);

        final String message = view.getContext().getString(resId, arguments);

        ((TextView) view.findViewById(R.id.ProgressMessage)).setText(message);
    }

    /**
     * The poster and title overlays always get the same pair of listeners; passing null clears
     * them.
     */
    private static void setOverlayListeners(@NonNull final View view,
                                            @Nullable final View.OnClickListener clickListener,
                                            @Nullable final View.OnLongClickListener longClickListener) {

        final View posterOverlay = view.findViewById(R.id.PosterOverlay);

        posterOverlay.setOnClickListener(clickListener);
        posterOverlay.setOnLongClickListener(longClickListener);

        final View titleOverlay = view.findViewById(R.id.TitleOverlay);

        titleOverlay.setOnClickListener(clickListener);
        titleOverlay.setOnLongClickListener(longClickListener);
    }

    /**
     * Also makes the checkbox visible, since bindActions may have left the shared SecondaryAction
     * view invisible.
     */
    private static void showCheckbox(final CheckboxImageView imageView,
                                     final boolean checked) {

        imageView.setVisibility(View.VISIBLE);
        imageView.setChecked(checked);
    }

    /**
     * Overridable hook that bindActions uses to reveal the secondary action.
     */
    protected void showView(final View view) {

        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bind(@NonNull final View itemView,
                           final BitmapService imageService,
                           final CalendarTimeFormatter timeFormatter) {

        final ImageView poster = itemView.findViewById(R.id.Poster);
        // The target size comes from the cell's layout params, so they must already hold the pixel
        // size set by the adapter or the row before bind runs.
        final ViewGroup.LayoutParams viewLayoutParams = itemView.getLayoutParams();
        final FrameLayout.LayoutParams posterLayoutParams = (FrameLayout.LayoutParams) poster.getLayoutParams();
        final ImageSource source;
        final int width;
        final int height;

        // Full-size artwork on high-density screens, otherwise a thumbnail at half size
        if (itemView.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XHIGH) {

            // With a 320 x 220 cell and a 20-pixel poster bottom margin this requests 320 x 200
            // artwork; below extra-high density the same cell requests a 160 x 100 thumbnail.
            height = (viewLayoutParams.height - posterLayoutParams.bottomMargin);
            width = viewLayoutParams.width;
            source = this.recording.getArtwork();
        } else {

            height = ((viewLayoutParams.height - posterLayoutParams.bottomMargin) / 2);
            width = viewLayoutParams.width / 2;
            source = this.recording.getThumbnail();
        }

        final int placeholder = getPlaceholder();

        // Without a source the placeholder is stretched to fill the poster and no load starts;
        // otherwise the placeholder goes to the image target along with the source.
        if (source == null) {

            poster.setImageResource(placeholder);
            poster.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {

            final TaggedPlaceholderImageViewTarget imageViewTarget =
                    new TaggedPlaceholderImageViewTarget(poster, placeholder, source);

            // Center-cropped to the size computed above.
            imageService.load(source,
                    width,
                    height,
                    ImageScaleType.CROP_CENTER,
                    imageViewTarget
            );
        }

        ((ViewAnimator) itemView.findViewById(R.id.PageSwitcher)).setDisplayedChild(this.state.getValue());

        ((TextView) itemView.findViewById(R.id.Title)).setText(this.recording.getName());

        bindEpisodeInfo(itemView.findViewById(R.id.EpisodeInfo));
        bindEpisodeInfoExtended(itemView.findViewById(R.id.EpisodeInfoExtended), timeFormatter);

        // Runs after all other binding, so the state decides this bind's overlay listeners
        // whatever an earlier bind of a reused view left there.
        this.state.apply(this, itemView);
    }

    /**
     * Selection-mode wiring: taps on either overlay or on the checkbox go to the check listener,
     * long clicks are removed, and the shared SecondaryAction view becomes a checkbox.
     */
    final void bindCheckable(@NonNull final View view,
                             final boolean checked) {

        setOverlayListeners(view, this.checkListener, null);

        final CheckboxImageView checkIcon = view.findViewById(R.id.SecondaryAction);

        checkIcon.setImageResource(R.drawable.ic_pvr_checkbox);
        checkIcon.setOnClickListener(this.checkListener);

        showCheckbox(checkIcon, checked);
    }

    protected abstract void bindEpisodeInfo(final TextView view);

    protected abstract void bindEpisodeInfoExtended(final TextView view,
                                                    final CalendarTimeFormatter timeFormatter);

    /**
     * Only stores the state; the view changes at the next bind.
     */
    public final void setState(final ItemState state) {

        this.state = state;
    }

    /**
     * Runs the callback only in the NORMAL state and reports whether it ran, which becomes the
     * long click's consumed result.
     */
    final boolean tryAction(final RecordingCallback handler,
                            final recordings.item.ListItem item) {

        if (this.state == SelectionState.NORMAL) {

            handler.accept(item);

            return true;
        }

        return false;
    }

    /**
     * Drawable used when the recording has no image source, and passed to the image target
     * otherwise; subclasses may override it.
     */
    protected int getPlaceholder() {

        return R.drawable.epg_noprogram;
    }

    /**
     * Normal-mode wiring: the overlays get the click and long-click listeners. The secondary
     * action shows a cancel icon for series and keyword recordings and a delete icon otherwise, or
     * is hidden when there is no secondary callback.
     */
    final void bindActions(@NonNull final View view) {

        setOverlayListeners(view, this.clickListener, this.longClickListener);

        final CheckboxImageView secondaryClickAction = view.findViewById(R.id.SecondaryAction);

        secondaryClickAction.setOnClickListener(this.secondaryClickListener);

        // INVISIBLE rather than GONE keeps the space the icon takes in the layout.
        if (this.secondaryClickListener == null) {

            secondaryClickAction.setVisibility(View.INVISIBLE);
        } else {

            final RecordingType recordingType =
                    this.recording.getType();

            secondaryClickAction.setImageResource(((recordingType == RecordingType.SERIES) ||
                    (recordingType == RecordingType.KEYWORD)
                    ) ?
                    R.drawable.ic_pvr_cancel_vector :
                    R.drawable.ic_pvr_delete_vector
            );

            showView(secondaryClickAction);
        }
    }

    /**
     * Two cells are equal when they are the same class and wrap equal recordings; state and
     * callbacks are ignored, and hashCode follows the recording to match.
     */
    @Override
    public boolean equals(@Nullable final Object object) {

        if (this == object) {
            return true;
        }

        if ((object == null) || (getClass() != object.getClass())) {
            return false;
        }

        final RecordingItem item =
                (RecordingItem) object;

        return this.recording.equals(item.recording);
    }

    @Override
    public int hashCode() {

        return this.recording.hashCode();
    }
}
