/*
 * Wraps an already built view as a RecyclerView row with no bound children.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

  public PlainViewHolder(View rootView) {
    super(rootView);
  }
}
