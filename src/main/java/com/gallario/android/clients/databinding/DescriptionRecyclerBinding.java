/*
 * Abstract binding base for a layout that exposes one RecyclerView; a subclass finds the view and
 * passes it up, and it is kept in a public final field.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DescriptionRecyclerBinding extends ViewDataBinding {
  public final RecyclerView descriptionRecycler;

  protected DescriptionRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView descriptionRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionRecycler = descriptionRecycler;
  }
}
