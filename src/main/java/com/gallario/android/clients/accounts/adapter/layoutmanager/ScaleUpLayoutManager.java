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
     * Default values; both are always overwritten by the constructor.
     */
    private float scaleReduction = 0.15f;
    private float falloffRatio = 0.9f;

    /**
     * scaleReduction is how much smaller a child gets at full distance from the midpoint.
     * falloffRatio sets, as a fraction of half the extent, the distance at which that minimum is
     * reached. The context parameter is not used.
     */
    public ScaleUpLayoutManager(final Context context, int orientation, boolean reverseLayout, float scaleReduction, float falloffRatio) {
        super(orientation, reverseLayout);
        this.scaleReduction = scaleReduction;
        this.falloffRatio = falloffRatio;
    }

    @Override
    public int o1(int dx, RecyclerView.u recycler, RecyclerView.z state) {
        // Scaling runs only when Y1() is 0; any other value returns 0 without calling super.
        if (Y1() == 0) {
            // super.o1 runs first so the children are measured at their new positions.
            int orientation = super.o1(dx, recycler, state);
            float midpoint = t0() / 2.f;
            // falloffRatio and t0() must be non-zero, otherwise d0 is 0 and the scale becomes NaN.
            float d0 = falloffRatio * midpoint;
            float s0 = 1.f - scaleReduction;
            for (int i = 0; i < V(); i++) {
                View child = U(i);
                int childLeft = c0(child);
                int childRight = Z(child);
                float childMidpoint = (childLeft + childRight) / 2f;
                // The distance is clamped to d0, so the scale never drops below s0.
                float d = Math.min(d0, Math.abs(midpoint - childMidpoint));
                // This maps d linearly from [0, d0] to [1, s0]. Example: t0()=1000 gives midpoint
                // 500, d0=450 and s0=0.85. A child 225 away gets scale 0.925.
                float scale = (s0 - 1f) * (d - 0f) / (d0 - 0f) + 1f;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return orientation;
        } else {
            return 0;
        }
    }

    @Override
    public int q1(int dy, RecyclerView.u recycler, RecyclerView.z state) {
        // This is the same scaling as o1, but on the other axis, and it runs only when Y1() is 1.
        if (Y1() == 1) {
            int orientation = super.q1(dy, recycler, state);
            float midpoint = f0() / 2.f;
            // falloffRatio and f0() must be non-zero, or the division below yields NaN.
            float d0 = falloffRatio * midpoint;
            float s0 = 1.f - scaleReduction;
            for (int i = 0; i < V(); i++) {
                View child = U(i);
                int childTop = Y(child);
                int childBottom = d0(child);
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
