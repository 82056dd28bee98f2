/*
 * Base binding for a details row: it exposes a root layout and two text views and keeps the bound
 * AdditionalInformation in mDetails. A subclass applies mDetails to the views through setDetails.
 * inflate builds the binding from R.layout.item_operation_complementary_details using the default
 * binding component.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.model.common.AdditionalInformation;

public abstract class OperationComplementaryDetailsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseTextView valueView;
    @NonNull
    public final com.gallario.android.clients.core.ui.BaseTextView labelView;
    @Bindable
    protected AdditionalInformation mDetails;

    protected OperationComplementaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.gallario.android.clients.core.ui.BaseTextView valueView,
            com.gallario.android.clients.core.ui.BaseTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.valueView = valueView;
        this.labelView = labelView;
    }

    /**
     * Implementations are expected to store the value and schedule the views to show its label and
     * value.
     */
    public abstract void setDetails(@Nullable AdditionalInformation Details);

    /**
     * When attachToRoot is true the inflated view is added to root; the cast relies on that layout
     * producing a binding of this type.
     */
    @NonNull
    public static OperationComplementaryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (OperationComplementaryDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_operation_complementary_details, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
