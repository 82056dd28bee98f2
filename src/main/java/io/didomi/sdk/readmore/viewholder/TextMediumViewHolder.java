/*
 * Wraps a row that shows one medium-sized message text. The create factory inflates the medium
 * layout against the parent, the constructor caches the purposes_message view from it, and
 * setMessage sets that text on each bind.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class TextMediumViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final View rootView;
  @NonNull
  private final TextView messageView;


  public TextMediumViewHolder(@NonNull final View rootView) {
    super(rootView);
    this.rootView = rootView;
    messageView = rootView.findViewById(R.id.purposes_message);
  }

  public static final TextMediumViewHolder create(final ViewGroup parent) {
    return new TextMediumViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_text_medium, parent, false)
    );
  }

  /**
   * The text is replaced on every call, so a recycled row shows only the latest message.
   */
  public final void setMessage(@NonNull String text) {
    messageView.setText(text);
  }

}
