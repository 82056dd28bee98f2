package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.RoundedHeaderView;
import com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView;
import com.gallario.android.clients.sponsorship.ui.SponsorshipTimerView;

/**
 * Base binding of the life insurance offer (fragment_sponsorship_life_insurance_offer): the reward blocks, the timer,
 * the sponsor code, the share button and the conditions and rules rows.
 */
public abstract class SponsorshipSummaryBinding extends ViewDataBinding {
  public final ImageView icon;
  public final BaseTextView labelLegalObligationOffer;
  public final BaseTextView labelOfferRules;
  public final ConstraintLayout contentLayout;
  public final SponsorshipTimerView timerView;
  public final TextView rewardDetailsTitle;
  public final ConstraintLayout footerLayout;
  public final SponsorshipOfferAmountDetailView sponseeAlternateRewardWrapper;
  public final SponsorshipOfferAmountDetailView sponseeMainRewardWrapper;
  public final TextView sponsorCode;
  public final SponsorshipOfferAmountDetailView sponsorImprovedRewardWrapper;
  public final SponsorshipOfferAmountDetailView sponsorMainRewardWrapper;
  public final BaseButtonAction actionButton;
  public final LinearLayout timerWrapper;

  protected SponsorshipSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      BaseTextView labelLegalObligationOffer, BaseTextView labelOfferRules, ConstraintLayout contentLayout,
      LinearLayout offerDetails, SponsorshipTimerView timerView, TextView rewardDetailsTitle,
      LinearLayout rewardDetailsTitleLayout, ConstraintLayout footerLayout, FrameLayout separator,
      SponsorshipOfferAmountDetailView sponseeAlternateRewardWrapper,
      SponsorshipOfferAmountDetailView sponseeMainRewardWrapper, TextView sponsorCode,
      SponsorshipOfferAmountDetailView sponsorImprovedRewardWrapper,
      SponsorshipOfferAmountDetailView sponsorMainRewardWrapper, RoundedHeaderView sponsorshipHeaderShape,
      BaseButtonAction actionButton, TextView timerTitle, LinearLayout timerWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelLegalObligationOffer = labelLegalObligationOffer;
    this.labelOfferRules = labelOfferRules;
    this.contentLayout = contentLayout;
    this.timerView = timerView;
    this.rewardDetailsTitle = rewardDetailsTitle;
    this.footerLayout = footerLayout;
    this.sponseeAlternateRewardWrapper = sponseeAlternateRewardWrapper;
    this.sponseeMainRewardWrapper = sponseeMainRewardWrapper;
    this.sponsorCode = sponsorCode;
    this.sponsorImprovedRewardWrapper = sponsorImprovedRewardWrapper;
    this.sponsorMainRewardWrapper = sponsorMainRewardWrapper;
    this.actionButton = actionButton;
    this.timerWrapper = timerWrapper;
  }
}
