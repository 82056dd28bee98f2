package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;

/**
 * Base binding of one sponsorship of the tracking list (item_sponsorship_traking).
 */
public abstract class ItemSponsorshipTrakingBinding extends ViewDataBinding {
  public final BaseTextView dayDate;
  public final ImageView horizontalSeparator;
  public final BaseTextView monthDate;
  public final BaseTextView resendButton;
  public final BaseTextView sponseeNameLabel;
  public final TextView sponseeRewardAmount;
  public final TextView sponseeRewardDetailLabel;
  public final LinearLayout sponseeRewardWrapper;
  public final TextView sponsorRewardAmount;
  public final TextView sponsorRewardDetailLabel;
  public final LinearLayout sponsorRewardWrapper;
  public final FrameLayout progressFrame;
  public final BaseTextView statusTextView;
  public final ImageView verticalSeparator;

  protected ItemSponsorshipTrakingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView dayDate, ImageView horizontalSeparator, BaseTextView monthDate, BaseTextView resendButton,
      BaseTextView sponseeNameLabel, TextView sponseeRewardAmount, TextView sponseeRewardDetailLabel,
      LinearLayout sponseeRewardWrapper, TextView sponsorRewardAmount, TextView sponsorRewardDetailLabel,
      LinearLayout sponsorRewardWrapper, FrameLayout progressFrame, BaseTextView statusTextView,
      ImageView verticalSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayDate = dayDate;
    this.horizontalSeparator = horizontalSeparator;
    this.monthDate = monthDate;
    this.resendButton = resendButton;
    this.sponseeNameLabel = sponseeNameLabel;
    this.sponseeRewardAmount = sponseeRewardAmount;
    this.sponseeRewardDetailLabel = sponseeRewardDetailLabel;
    this.sponseeRewardWrapper = sponseeRewardWrapper;
    this.sponsorRewardAmount = sponsorRewardAmount;
    this.sponsorRewardDetailLabel = sponsorRewardDetailLabel;
    this.sponsorRewardWrapper = sponsorRewardWrapper;
    this.progressFrame = progressFrame;
    this.statusTextView = statusTextView;
    this.verticalSeparator = verticalSeparator;
  }

  public static ItemSponsorshipTrakingBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<ItemSponsorshipTrakingBinding>inflateInternal(inflater, R.layout.item_sponsorship_traking, null, false, DataBindingUtil.getDefaultComponent());
  }
}
