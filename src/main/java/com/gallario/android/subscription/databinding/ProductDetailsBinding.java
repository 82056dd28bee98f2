/*
 * Abstract base for the product details layout: it keeps final references to ten views, among them
 * the offers RecyclerView and the content and footer layouts, and declares two bindable variables.
 * A subclass implements the two setters, which store the values and rebind, while the views are
 * set once by the constructor.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.subscription.bankaccount.data.ProductDetailsData;

public abstract class ProductDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RecyclerView offersList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Data shown by the layout; it stays null until set.
     */
    @Bindable
    protected ProductDetailsData productDetails;
    /**
     * A boxed Boolean, so it can be null as well as true or false; code that reads it has to
     * handle the null case.
     */
    @Bindable
    protected Boolean isSelected;

    protected ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage, ImageView closeImage, ImageView iconImage, TextView priceText, RecyclerView offersList, LinearLayout contentLayout, TextView subtitleText, ImageView logoImage, TextView titleText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.offersList = offersList;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    public abstract void setProductDetails(@Nullable ProductDetailsData productDetails);

    public abstract void setIsSelected(@Nullable Boolean isSelected);

}
