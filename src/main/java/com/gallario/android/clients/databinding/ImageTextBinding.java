/*
 * Keeps final references to a left image, a text view and a right image for a layout. ErrorBinding
 * supplies them in that order through the protected constructor, which first hands the root and
 * observed-field count to ViewDataBinding.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final TextView titleText;

  public final ImageView rightImage;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, TextView titleText, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.rightImage = rightImage;
  }
}
