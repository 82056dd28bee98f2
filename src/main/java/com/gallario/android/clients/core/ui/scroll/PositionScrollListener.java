/*
 * Watches a RecyclerView and reports the adapter position of the item the SnapHelper snaps to.
 * Depending on the mode, it reports on every scroll step or only when scrolling comes to rest.
 * notifyPosition forwards a position only when it differs from the last one reported, so repeated
 * events for the same item are dropped.
 */
package com.gallario.android.clients.core.ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.gallario.android.clients.accounts.ui.fragment.CreditCardFragment;

public class PositionScrollListener extends RecyclerView.OnScrollListener {

    public enum NotifyMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    public interface PositionListener {
    }

    private SnapHelper snapHelper;
    private int lastPosition = RecyclerView.NO_POSITION;
    private NotifyMode mode;
    private PositionListener listener;

    public PositionScrollListener(NotifyMode mode, SnapHelper snapHelper, PositionListener listener) {
        this.mode = mode;
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    private void notifyPosition(RecyclerView recyclerView) {
        // Stays NO_POSITION when there is no view, snap helper, layout manager or snapped view.
        // That value is then reported like any other change.
        int position = RecyclerView.NO_POSITION;
        SnapHelper snapHelper = this.snapHelper;
        if (recyclerView != null && snapHelper != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View snappedView = snapHelper.findSnapView(layoutManager);
                if (snappedView != null) {
                    position = layoutManager.getPosition(snappedView);
                }
            }
        }
        // The listener must be a CreditCardFragment, because the cast fails for any other
        // implementation.
        if (lastPosition != position) {
            ((CreditCardFragment)listener).selectCard(position);
            lastPosition = position;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (mode == NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPosition(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mode == NotifyMode.NOTIFY_ON_SCROLL) {
            notifyPosition(recyclerView);
        }
    }
}
