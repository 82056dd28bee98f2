/*
 * Snaps a horizontally scrolling list so one item sits centered on screen after a fling or while
 * scrolling settles. Both methods take the views at the last and first visible positions and work
 * out how far each is from being centered in the display width. They then call smoothScrollBy with
 * one of those distances. The layout manager must be a LinearLayoutManager, since both methods
 * cast to it.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnapRecyclerView extends RecyclerView {
    public SnapRecyclerView(Context context) {
        super(context);
    }

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // Uses the whole display width from system resources, not this view's width, so centering
        // assumes the list spans the screen.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        View firstView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
        View lastView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        if (firstView == null || lastView == null) {
            return super.fling(velocityX, velocityY);
        }
        // moveLeftDist is how far firstView sits right of the left edge that would center it, and
        // moveRightDist is how far lastView's right edge sits left of its centered position. With
        // width 1080 and an 800 px item, the centered left edge is 140, so a left of 600 gives
        // moveLeftDist 460.
        int moveLeftCenter = (width - firstView.getWidth()) / 2;
        int moveRightCenter = (width - lastView.getWidth()) / 2 + lastView.getWidth();
        int firstLeft = firstView.getLeft();
        int lastRight = lastView.getRight();

        int moveLeftDist = firstLeft - moveLeftCenter;
        int moveRightDist = moveRightCenter - lastRight;

        // Under 1000 in either direction counts as slow. An item whose edge is past the screen
        // midpoint is passed over for the other one; otherwise the sign of velocityX picks which
        // one to center. Returning true reports the fling as handled without the default fling
        // motion.
        if (Math.abs(velocityX) < 1000) {
            if (firstLeft > width / 2) {
                smoothScrollBy(-moveRightDist, 0);
            } else if (lastRight < width / 2) {
                smoothScrollBy(+moveLeftDist, 0);
            } else if (velocityX > 0) {
                smoothScrollBy(-moveRightDist, 0);
            } else {
                smoothScrollBy(+moveLeftDist, 0);
            }

            return true;
        }

        // Fast flings use the opposite pairing from the slow case: positive velocity centers
        // firstView, negative centers lastView.
        if (velocityX > 0) {
            smoothScrollBy(+moveLeftDist, 0);
        } else {
            smoothScrollBy(-moveRightDist, 0);
        }

        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // While settling, a missing view counts as width 0 at position 0. Only the two midpoint
        // corrections apply, and if neither matches no extra scroll starts.
        if (state == RecyclerView.SCROLL_STATE_SETTLING) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;

            if (layoutManager != null) {
                View firstView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
                View lastView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());

                int firstWidth = firstView != null ? firstView.getWidth() : 0;
                int lastWidth = lastView != null ? lastView.getWidth() : 0;

                int moveLeftCenter = (width - firstWidth) / 2;
                int moveRightCenter = (width - lastWidth) / 2 + lastWidth;

                int firstLeft = firstView != null ? firstView.getLeft() : 0;
                int lastRight = lastView != null ? lastView.getRight() : 0;

                int moveLeftDist = firstLeft - moveLeftCenter;
                int moveRightDist = moveRightCenter - lastRight;

                if (firstLeft > width / 2) {
                    smoothScrollBy(-moveRightDist, 0);
                } else if (lastRight < width / 2) {
                    smoothScrollBy(+moveLeftDist, 0);
                }
            }
        }
    }
}
