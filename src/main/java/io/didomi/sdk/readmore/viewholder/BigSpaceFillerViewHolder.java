/*
 * Wraps an inflated big space filler row for a RecyclerView. The create factory inflates the
 * layout against the parent and hands the view to the constructor, which looks up and binds
 * nothing.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class BigSpaceFillerViewHolder extends RecyclerView.ViewHolder {

  public BigSpaceFillerViewHolder(final View rootView) {
    super(rootView);
  }

  public static final BigSpaceFillerViewHolder create(final ViewGroup parent) {
    // Passing false for attachToRoot lets the parent's layout params apply while leaving the
    // RecyclerView to attach the row itself.
    return new BigSpaceFillerViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_big_space_filler, parent, false)
    );
  }
}
