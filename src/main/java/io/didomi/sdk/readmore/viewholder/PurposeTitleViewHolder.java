/*
 * Wraps a title row at the top of a purposes list. The create factory inflates the layout against
 * the parent, the constructor caches the app_title view, and setTitle sets its text on each bind
 * of a recycled holder.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class PurposeTitleViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final View rootView;
  @NonNull
  private final TextView titleView;

  public PurposeTitleViewHolder(@NonNull final View rootView) {
    super(rootView);
    this.rootView = rootView;
    titleView = rootView.findViewById(R.id.app_title);
  }

  /**
   * The parent only supplies layout params, since the inflated row is not attached here.
   */
  public static final PurposeTitleViewHolder create(final ViewGroup parent) {
    return new PurposeTitleViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_purpose_title, parent, false)
    );
  }

  public final void setTitle(@NonNull String text) {
    titleView.setText(text);
  }

}
