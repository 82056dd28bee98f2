/*
 * Base for an offer row binding. It holds final references to the row's text views, barrier, arrow
 * and amount images and root layout, plus the bindable CommercialOffers field. Subclasses pass the
 * views through the protected constructor and implement setOffer, which OfferBinding uses to store
 * the offer and trigger a rebind of the text views.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.commercialoffers.CommercialOffers;
import com.gallario.android.clients.core.ui.BaseTextView;

public abstract class OfferItemBinding extends ViewDataBinding {
  public final BaseTextView subtitleView;

  public final Barrier barrier;

  public final ImageView arrowImage;

  public final BaseTextView titleView;

  public final ImageView amountBackground;

  public final BaseTextView amountTitleView;

  public final ConstraintLayout rootLayout;

  @Bindable
  protected CommercialOffers mOffer;

  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView subtitleView, Barrier barrier, ImageView arrowImage, BaseTextView titleView,
      ImageView amountBackground, BaseTextView amountTitleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.barrier = barrier;
    this.arrowImage = arrowImage;
    this.titleView = titleView;
    this.amountBackground = amountBackground;
    this.amountTitleView = amountTitleView;
    this.rootLayout = rootLayout;
  }

  /**
   * OfferBinding accepts null here and then clears the three text views on the next pass.
   */
  public abstract void setOffer(@Nullable CommercialOffers offer);
}
