// Stand-in for ExoPlayer 2.6's SubtitleView: draws the current cues (text at the bottom, bitmaps where placed).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubtitleView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Cue> cues = Collections.emptyList();

    public SubtitleView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        textPaint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is fixed at 18 sp here; the library's default is a fraction of the view's
        // height.
        textPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Replaces the cues shown; null clears them. */
    public void onCues(List<Cue> cues) {
        this.cues = cues == null ? Collections.<Cue>emptyList() : new ArrayList<>(cues);
        invalidate();
    }

    public List<Cue> getCues() {
        return Collections.unmodifiableList(cues);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float baseline = height - textPaint.getTextSize();
        for (Cue cue : cues) {
            if (cue.bitmap != null) {
                float left = cue.position == Cue.DIMEN_UNSET ? 0 : cue.position * width;
                float top = cue.line == Cue.DIMEN_UNSET ? 0 : cue.line * height;
                float cueWidth = cue.size == Cue.DIMEN_UNSET ? cue.bitmap.getWidth() : cue.size * width;
                float cueHeight = cue.bitmapHeight == Cue.DIMEN_UNSET
                        ? cueWidth * cue.bitmap.getHeight() / Math.max(1, cue.bitmap.getWidth())
                        : cue.bitmapHeight * height;
                if (cue.positionAnchor == Cue.ANCHOR_TYPE_MIDDLE) {
                    left -= cueWidth / 2;
                }
                if (cue.lineAnchor == Cue.ANCHOR_TYPE_MIDDLE) {
                    top -= cueHeight / 2;
                }
                canvas.drawBitmap(cue.bitmap, null,
                        new Rect((int) left, (int) top, (int) (left + cueWidth), (int) (top + cueHeight)), null);
            } else if (cue.text != null) {
                // Text cues ignore line, position, size and alignment and stack centered upward
                // from the bottom; the library's view places them by those fields.
                String[] lines = cue.text.toString().split("\n");
                for (int i = lines.length - 1; i >= 0; i--) {
                    canvas.drawText(lines[i], width / 2f, baseline, textPaint);
                    baseline -= textPaint.getTextSize() * 1.2f;
                }
            }
        }
    }
}
