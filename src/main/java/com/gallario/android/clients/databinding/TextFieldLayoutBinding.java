/*
 * Abstract binding base for a text field layout: a subclass supplies a BaseTextInputEditText and a
 * TextInputLayout, which are kept in public final fields.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextFieldLayoutBinding extends ViewDataBinding {
  public final BaseTextInputEditText inputEditText;

  public final TextInputLayout layoutEditText;

  /**
   * The parameter order is edit text first, then layout; UiTextFieldLayoutBinding passes slots 2
   * and 1 in that order.
   */
  protected TextFieldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextInputEditText inputEditText, TextInputLayout layoutEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.layoutEditText = layoutEditText;
  }
}
