/*
 * Wraps an inflated small space filler row for a RecyclerView. The create factory inflates the
 * layout against the parent with attachToRoot false, and the constructor looks up and binds
 * nothing.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class SmallSpaceFillerViewHolder extends RecyclerView.ViewHolder {

  public SmallSpaceFillerViewHolder(final View rootView) {
    super(rootView);
  }

  public static final SmallSpaceFillerViewHolder create(final ViewGroup parent) {
    return new SmallSpaceFillerViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_small_space_filler, parent, false)
    );
  }
}
