/*
 * Configures EdgeGlowView for the schedule grid, passing 0 and 180 to the base constructor. The
 * start edge and its vertical offset stay at zero, while the end edge shifts back by the full
 * width and the full extent. The glow covers the view's whole width and height.
 */
package com.alvavia.alternativeui.scheduleview;

import android.content.Context;

public final class GlowingGridView extends EdgeGlowView {

    public GlowingGridView(Context context) {
        super(context, 0f, 180f);
    }
    
    @Override
    protected final float getStartEdgeOffset(int offset) {
    	return 0f;
    }
    
    @Override
    protected final float getEndEdgeOffsetX(int width) {
    	return -width;
    }
    
    @Override
    protected final float getContentOffset(int offset, int extent) {
    	// A zero extent becomes 1, so this method never returns zero.
    	return extent == 0 ? 1 : extent;
    }
    
    @Override
    protected final float getEndEdgeOffsetY(int offset, int extent) {
    	return -extent;
    }
    
    @Override
    protected final int getGlowWidth(int width, int height) {
    	return width;
    }
    
    @Override
    protected final int getGlowHeight(int width, int height) {
    	return height;
    }

    @Override
	protected final float getStartGlowingEdgeOffsetY() {
		return 0;
	}
}
