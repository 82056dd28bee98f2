/*
 * Holds a product row's icon, title and subtitle views and its ProductData variable, and inflates
 * that row without a parent. How the product reaches the views is left to a subclass.
 */
package com.gallario.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.subscription.R;
import com.gallario.android.subscription.bankaccount.data.ProductData;

public abstract class ProductDetailsBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // variables
    @Bindable
    protected ProductData mProduct;

    /**
     * The three views are final and set once from positional arguments, so a subclass must pass
     * them in this order.
     */
    protected ProductDetailsBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates with a null parent and attachToParent false, leaving the caller to add the root.
     * The cast requires the layout's binding to be of this type.
     */
    public static ProductDetailsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return (ProductDetailsBindingBase) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_bankaccount_subscription_product_details, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    public abstract void setProduct(@Nullable ProductData product);
}
