package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of a sponsorships list of the tracking screen (fragment_tracking_sponsorships_list): the list, or the
 * empty state with its share invitation.
 */
public abstract class SponsorshipEmptyBinding extends ViewDataBinding {
  public final RecyclerView sponsorshipsRecyclerView;
  public final LinearLayout noSponsorshipWrapper;
  public final TextView noSponsorshipBody;
  public final TextView shareText;
  public final Button sponsorshipActionButton;

  protected SponsorshipEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sponsorshipsRecyclerView, LinearLayout noSponsorshipWrapper, TextView noSponsorshipBody,
      TextView shareText, Button sponsorshipActionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorshipsRecyclerView = sponsorshipsRecyclerView;
    this.noSponsorshipWrapper = noSponsorshipWrapper;
    this.noSponsorshipBody = noSponsorshipBody;
    this.shareText = shareText;
    this.sponsorshipActionButton = sponsorshipActionButton;
  }
}
