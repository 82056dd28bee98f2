/*
 * Holds one checkbox row in a list where the whole row, not just the box, reacts to focus and
 * clicks. The constructor looks up the title, checkbox, status text and detail icon once. It then
 * puts two listeners on the root view: a click on the row is forwarded to the checkbox, and a
 * focus change notifies the shared focus listener and recolors the row. Subclasses reach the child
 * views through the protected getters to bind data.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.OnItemFocusListener;
import io.didomi.sdk.R;

public class CheckboxItemViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final View rootView;
  @NonNull
  private final OnItemFocusListener focusListener;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final AppCompatCheckBox checkBox;
  @NonNull
  private final TextView statusView;
  @NonNull
  private final ImageView detailButton;

  public CheckboxItemViewHolder(@NonNull final View rootView, @NonNull final OnItemFocusListener focusListener) {
    super(rootView);
    this.rootView = rootView;
    this.focusListener = focusListener;
    detailButton = rootView.findViewById(R.id.checkbox_item_detail_button);
    titleView = this.rootView.findViewById(R.id.checkbox_item_title);
    checkBox = this.rootView.findViewById(R.id.purpose_item_leg_int_switch);
    statusView = this.rootView.findViewById(R.id.checkbox_consent_status);
    // callOnClick runs the checkbox's own click listener, so a click anywhere on the row behaves
    // like a click on the box itself.
    this.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        getCheckBox().callOnClick();
      }
    });
    this.rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public final void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus, the focus listener is told first, with the root view and the result of
        // e(). Then the checkbox tint, the title and the status text all switch to the
        // background_a color, and the detail icon appears.
        if (hasFocus) {
          focusListener.onItemFocused(getRootView(), CheckboxItemViewHolder.this.e());
          getCheckBox().setButtonTintList(ContextCompat.getColorStateList(getCheckBox().getContext(), R.color.didomi_tv_background_a));
          getTitleView().setTextColor(getRootView().getContext().getColor(R.color.didomi_tv_background_a));
          getStatusView().setTextColor(getRootView().getContext().getColor(R.color.didomi_tv_background_a));
          detailButton.setVisibility(View.VISIBLE);
        } else {
          getCheckBox().setButtonTintList(ContextCompat.getColorStateList(getCheckBox().getContext(), R.color.didomi_tv_checkbox));
          getTitleView().setTextColor(getRootView().getContext().getColor(R.color.didomi_tv_button_text));
          getStatusView().setTextColor(getRootView().getContext().getColor(R.color.didomi_tv_button_text));
          detailButton.setVisibility(View.INVISIBLE);
        }
      }
    });
  }

  @NonNull
  protected final AppCompatCheckBox getCheckBox() {
    return checkBox;
  }

  @NonNull
  protected final TextView getTitleView() {
    return titleView;
  }

  @NonNull
  protected final TextView getStatusView() {
    return statusView;
  }

  @NonNull
  public final View getRootView() {
    return rootView;
  }
}
