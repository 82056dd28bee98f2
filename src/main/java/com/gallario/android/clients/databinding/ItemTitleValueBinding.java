/*
 * Holds final references to four views and a bindable TitleValueItem, and offers a static inflate
 * that builds the binding from the item_title_value layout. Subclasses supply the views and
 * implement setViewModel.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.titlevalue.TitleValueItem;

public abstract class ItemTitleValueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @Bindable
  protected TitleValueItem mViewModel;

  protected ItemTitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout itemWrapper, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.itemWrapper = itemWrapper;
    this.label = label;
    this.value = value;
  }

  @NonNull
  public static ItemTitleValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Passing the parent without attaching lets the
    // parent's layout params apply to the item, the usual choice for list items.
    return ViewDataBinding.<ItemTitleValueBinding>inflateInternal(inflater, R.layout.item_title_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable TitleValueItem viewModel);
}
