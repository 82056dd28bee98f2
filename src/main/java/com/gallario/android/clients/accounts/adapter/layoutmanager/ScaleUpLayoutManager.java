/*
 * Lays out a RecyclerView in a line and, after each scroll step along its orientation, shrinks
 * every attached child according to its distance from the parent's centre, so the centred item
 * shows largest. The horizontal and vertical overrides use the same math and differ only in the
 * axis and edges they measure. Each first lets LinearLayoutManager move the children, then
 * rescales them from their new decorated bounds.
 */
package com.gallario.android.clients.accounts.adapter.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager with scale up of the center view
 */
public class ScaleUpLayoutManager extends LinearLayoutManager {

    /**
     * Fraction the scale drops by at full distance; 0.15 leaves the farthest children at 85% size.
     * The constructor overwrites this default.
     */
    private float scaleReduction = 0.15f;
    /**
     * Fraction of half the parent's size over which the scale falls off; children farther out stay
     * at the minimum scale.
     */
    private float falloffRatio = 0.9f;

    public ScaleUpLayoutManager(final Context context, int orientation, boolean reverseLayout, float scaleReduction, float falloffRatio) {
        super(context, orientation, reverseLayout);
        this.scaleReduction = scaleReduction;
        this.falloffRatio = falloffRatio;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Orientation 0 is LinearLayoutManager's horizontal mode; in vertical mode no horizontal
        // scroll is consumed.
        if (getOrientation() == 0) {
            int orientation = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2.f;
            // Distance at which the scale bottoms out; a 1000 px wide parent with falloffRatio 0.9
            // gives 450 px.
            float d0 = falloffRatio * midpoint;
            float s0 = 1.f - scaleReduction;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childLeft = getDecoratedLeft(child);
                int childRight = getDecoratedRight(child);
                float childMidpoint = (childLeft + childRight) / 2f;
                // Clamping to d0 keeps children beyond the falloff distance from shrinking below
                // s0.
                float d = Math.min(d0, Math.abs(midpoint - childMidpoint));
                // Linear interpolation from 1 at the centre to s0 at d0: with d0 450, s0 0.85 and
                // a child 225 px off centre, scale is -0.15 * 225 / 450 + 1 = 0.925.
                float scale = (s0 - 1f) * (d - 0f) / (d0 - 0f) + 1f;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            // Returns the pixel distance the superclass actually scrolled, which can be less than
            // dx at the ends of the list.
            return orientation;
        } else {
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Vertical counterpart of the horizontal scaling, measured on height and on the top and
        // bottom edges.
        if (getOrientation() == 1) {
            int orientation = super.scrollVerticallyBy(dy, recycler, state);
            float midpoint = getHeight() / 2.f;
            float d0 = falloffRatio * midpoint;
            float s0 = 1.f - scaleReduction;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childTop = getDecoratedTop(child);
                int childBottom = getDecoratedBottom(child);
                float childMidpoint = (childTop + childBottom) / 2f;
                float d = Math.min(d0, Math.abs(midpoint - childMidpoint));
                float scale = (s0 - 1f) * (d - 0f) / (d0 - 0f) + 1f;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return orientation;
        } else {
            return 0;
        }
    }

}
