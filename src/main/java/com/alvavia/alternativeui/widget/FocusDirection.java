/*
 * Chooses which child of a ViewGroup should take focus next when moving in one of four directions.
 * Each constant supplies the geometry for its axis: a gap score along the direction of travel, a
 * start and an overlap across it, and an entry edge. collectCandidates keeps only the children at
 * the smallest gap, keyed by their cross-axis start, and findBestView chooses among them by
 * overlap with the focused rectangle. Each constant owns one Rect and one SparseArray that every
 * lookup through it reuses, so a candidate set is valid only until the next call on the same
 * constant.
 */
package com.alvavia.alternativeui.widget;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.focus.FocusUtils;
import com.alvavia.alternativeui.view.Direction;

import java.util.HashMap;
import java.util.Map;

public enum FocusDirection {
    LEFT (Direction.LEFT) {
        @Override
        protected final int getEdgeOffset(final View child) {
            // Negated so that the smallest value belongs to the child whose right edge lies
            // furthest right; with no focused rectangle, moving left enters at the rightmost
            // child.
            return -child.getRight();
        }

        @Override
        protected final int getCandidateScore(final View child, final Rect focusedRect) {
            // Gap from the focused left edge to the child's right edge. An overlap of up to one
            // pixel is allowed, but anything further, or on the wrong side, becomes MAX_VALUE and
            // is never collected. Example: focused left 100 and child right 90 give 10, right 101
            // gives -1, right 150 gives MAX_VALUE.
            final int value = focusedRect.left - child.getRight();
            return value < -1 ? Integer.MAX_VALUE : value;
        }

        @Override
        protected final boolean isSameExtent(final View child, final int focusedExtent) {
            // findBestView passes the overlap here, so this is true when the child lies wholly
            // inside the focused rectangle's vertical span.
            return child.getHeight() == focusedExtent;
        }

        @Override
        protected final int getCrossStart(final View child) {
            return child.getTop();
        }

        @Override
        protected final int getCrossScore(final View child, final Rect focusedRect) {
            return getOverlap(child.getTop(), child.getBottom(), focusedRect.top, focusedRect.bottom);
        }
    },
    RIGHT (Direction.RIGHT) {
        @Override
        protected final int getEdgeOffset(final View child) {
            return child.getLeft();
        }

        @Override
        protected final int getCandidateScore(final View child, final Rect focusedRect) {
            final int value = child.getLeft() - focusedRect.right;
            return value < -1 ? Integer.MAX_VALUE : value;
        }

        @Override
        protected final boolean isSameExtent(final View child, final int focusedExtent) {
            return child.getHeight() == focusedExtent;
        }

        @Override
        protected final int getCrossStart(final View child) {
            return child.getTop();
        }

        @Override
        protected final int getCrossScore(final View child, final Rect focusedRect) {
            return getOverlap(child.getTop(), child.getBottom(), focusedRect.top, focusedRect.bottom);
        }
    },
    UP (Direction.UP) {
        @Override
        protected final int getEdgeOffset(final View child) {
            // Negated bottom, so moving up with no focused rectangle enters at the lowest child.
            return -child.getBottom();
        }

        @Override
        protected final int getCandidateScore(final View child, final Rect focusedRect) {
            final int value = focusedRect.top - child.getBottom();
            return value < -1 ? Integer.MAX_VALUE : value;
        }

        @Override
        protected final boolean isSameExtent(final View child, final int focusedExtent) {
            return child.getWidth() == focusedExtent;
        }

        @Override
        protected final int getCrossStart(final View child) {
            return child.getLeft();
        }

        @Override
        protected final int getCrossScore(final View child, final Rect focusedRect) {
            return getOverlap(child.getLeft(), child.getRight(), focusedRect.left, focusedRect.right);
        }
    },
    DOWN (Direction.DOWN) {
        @Override
        protected final int getEdgeOffset(final View child) {
            return child.getTop();
        }

        @Override
        protected final int getCandidateScore(final View child, final Rect focusedRect) {
            // Same one-pixel tolerance: a child whose top starts more than one pixel above the
            // focused bottom is excluded.
            final int value = child.getTop() - focusedRect.bottom;
            return value < -1 ? Integer.MAX_VALUE : value;
        }

        @Override
        protected final boolean isSameExtent(final View child, final int focusedExtent) {
            return child.getWidth() == focusedExtent;
        }

        @Override
        protected final int getCrossStart(final View child) {
            return child.getLeft();
        }

        @Override
        protected final int getCrossScore(final View child, final Rect focusedRect) {
            return getOverlap(child.getLeft(), child.getRight(), focusedRect.left, focusedRect.right);
        }
    };

    /**
     * Filled once by the static block below, after every constant exists, mapping each Direction
     * to the constant built with it.
     */
    private static final Map<Direction, FocusDirection> directionByView = new HashMap<>();
    static {
        for (final FocusDirection value : values()) {
            directionByView.put(value.viewDirection, value);
        }
    }

    /**
     * Length of the intersection of two half-open ranges, or 0 when they are disjoint or only
     * touch. Example: (0, 10) and (5, 20) give 10 - 5 = 5; (0, 10) and (10, 20) give 0.
     */
    public static int getOverlap(final int overlapStart1, final int overlapEnd1, final int overlapStart2, final int overlapEnd2) {
        return ((overlapStart1 < overlapEnd2) && (overlapStart2 < overlapEnd1)) ? (((overlapEnd1 < overlapEnd2) ? overlapEnd1 : overlapEnd2) - ((overlapStart1 > overlapStart2) ? overlapStart1 : overlapStart2)) : 0;
    }

