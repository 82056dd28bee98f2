/*
 * Holds a focusable title row whose detail icon shows only while the row has focus. The
 * constructor finds the title and the icon, then installs a focus listener that recolors the
 * title, toggles the icon and reports the focus if a listener was given. setTitle fills in the
 * text when the row is bound.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.OnItemFocusListener;
import io.didomi.sdk.R;

@SuppressWarnings({"WeakerAccess"})
public class ItemTitleViewHolder extends RecyclerView.ViewHolder {

  @Nullable
  private final OnItemFocusListener focusListener;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final ImageView detailButton;

  public ItemTitleViewHolder(@NonNull final View rootView, @Nullable final OnItemFocusListener focusListener) {
    super(rootView);
    this.focusListener = focusListener;
    titleView = rootView.findViewById(R.id.item_title);
    detailButton = rootView.findViewById(R.id.purpose_item_detail_button);

    rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
          // The listener here is nullable, unlike in the other row holders. A row built without
          // one still recolors on focus but reports nothing.
          if (focusListener != null) {
            focusListener.onItemFocused(rootView, ItemTitleViewHolder.this.e());
          }
          titleView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.didomi_tv_background_a));
          detailButton.setVisibility(View.VISIBLE);
          // Returning early keeps the unfocused color and the hidden icon below from overriding
          // the focused state.
          return;
        }
        titleView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.didomi_tv_button_text));
        detailButton.setVisibility(View.INVISIBLE);
      }
    });
  }

  public final void setTitle(@NonNull String text) {
    titleView.setText(text);
  }
}
