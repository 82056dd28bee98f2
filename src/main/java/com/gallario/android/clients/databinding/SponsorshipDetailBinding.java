/*
 * Holds final references to the twenty-one views of a detail screen with a code field, copy and
 * share buttons, a timer and four amount views. SponsorshipDetailBindingImpl locates them and
 * passes them in through the constructor. No bindable variable is declared, so callers reach the
 * views only through these fields.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.RoundedHeaderView;
import com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView;
import com.gallario.android.clients.sponsorship.ui.SponsorshipTimerView;

public abstract class SponsorshipDetailBinding extends ViewDataBinding {
  /**
   * Receives the view with ID buttonCopySponsorCode (slot 7), so the field name and the layout ID
   * differ.
   */
  @NonNull
  public final BaseButton copyButton;

  /**
   * Receives the view with ID iconInfo (slot 4).
   */
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final BaseTextView labelLegalObligationOffer;

  @NonNull
  public final BaseTextView labelOfferRules;

  @NonNull
  public final ConstraintLayout legalObligationItem;

  @NonNull
  public final LinearLayout offerDetails;

  @NonNull
  public final SponsorshipTimerView offersTimer;

  @NonNull
  public final TextView rewardDetailsTitle;

  @NonNull
  public final LinearLayout rewardDetailsTitleLayout;

  @NonNull
  public final ConstraintLayout rulesItem;

  @NonNull
  public final FrameLayout separator;

  /**
   * The subclass passes slots 17, 16, 14 and 13 to the four SponsorshipOfferAmountDetailView
   * parameters in declaration order. Because the types match, a swapped argument would still
   * compile.
   */
  @NonNull
  public final SponsorshipOfferAmountDetailView sponseeAlternateRewardWrapper;

  @NonNull
  public final SponsorshipOfferAmountDetailView sponseeMainRewardWrapper;

  @NonNull
  public final TextView sponsorCode;

  @NonNull
  public final LinearLayout sponsorCodeLayout;

  @NonNull
  public final SponsorshipOfferAmountDetailView sponsorImprovedRewardWrapper;

  @NonNull
  public final SponsorshipOfferAmountDetailView sponsorMainRewardWrapper;

  /**
   * Receives slot 1, the first view after the NestedScrollView root in the mapping.
   */
  @NonNull
  public final RoundedHeaderView sponsorshipHeaderShape;

  /**
   * Receives the view with ID sponsorshipShareButton (slot 8).
   */
  @NonNull
  public final BaseButtonAction shareButton;

  @NonNull
  public final TextView timerTitle;

  /**
   * timerWrapper (slot 10) is the last parameter even though timerTitle (11) and offersTimer (12)
   * come later in the mapping, because the parameters follow field order, not slot order.
   */
  @NonNull
  public final LinearLayout timerWrapper;

  /**
   * Every argument is stored unchanged in a final field. Several parameters share a type: four
   * LinearLayout, four SponsorshipOfferAmountDetailView, three TextView, two ConstraintLayout and
   * two BaseTextView. The caller's argument order alone decides which view lands in which field.
   */
  protected SponsorshipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseButton copyButton, ImageView infoIcon, BaseTextView labelLegalObligationOffer,
      BaseTextView labelOfferRules, ConstraintLayout legalObligationItem, LinearLayout offerDetails,
      SponsorshipTimerView offersTimer, TextView rewardDetailsTitle,
      LinearLayout rewardDetailsTitleLayout, ConstraintLayout rulesItem, FrameLayout separator,
      SponsorshipOfferAmountDetailView sponseeAlternateRewardWrapper,
      SponsorshipOfferAmountDetailView sponseeMainRewardWrapper, TextView sponsorCode,
      LinearLayout sponsorCodeLayout,
      SponsorshipOfferAmountDetailView sponsorImprovedRewardWrapper,
      SponsorshipOfferAmountDetailView sponsorMainRewardWrapper,
      RoundedHeaderView sponsorshipHeaderShape, BaseButtonAction shareButton, TextView timerTitle,
      LinearLayout timerWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.infoIcon = infoIcon;
    this.labelLegalObligationOffer = labelLegalObligationOffer;
    this.labelOfferRules = labelOfferRules;
    this.legalObligationItem = legalObligationItem;
    this.offerDetails = offerDetails;
    this.offersTimer = offersTimer;
    this.rewardDetailsTitle = rewardDetailsTitle;
    this.rewardDetailsTitleLayout = rewardDetailsTitleLayout;
    this.rulesItem = rulesItem;
    this.separator = separator;
    this.sponseeAlternateRewardWrapper = sponseeAlternateRewardWrapper;
    this.sponseeMainRewardWrapper = sponseeMainRewardWrapper;
    this.sponsorCode = sponsorCode;
    this.sponsorCodeLayout = sponsorCodeLayout;
    this.sponsorImprovedRewardWrapper = sponsorImprovedRewardWrapper;
    this.sponsorMainRewardWrapper = sponsorMainRewardWrapper;
    this.sponsorshipHeaderShape = sponsorshipHeaderShape;
    this.shareButton = shareButton;
    this.timerTitle = timerTitle;
    this.timerWrapper = timerWrapper;
  }
}