    private final Rect tempRect = new Rect();
    private final SparseArray<View> candidates = new SparseArray<>();
    private final Direction viewDirection;

    FocusDirection(final Direction viewDirection) {
        this.viewDirection = viewDirection;
    }

    /**
     * Returns null for any Direction that no constant was built with.
     */
    public static FocusDirection fromDirection(final Direction viewDirection) {
        return directionByView.get(viewDirection);
    }

    /**
     * One pass keeps the running minimum score: a strictly smaller score clears what was gathered,
     * and an equal score adds to it. Zero-width or zero-height children are skipped, and a child
     * scoring MAX_VALUE is never stored, so the result may be empty.
     */
    private SparseArray<View> collectCandidates(final ViewGroup viewGroup, final Rect focusedRect) {
        final SparseArray<View> result = candidates;
        result.clear();
        final int count = viewGroup.getChildCount();
        if (count == 0) {
            return result;
        }
        int bestScore = Integer.MAX_VALUE;

        for (int i = 0; i < count; ++i) {
            final View child = viewGroup.getChildAt(i);
            if ((child.getWidth() == 0) || (child.getHeight() == 0)) {
                continue;
            }
            final int score = getCandidateScore(child, focusedRect);
            if (score <= bestScore) {
                if (score < bestScore) {
                    result.clear();
                    bestScore = score;
                }
                if (score < Integer.MAX_VALUE) {
                    // Keying by cross-axis start keeps the SparseArray sorted by it; a later child
                    // with the same start replaces the earlier one.
                    result.append(getCrossStart(child), child);
                }
            }
        }
        return result;
    }

    private View findBestView(final SparseArray<View> candidates, final Rect focusedRect) {
        final int size = candidates.size();
        if (candidates.size() == 0) {
            return null;
        }

        // Starting at 0 with the lowest-keyed candidate means that when no candidate overlaps at
        // all, the one with the smallest cross start wins.
        int bestScore = 0;
        View result = candidates.valueAt(0);

        for (int i = 0; i < size; ++i) {
            final View candidate = candidates.get(candidates.keyAt(i));
            final int score = getCrossScore(candidate, focusedRect);
            // A candidate wholly inside the focused span ends the search: it wins only if it
            // overlaps more than the best so far. Example: focused top 0, bottom 100; A spans
            // -80..20 (overlap 20), then B spans 20..80 (overlap 60, equal to its height) and is
            // returned.
            if (isSameExtent(candidate, score)) {
                return (score > bestScore) ? candidate : result;
            }
            if (score > bestScore) {
                bestScore = score;
                result = candidate;
            }
        }
        return result;
    }

    public final View findNextFocusInRect(final ViewGroup viewGroup, final Rect focusedRect) {
        // With no focused rectangle, the child with the smallest edge offset wins; zero-size
        // children are not skipped here, and an empty group gives null.
        if (focusedRect == null) {
            final int count = viewGroup.getChildCount();
            View result = null;
            int minEdgeOffset = Integer.MAX_VALUE;
            for (int i = 0; i < count; ++i) {
                final View child = viewGroup.getChildAt(i);
                final int edgeOffset = getEdgeOffset(child);
                if (edgeOffset < minEdgeOffset) {
                    minEdgeOffset = edgeOffset;
                    result = child;
                }
            }
            return result;
        }
        final Rect tempRect = this.tempRect;
        // Left and top are copied out before the same Rect is reused as offsetRect, which
        // overwrites the bounds.
        FocusUtils.getScreenBounds(viewGroup, tempRect);
        final int dX = tempRect.left;
        final int dY = tempRect.top;
        final Rect offsetRect = this.tempRect;
        offsetRect.set(focusedRect);
        // Shifts focusedRect by the group's left and top so that it is compared in the same
        // coordinates as the children's positions.
        offsetRect.offset(-dX, -dY);
        final SparseArray<View> candidates = collectCandidates(viewGroup, offsetRect);
        if (candidates.size() == 0) {
            // Falls back to the first child instead of reporting no match.
            return viewGroup.getChildAt(0);
        }
        return findBestView(candidates, offsetRect);
    }

    protected abstract int getEdgeOffset(final View child);

    protected abstract int getCandidateScore(final View child, final Rect focusedRect);

    public final View findNextFocusFromView(final ViewGroup viewGroup, final View focusedView) {
        final Rect offsetRect = this.tempRect;
        // Uses the view's layout position with no offset. If focusedView is itself a child, its
        // own score is minus its size, so it drops out once it is at least two pixels across.
        offsetRect.set(focusedView.getLeft(), focusedView.getTop(), focusedView.getRight(), focusedView.getBottom());
        final SparseArray<View> candidates = collectCandidates(viewGroup, offsetRect);
        if (candidates.size() == 0) {
            // Unlike findNextFocusInRect, there is no fallback: null means nothing qualifies in
            // this direction.
            return null;
        }
        return findBestView(candidates, offsetRect);
    }

    protected abstract boolean isSameExtent(final View child, final int focusedExtent);
    protected abstract int getCrossStart(final View child);
    protected abstract int getCrossScore(final View child, final Rect focusedRect);
}
