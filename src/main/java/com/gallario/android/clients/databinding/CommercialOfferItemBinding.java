package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.commercialoffers.CommercialOffer;

/**
 * Base binding of commercial_offer_item: the views the holder and OfferCodeBinding use, in the
 * order OfferCodeBinding passes them.
 */
public abstract class CommercialOfferItemBinding extends ViewDataBinding {

    @Bindable
    protected CommercialOffer mItem;
    public final com.gallario.android.clients.core.ui.BaseButton primaryButton;
    public final View col1Header;
    public final View col2;
    public final TextView amountText, discountText, extraLabel, infoText, legalText, periodText, personnalizedMsgText,
            priceLabel, priceText, rewardText, subtitleText, titleText;
    public final android.widget.ImageView logoImage;
    public final View offerDisclaimer;
    public final com.gallario.android.clients.core.ui.BaseButton secondaryButton;
    public final View offerCodeGroup;
    public final View rootLayout;

    protected CommercialOfferItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            com.gallario.android.clients.core.ui.BaseButton actionButtonOffer, View barrier, View barrier2, View col1,
            TextView amountText, TextView discountText, TextView extraLabel, View col2, TextView infoText,
            TextView legalText, TextView periodText, TextView personnalizedMsgText, android.widget.ImageView iconOffer,
            View legalBlock, TextView legalNoticetxt, TextView priceLabel, com.gallario.android.clients.core.ui.BaseButton offerCodeCopyButton,
            View offerCodeGroup, View offerCodeLayout, TextView offerCodeTitle, TextView priceText, TextView rewardText,
            TextView subtitleText, View separator, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = actionButtonOffer;
        this.col1Header = priceText; // column 1's header, displayCustomerRewardInfo1 (bindings[9]); the column also holds the reward
        this.col2 = col2;
        this.amountText = amountText;
        this.discountText = discountText;
        this.extraLabel = extraLabel;
        this.infoText = infoText;
        this.legalText = legalText;
        this.periodText = periodText;
        this.personnalizedMsgText = personnalizedMsgText;
        this.priceLabel = priceLabel;
        this.priceText = priceText;
        this.rewardText = rewardText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.logoImage = iconOffer;
        this.offerDisclaimer = legalBlock;
        this.secondaryButton = offerCodeCopyButton;
        this.offerCodeGroup = offerCodeGroup;
        this.rootLayout = root;
    }

    @NonNull
    public static CommercialOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.commercial_offer_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CommercialOffer getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CommercialOffer item);
}
