/*
 * Computes a horizontal shift for a child that sticks out of the visible range. LEFT handles a
 * child that starts before x = 0, RIGHT handles one that ends past widthSpec, and NONE always
 * returns 0. Both real edges return 0 when the container's inner width is below availableWidth.
 */
package com.alvavia.alternativeui.view;

import android.view.View;

enum ScrollEdge {
    LEFT {
        @Override public  float computeOffset(View container, View child, int paddingLeft, int widthSpec, float availableWidth) {
            int left = child.getLeft() + paddingLeft;
            // With inner width 200 and availableWidth 100: at left -50 the visible part is 150, so
            // the result is 50 and the child's edge lands at 0. At left -150 the visible part is
            // 50, so the result reduces to width minus availableWidth, which is 100.
            if (left >= 0) return 0;
            
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width < availableWidth) return 0;
            
            float visibleWidth = width + left;
            if (visibleWidth >= availableWidth) return -left;
            
            // only shift far enough to leave 'availableWidth' visible
            return -left - availableWidth + visibleWidth;
        }
    },
    RIGHT {
        @Override public  float computeOffset(View container, View child, int paddingLeft, int widthSpec, float availableWidth) {
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width < availableWidth) return 0;
            
            int right = child.getLeft() + paddingLeft + width;
            if (right <= widthSpec) return 0;
            
            // With width 200 and widthSpec 400, a child at left 250 reaches 450, so the overreach
            // is 50 and the visible part is 150, giving -50. With an overreach of 150 the result
            // reduces to availableWidth minus width, which is -100.
            float overreach = right - widthSpec;
            float visibleWidth = width - overreach;
            if (visibleWidth >= availableWidth) return -overreach;
            
            // only shift far enough to leave 'availableWidth' visible
            return -overreach + availableWidth - visibleWidth;
        }
    },
    NONE {
        @Override public float computeOffset(View container, View child, int paddingTop, int heightSpec, float availableHeight) {
            // no need for an offset
            return 0;
        }
    };
    
    public abstract float computeOffset(View container, View child, int paddingTop, int heightSpec, float availableHeight);
}
