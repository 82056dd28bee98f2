/*
 * Keeps final references to a left image, a right image and a BaseTextView title, so subclasses
 * can pass these views in and callers can use them directly. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding before storing the views.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.BaseTextView;

public abstract class ImageDetailBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public final BaseTextView titleView;

  protected ImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, BaseTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleView = titleView;
  }
}
