/*
 * Wraps an inflated medium divider row for a RecyclerView. The create factory inflates the layout
 * against the parent without attaching it, and the constructor binds nothing.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class DividerMediumViewHolder extends RecyclerView.ViewHolder {

  public DividerMediumViewHolder(final View rootView) {
    super(rootView);
  }

  public static final DividerMediumViewHolder create(final ViewGroup parent) {
    return new DividerMediumViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_divider_medium, parent, false)
    );
  }
}
