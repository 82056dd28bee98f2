/*
 * Keeps final references to the sponsorship screen's back image, header pager with its dot tabs,
 * rounded header, tracking card, and tracking pager with its tab layout. SponsorshipBinding
 * supplies these from its layout through the protected constructor. That constructor forwards the
 * root and observed-field count to ViewDataBinding and then stores the views in parameter order.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallario.android.clients.core.ui.RoundedHeaderView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class SponsorshipHeaderBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ViewPager2 headerPager;

  public final TabLayout headerTabDots;

  public final RoundedHeaderView sponsorshipHeader;

  public final MaterialCardView trackingCard;

  public final ViewPager2 trackingPager;

  public final TabLayout trackingTabLayout;

  /**
   * The two ViewPager2 parameters and the two TabLayout parameters share types, so passing them in
   * the wrong order still compiles.
   */
  protected SponsorshipHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ViewPager2 headerPager, TabLayout headerTabDots,
      RoundedHeaderView sponsorshipHeader, MaterialCardView trackingCard, ViewPager2 trackingPager,
      TabLayout trackingTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.headerPager = headerPager;
    this.headerTabDots = headerTabDots;
    this.sponsorshipHeader = sponsorshipHeader;
    this.trackingCard = trackingCard;
    this.trackingPager = trackingPager;
    this.trackingTabLayout = trackingTabLayout;
  }
}
