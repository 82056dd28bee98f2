/*
 * Base binding for the bank identifier screen. It keeps final references to an animation view, an
 * app bar, a recycler view, an image, two text views, two constraint layouts, a toolbar and a
 * button, and it offers a static inflate. inflate delegates to ViewDataBinding.inflateInternal
 * with the fragment_bank_identifier layout and the default binding component, then casts the
 * result to this type. BankIdentifierContentBinding supplies the views from an inflated layout
 * through the protected constructor.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BankIdentifierBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BaseTextView infoLabel;

  @NonNull
  public final BaseTextView infoValue;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final BaseButton actionButton;

  /**
   * Parameters are stored in the order given, so subclasses must pass views in exactly this order.
   * The two BaseTextView parameters and the two ConstraintLayout parameters share a type, so a
   * swap would still compile.
   */
  protected BankIdentifierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppBarLayout appBarLayout,
      RecyclerView itemsRecyclerView, ImageView imageView, BaseTextView infoLabel,
      BaseTextView infoValue, ConstraintLayout contentLayout, Toolbar toolbar,
      ConstraintLayout headerLayout, BaseButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.imageView = imageView;
    this.infoLabel = infoLabel;
    this.infoValue = infoValue;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. root may be null, in which
   * case no layout parameters come from a parent. The cast fails if the binding created for
   * fragment_bank_identifier is not a BankIdentifierBinding.
   */
  @NonNull
  public static BankIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (BankIdentifierBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_identifier, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
