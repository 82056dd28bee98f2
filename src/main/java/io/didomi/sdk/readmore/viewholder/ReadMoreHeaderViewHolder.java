/*
 * Wraps an inflated read more header row for a RecyclerView. The create factory inflates the
 * layout against the parent without attaching it, and the constructor binds no views.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class ReadMoreHeaderViewHolder extends RecyclerView.ViewHolder {

  public ReadMoreHeaderViewHolder(final View rootView) {
    super(rootView);
  }

  public static final ReadMoreHeaderViewHolder create(final ViewGroup parent) {
    return new ReadMoreHeaderViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_read_more_header, parent, false)
    );
  }
}
