/*
 * Poster row that sizes its view to a 16:9 box as wide as the parent. It loads the poster image
 * into the view background through the bitmap service. When a ViewItem state is set, it switches
 * the ViewAnimator to that state's child and binds it. ScaleMode decides how large an image to
 * request and which listener paints it. The computed size is cached after the first bind with a
 * nonzero parent width.
 */
package app.contentdetails;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.image.ImageScaleType;
import app.image.ImageSource;
import app.image.PlaceholderListener;
import app.image.ViewBackgroundTarget;

public final class PosterItem extends DetailItem {

    private final BitmapService   imageLoader;

    /**
     * FULL requests the whole box, and PART requests two thirds of it.
     */
    public ScaleMode            scaleMode = ScaleMode.FULL;

    private int                 width;

    private int                 height;

    public ImageSource          image;

    public ViewItem             state;

    PosterItem(final BitmapService imageLoader) {
        super(DetailLayout.POSTER);
        this.imageLoader = imageLoader;
    }

    @Override
    final void bind(final View view, final ViewGroup parent) {
        // The size is computed once and then kept. While the parent still has zero width, as
        // before layout, it is recomputed on every bind.
        if (width == 0 || height == 0) {
            width = parent.getWidth();
            // Integer 16:9 height: a width of 1080 gives 1080 * 9 / 16 = 607.
            height = width * 9 / 16;
        }

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        // The action panel is a square half the poster height, e.g. 303 by 303 for a height of
        // 607.
        final View actionButton = view.findViewById(R.id.ActionPannel);
        final ViewGroup.LayoutParams actionButtonLayoutParams = actionButton.getLayoutParams();
        actionButtonLayoutParams.width = height / 2;
        actionButtonLayoutParams.height = height / 2;

        // The placeholder is used when there is no image or the size is still zero, so no load is
        // started at zero size.
        if (image == null || width == 0 || height == 0) {
            view.setBackgroundResource(R.drawable.epg_noprogram);
        }
        else {
            // The target size depends on the mode. For a 1080 by 607 box, FULL asks for 1080 by
            // 607 and PART for 720 by 404.
            final PlaceholderListener callback = scaleMode.createCallback(view);
            final int targetWidth = scaleMode.scaleWidth(width);
            final int targetHeight = scaleMode.scaleHeight(height);

            // The image is always center-cropped to the target size. The callback from the scale
            // mode then paints it.
            imageLoader.load(
                image, targetWidth, targetHeight, ImageScaleType.CROP_CENTER,
                callback
            );
        }

        // The view must be a ViewAnimator whose child at childIndex matches the state type: 0
        // progress, 1 text or lines, 2 action button, 3 player.
        if (state != null) {
            final ViewAnimator animator = (ViewAnimator) view;
            if(animator.getDisplayedChild() != state.childIndex) {
                animator.setDisplayedChild(state.childIndex);
            }
            final View child = animator.getChildAt(state.childIndex);

            state.bind(child);
        }
    }

    /**
     * Decides the bitmap size to request and the listener that shows the result.
     */
    public static enum ScaleMode {

        FULL {

            @Override
            final int scaleWidth(final int width) {
                return width;
            }

            @Override
            final int scaleHeight(final int height) {
                return height;
            }

            @Override
            final PlaceholderListener createCallback(final View view) {
                // FULL passes the view and the epg_noprogram placeholder to ViewBackgroundTarget.
                return new ViewBackgroundTarget(view, R.drawable.epg_noprogram);
            }
        },

        PART {

            @Override
            final int scaleWidth(final int width) {
                // Multiplying before dividing keeps precision: 2 * 100 / 3 = 66.
                return 2 * width / 3;
            }

            @Override
            final int scaleHeight(final int height) {
                return 2 * height / 3;
            }

            @Override
            final PlaceholderListener createCallback(final View view) {
                return new PosterCallback(view);
            }
        };

        abstract int scaleWidth(int width);

        abstract int scaleHeight(int height);

        abstract PlaceholderListener createCallback(View view);
    }


    /**
     * Listener for PART. It shows the placeholder background first. On delivery it draws the
     * bitmap centred at its own size over a flat default colour, so the smaller image sits framed
     * inside the box.
     */
    static final class PosterCallback implements PlaceholderListener {

        private final View view;


        public PosterCallback(final View view) {
            this.view = view;
        }

        @Override
        public final void showPlaceholder() {
            view.setBackgroundResource(R.drawable.epg_noprogram);
        }

        @Override
        public final void deliver(final ImageSource source, final Bitmap value) {
            final int backgroundColor = view.getResources().getColor(R.color.content_brief_item_default_bg);
            final ColorDrawable background = new ColorDrawable(backgroundColor);
            final BitmapDrawable foreground = new BitmapDrawable(value);

            foreground.setGravity(Gravity.CENTER);

            final Drawable[] layers = new Drawable[] {
                background, foreground
            };

            // The colour layer fills the whole view and the bitmap layer is drawn on top of it.
            final Drawable drawable = new LayerDrawable(layers);

            view.setBackgroundDrawable(drawable);
        }

    };

}
