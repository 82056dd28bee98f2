/*
 * Adapts a view click into a position-aware callback: each instance stores a fixed position and
 * passes it, with the clicked view, to the callback's onItemClick on every click.
 */
package com.gallario.android.clients.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface PositionClickCallback {
        void onItemClick(int position, View view);
    }
}
