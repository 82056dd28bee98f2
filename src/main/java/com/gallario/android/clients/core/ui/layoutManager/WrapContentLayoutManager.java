/*
 * Vertical LinearLayoutManager whose scrolling can be switched off at runtime. It reports index
 * errors raised while laying out children instead of throwing them, and it never runs predictive
 * item animations.
 */
package com.gallario.android.clients.core.ui.layoutManager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.tracking.CrashReporter;

public class WrapContentLayoutManager extends LinearLayoutManager {
    private boolean canScroll = true;

    public WrapContentLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both this flag and the parent's own check.
        return canScroll && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is recorded and swallowed, so this layout pass ends early instead of
            // crashing.
            CrashReporter.recordException(e);
        }
    }

    public void setScrollEnabled(boolean canScrollVertically) {
        this.canScroll = canScrollVertically;
    }

    // Predictive item animations are always turned off
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
