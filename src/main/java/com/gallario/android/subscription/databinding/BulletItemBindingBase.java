/*
 * Holds the check icon and label of a bullet row and its text variable, and inflates that row
 * without a parent; how the text reaches the label is left to the subclass.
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

public abstract class BulletItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView bulletLabel;
    // variables
    @Bindable
    protected String mBulletText;

    protected BulletItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView checkIcon
            , TextView bulletLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.bulletLabel = bulletLabel;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the caller adds the root view
     * itself. The result is cast, so the layout must yield a binding of this type.
     */
    public static BulletItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return (BulletItemBindingBase) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_bankaccount_modal_subscription_product_details_info, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * BulletItemBinding stores the text and schedules a rebind that writes it into bulletLabel.
     */
    public abstract void setBulletText(@Nullable String bulletText);
}
