/*
 * Wraps a row that shows a block of legal text in a RecyclerView. The create factory inflates the
 * layout against the parent, the constructor finds the description view once, and setDescription
 * replaces its text on each bind.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import io.didomi.sdk.R;

public final class LegalTextViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final TextView descriptionView;

  public LegalTextViewHolder(@NonNull final View rootView) {
    super(rootView);
    descriptionView = rootView.findViewById(R.id.legal_description);
  }

  /**
   * The parent is passed for layout params only, since attachToRoot is false and the RecyclerView
   * adds the row itself.
   */
  public static final LegalTextViewHolder create(final ViewGroup parent) {
    return new LegalTextViewHolder(
        CommonUtils.inflaterFromGroup(parent, "parent")
            .inflate(R.layout.item_tv_legal_text, parent, false)
    );
  }

  public final void setDescription(@NonNull String text) {
    descriptionView.setText(text);
  }
}
