/*
 * Declares the title text and root layout of a single title row, together with its
 * TitleRecyclerItem variable. It adds an inflate helper for R.layout.item_title that uses the
 * default binding component. The subclass implements setItem by storing the item in mItem and
 * scheduling a rebind that writes the item's label into titleText.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.adapter.TitleRecyclerItem;

public abstract class TitleItemBinding extends ViewDataBinding {
    public final TextView titleText;
    @Bindable
    protected TitleRecyclerItem mItem;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * The cast holds only if the default component returns a subclass of this type for item_title.
     */
    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(TitleRecyclerItem Item);
}
