/*
 * Keeps final references to a recycler view, a BaseTextView, the root ConstraintLayout and a
 * toolbar. AdditionalInfoBinding passes these from its layout through the protected constructor,
 * which first forwards the root and observed-field count to ViewDataBinding. rootLayout is the
 * view whose tag that subclass clears.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.core.ui.BaseTextView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final BaseTextView baseTextView;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BaseTextView baseTextView, ConstraintLayout rootLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.baseTextView = baseTextView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }
}
