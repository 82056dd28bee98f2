/*
 * Keeps final references to a left image, a text view and a right image. The protected constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and then stores
 * the three views as given. Its fields match ImageTextBinding, but the two types are unrelated.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final TextView titleText;

  public final ImageView rightImage;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, TextView titleText, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.rightImage = rightImage;
  }
}
