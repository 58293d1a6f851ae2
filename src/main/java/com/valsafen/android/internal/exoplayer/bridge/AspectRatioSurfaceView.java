/*
 * Sizes a video surface so the video fills as much of the offered area as it can while keeping its
 * width-to-height ratio. The constructor registers a listener on the player, and each reported
 * size is stored and triggers a new layout pass. onMeasure then fits the stored ratio inside the
 * size offered by the parent. Until a nonzero width and height have arrived, the view simply
 * measures to exactly the size it is offered.
 */
package com.valsafen.android.internal.exoplayer.bridge;

import android.content.Context;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * This <code>SurfaceView</code> preserves the aspect ratio as defined by the video size.
 * The video width and height values are updated whenever the player reports a change
 * of the current video size.
 *
 */
class AspectRatioSurfaceView extends SurfaceView {

    private final SimpleExoPlayer player;
    private int videoWidth, videoHeight;

    AspectRatioSurfaceView(Context context, final SimpleExoPlayer player) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centring inside the FrameLayout parent splits the unused space, whether bars at top and
        // bottom or at the sides, evenly between the two edges.
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        this.player = player;
        this.player.addVideoListener(new SimpleExoPlayer.VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                    float pixelWidthHeightRatio) {
                // Only the raw width and height drive the ratio; rotation and pixel aspect ratio
                // are ignored.
                setVideoSize(width, height);
            }

            @Override
            public void onRenderedFirstFrame() {
            }
        });
    }

    private void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        // requestLayout makes onMeasure run again with the new ratio; invalidate schedules a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both fields start at 0, so this guard keeps the divisions below from dividing by zero
        // before the first size report.
        if (videoHeight != 0 && videoWidth != 0) {
            widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
            int testWidth = widthMeasureSpec;
            // Fit to the offered width first; for example, 1080 wide with 1920x1080 video gives
            // 1080*1080/1920 = 607 after integer truncation, which fits.
            int testHeight = testWidth * videoHeight / videoWidth;
            if (testHeight > heightMeasureSpec) {
                testHeight = heightMeasureSpec;
                // Too tall, so fit to the height instead; for example, offered 1920x1000 with
                // 1920x1080 video gives height 1000 and width 1000*1920/1080 = 1777.
                testWidth = testHeight * videoWidth / videoHeight;
            }
            widthMeasureSpec = testWidth;
            heightMeasureSpec = testHeight;
        }

        // Only the size part of each spec was kept above, and both results are passed as EXACTLY
        // so the measured size is exactly the fitted one.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
    }
}
