/*
 * Holds references to the views of a document picker screen: a title, a description, a divider, a
 * RecyclerView list, a Lottie loader and two text buttons. It declares no bindable variable, so
 * callers drive each view directly through these fields.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DocumentPickerBinding extends ViewDataBinding {
  public final TextView bypassIdentityDocumentButton;

  public final TextView documentPickerDescription;

  public final RecyclerView documentPickerList;

  public final TextView documentPickerTitle;

  public final View listDivider;

  public final LottieAnimationView loader;

  public final TextView noIdentityDocumentButton;

  /**
   * DocumentPickerBindingImpl passes the views from fixed slots of its mapped array in exactly
   * this parameter order; several share the TextView type, so a swap would still compile.
   */
  protected DocumentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bypassIdentityDocumentButton, TextView documentPickerDescription, RecyclerView documentPickerList, TextView documentPickerTitle, View listDivider,
      LottieAnimationView loader, TextView noIdentityDocumentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bypassIdentityDocumentButton = bypassIdentityDocumentButton;
    this.documentPickerDescription = documentPickerDescription;
    this.documentPickerList = documentPickerList;
    this.documentPickerTitle = documentPickerTitle;
    this.listDivider = listDivider;
    this.loader = loader;
    this.noIdentityDocumentButton = noIdentityDocumentButton;
  }
}
