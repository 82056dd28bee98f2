/*
 * Wraps a row that pairs a title with a description text. The create factory inflates the layout
 * against the parent, the constructor finds both text views once, and setTitleAndDescription fills
 * both on each bind.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class ReadMoreTitleDescriptionViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView descriptionView;

  public ReadMoreTitleDescriptionViewHolder(@NonNull final View rootView) {
    super(rootView);
    titleView = rootView.findViewById(R.id.read_more_title);
    descriptionView = rootView.findViewById(R.id.read_more_description);
  }

  public static final ReadMoreTitleDescriptionViewHolder create(final ViewGroup parent) {
    return new ReadMoreTitleDescriptionViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_title_description, parent, false)
    );
  }

  /**
   * Both texts are always set together, so a recycled row never keeps the title or description of
   * the item it showed before.
   */
  public final void setTitleAndDescription(@NonNull String title, @NonNull String description) {
    titleView.setText(title);
    descriptionView.setText(description);
  }
}
