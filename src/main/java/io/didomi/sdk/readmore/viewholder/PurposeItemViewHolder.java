/*
 * Holds a purpose row with a title, a switch and a consent status text, without the detail icon of
 * the detail variant. The constructor finds the views and turns the switch animation duration to
 * zero. It then installs a focus listener that reports focus and recolors both texts, and a click
 * listener that forwards row clicks to the switch. Unlike the detail variant, it sets no switch
 * colors, so those come from the layout or from a caller.
 */
package io.didomi.sdk.readmore.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.OnItemFocusListener;
import io.didomi.sdk.R;
import io.didomi.sdk.switchlibrary.RMSwitch;

@SuppressWarnings({"WeakerAccess"})
public class PurposeItemViewHolder extends RecyclerView.ViewHolder {

  @NonNull
  private final View rootView;
  @NonNull
  private final OnItemFocusListener focusListener;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final RMSwitch switchView;
  @NonNull
  private final TextView statusView;

  public PurposeItemViewHolder(@NonNull final View rootView, @NonNull final OnItemFocusListener focusListener) {
    super(rootView);
    this.rootView = rootView;
    this.focusListener = focusListener;
    titleView = rootView.findViewById(R.id.purpose_item_title);
    switchView = rootView.findViewById(R.id.purpose_item_switch);
    statusView = rootView.findViewById(R.id.purpose_consent_status);
    // Zero duration means any switch toggle animation takes no time.
    switchView.setAnimationDuration(0);
    rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
          focusListener.onItemFocused(rootView, PurposeItemViewHolder.this.e());
          getTitleView().setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.didomi_tv_background_a));
          getStatusView().setTextColor(rootView.getContext().getColor(R.color.didomi_tv_background_a));
          // Returning early keeps the unfocused colors below from replacing the focused ones.
          // Focus loss is not reported to the listener.
          return;
        }
        getTitleView().setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.didomi_tv_button_text));
        getStatusView().setTextColor(rootView.getContext().getColor(R.color.didomi_tv_button_text));
      }
    });
    // Clicking the row calls the switch's click listener via callOnClick, so the row and the
    // switch toggle the same way.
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
