package com.gallario.android.clients.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;

/**
 * Base binding of the sponsorship details (fragment_sponsorship_details): the detail rows, the resend button and the
 * questions link.
 */
public abstract class SponsorshipDetailsBinding extends ViewDataBinding {
  public final RecyclerView sponsorshipDetailsRecycler;
  public final BaseButton actionButton;
  public final BaseButtonExitAction actionButtonExitView;

  protected SponsorshipDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sponsorshipDetailsRecycler, BaseButton actionButton, BaseButtonExitAction actionButtonExitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorshipDetailsRecycler = sponsorshipDetailsRecycler;
    this.actionButton = actionButton;
    this.actionButtonExitView = actionButtonExitView;
  }
}
