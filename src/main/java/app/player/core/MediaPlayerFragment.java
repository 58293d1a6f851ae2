package app.player.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.fragments.BaseView;
import app.image.BitmapTransformation;
import app.image.ImageListener;
import app.image.ImageScaleType;
import app.image.ImageSource;
import app.image.PlaceholderImageViewTarget;
import app.player.PlayerController;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

/**
 * View of the media player activity.
 */
final class MediaPlayerFragment extends BaseView implements PlayerCallback {

	/**
	 * Returns null until attach has added the surface.
	 */
	static View findVideoSurface(View panelView) {
		return ((ViewGroup)panelView).findViewById(R.id.VideoSurface);
	}

	/**
	 * Load an image sized to the view's layout params, scaled to fit center.
	 * @param bitmapService Bitmap loader.
	 * @param poster Image view to set the bitmap.
	 * @param imageSource Image to load.  If null, clears the view.
	 * @param placeholderId Placeholder image resource.
	 */
	static void loadPoster(BitmapService bitmapService, ImageView poster, ImageSource imageSource, int placeholderId) {
		if (imageSource == null) {
			poster.setImageDrawable(null);
			return;
		}

		// Its width and height are passed as the requested image size.
		ViewGroup.LayoutParams layoutParams = poster.getLayoutParams();
		PlaceholderImageViewTarget imageLoader = new PlaceholderImageViewTarget(poster, placeholderId);
		bitmapService.load(imageSource,
					layoutParams.width,
					layoutParams.height,
					(BitmapTransformation) ImageScaleType.FIT_CENTER,
					(ImageListener) imageLoader);
	}

	@Override
	protected final View createView(LayoutInflater inflater,
							  ViewGroup container,
							  Bundle savedState) {
		boolean assignRoot = true;
		// With attachToRoot true, inflate returns the container, so later lookups search the
		// container.
		View root = inflater.inflate(R.layout.media_player, container, assignRoot);

		/*
		 * Adjust bottom and right margins to avoid system UI.
		 */

		Display display = ((Activity)root.getContext()).getWindowManager().getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics gives the area available to the app; getRealMetrics below gives the whole
		// display.
		display.getMetrics(metrics);
		final int workingWidth = metrics.widthPixels;
		final int workingHeight = metrics.heightPixels;

		display.getRealMetrics(metrics);
		final int systemWidth = metrics.widthPixels;
		final int systemHeight = metrics.heightPixels;

		// The size difference becomes extra right and bottom space; for example, 1920 real and
		// 1794 usable gives 126 px.
		final int insetRight = systemWidth - workingWidth;
		final int insetBottom = systemHeight - workingHeight;

		/*
		 * Extend right padding of BrowsePanel and make room for it at the bottom.
		 */

		View browseView = root.findViewById(R.id.BrowsePanel);
		browseView.setPadding(browseView.getPaddingLeft(),
				browseView.getPaddingTop(),
				browseView.getPaddingRight() + insetRight,
				browseView.getPaddingBottom());
		FrameLayout.LayoutParams browseLayout = (FrameLayout.LayoutParams)browseView.getLayoutParams();
		browseLayout.bottomMargin = insetBottom;


		/*
		 * Shift the controls and details panels away from the system UI.
		 */

		FrameLayout.LayoutParams toastLayout = (FrameLayout.LayoutParams)root.findViewById(R.id.ControlsPanel).getLayoutParams();
		toastLayout.rightMargin = insetRight;
		toastLayout.bottomMargin = insetBottom;

		FrameLayout.LayoutParams mediaLayout =  (FrameLayout.LayoutParams)root.findViewById(R.id.MediaDetailsPanel).getLayoutParams();
		mediaLayout.rightMargin = insetRight;
		mediaLayout.bottomMargin = insetBottom;

		return root;
	}

	final void hideDetailsPanel() {
		if (view == null)
			return;

		View details = view.findViewById(R.id.MediaDetailsPanel);

		// Already hidden: returning here avoids replaying the fade.
		if (details.getVisibility() == View.GONE)
			return;

		details.setVisibility(View.GONE);
		details.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out));
	}

	@Override
	public final void attach(PlayerController mediaEndpoint) {
		final ViewGroup root = ((ViewGroup)view);
		if (root == null) {
			return;
		}

		// Already attached: adding it again would create a second surface with the same id.
		View videoView = findVideoSurface(root);
		if (videoView != null) {
			return;
		}

		videoView = mediaEndpoint.getView();

		ViewGroup videoParent = (ViewGroup)videoView.getParent();
		if (videoParent != null) {
			// A View can have only one parent; addView would throw if it were still attached
			// elsewhere.
			videoParent.removeView(videoView);
		}

		videoView.setId(R.id.VideoSurface);
		// Index 0 puts the surface beneath the panels so it is drawn first.
		root.addView(videoView, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT

		));
	}

	@Override
	public final void detach() {
		// noop
	}

}
