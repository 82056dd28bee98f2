/*
 * Holds final references to five views: a text view, a ConstraintLayout, a RecyclerView and two
 * action buttons. A subclass constructor supplies every view, and ViewDataBinding supplies the
 * rebinding machinery.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.core.ui.BaseTextView;

public abstract class ConfirmBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView title;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView detailsTransactionRecycler;

  @NonNull
  public final BaseButtonSecondaryAction secondaryAction;

  @NonNull
  public final BaseButtonAction primaryAction;

  /**
   * Arguments are assigned by position, so the caller's argument order must follow this parameter
   * list. The fields are final, so each view stays fixed for the life of the binding.
   */
  protected ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView title, ConstraintLayout layout, RecyclerView detailsTransactionRecycler,
      BaseButtonSecondaryAction secondaryAction, BaseButtonAction primaryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.layout = layout;
    this.detailsTransactionRecycler = detailsTransactionRecycler;
    this.secondaryAction = secondaryAction;
    this.primaryAction = primaryAction;
  }
}
