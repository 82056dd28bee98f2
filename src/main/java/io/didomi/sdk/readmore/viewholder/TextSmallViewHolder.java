/*
 * Wraps a row that shows one small message text. The create factory inflates the small layout,
 * whose message view has the same purposes_message id as the medium one, and setMessage sets its
 * text on each bind.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class TextSmallViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final View rootView;
  @NonNull
  private final TextView messageView;


  public TextSmallViewHolder(@NonNull final View rootView) {
    super(rootView);
    this.rootView = rootView;
    messageView = rootView.findViewById(R.id.purposes_message);
  }

  /**
   * attachToRoot is false, leaving the RecyclerView to add the inflated row.
   */
  public static final TextSmallViewHolder create(final ViewGroup parent) {
    return new TextSmallViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_text_small, parent, false)
    );
  }

  public final void setMessage(@NonNull String text) {
    messageView.setText(text);
  }

}
