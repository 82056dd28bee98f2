/*
 * Holds a purpose row with a switch, a consent status text and a detail icon, all driven by focus.
 * The constructor finds the child views and sets the switch's animation and colors once. It then
 * adds a focus listener that reports focus, recolors the texts and shows the icon only while the
 * row is focused, plus a click listener that forwards row clicks to the switch. Subclasses bind
 * data through the protected getters.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.OnItemFocusListener;
import io.didomi.sdk.R;
import io.didomi.sdk.switchlibrary.RMSwitch;

@SuppressWarnings({"WeakerAccess"})
public class PurposeDetailViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final OnItemFocusListener focusListener;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final RMSwitch switchView;
  @NonNull
  private final TextView statusView;
  @NonNull
  private final ImageView detailButton;

  public PurposeDetailViewHolder(@NonNull final View rootView, @NonNull final OnItemFocusListener focusListener) {
    super(rootView);
    this.focusListener = focusListener;
    detailButton = rootView.findViewById(R.id.purpose_item_detail_button);
    titleView = rootView.findViewById(R.id.purpose_item_title);
    switchView = rootView.findViewById(R.id.purpose_item_switch);
    statusView = rootView.findViewById(R.id.purpose_consent_status);
    // With a duration of zero, any toggle animation of the switch takes no time.
    switchView.setAnimationDuration(0);
    // Both toggle colors are the same neutrals color, so only the background tells the states
    // apart: primary_brand when checked and background_c when not.
    switchView.setSwitchToggleCheckedColor(ContextCompat.getColor(switchView.getContext(), R.color.didomi_tv_neutrals));
    switchView.setSwitchToggleNotCheckedColor(switchView.getContext().getColor(R.color.didomi_tv_neutrals));
    switchView.setSwitchBkgNotCheckedColor(switchView.getContext().getColor(R.color.didomi_tv_background_c));
    switchView.setSwitchBkgCheckedColor(switchView.getContext().getColor(R.color.didomi_tv_primary_brand));
    rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus notifies the focus listener. Losing focus just restores the colors
        // and hides the icon, keeping its space with INVISIBLE.
        if (hasFocus) {
          focusListener.onItemFocused(rootView, PurposeDetailViewHolder.this.e());
          getTitleView().setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.didomi_tv_background_a));
          getStatusView().setTextColor(rootView.getContext().getColor(R.color.didomi_tv_background_a));
          detailButton.setVisibility(View.VISIBLE);
        } else {
          getTitleView().setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.didomi_tv_button_text));
          getStatusView().setTextColor(rootView.getContext().getColor(R.color.didomi_tv_button_text));
          detailButton.setVisibility(View.INVISIBLE);
        }
      }
    });
    // The row forwards clicks with callOnClick, so the switch's own click handling runs for a
    // click anywhere on the focused row.
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        getSwitchView().callOnClick();
      }
    });
  }

  @NonNull
  protected final TextView getTitleView() {
    return titleView;
  }

  @NonNull
  protected final RMSwitch getSwitchView() {
    return switchView;
  }

  @NonNull
  protected final TextView getStatusView() {
    return statusView;
  }
}
