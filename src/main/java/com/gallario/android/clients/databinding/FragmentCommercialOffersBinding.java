/*
 * Holds the views of the commercial offers list page and inflates that layout through the data
 * binding library. inflate is the entry point; the concrete binding the library maps to the layout
 * builds the instance and supplies the views through the protected constructor.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCommercialOffersBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout constraintLayout;

  public final TextView titleTextOne;

  public final TextView titleTextTwo;

  public final TextView titleTextThree;

  public final TextView titleTextFour;

  public final RoundedCollapsingToolbarLayout collapsingToolbar;

  public final RecyclerView recycler;

  public final BaseTextView headerTextView;

  public final Toolbar toolbar;

  /**
   * Stores each found view in a public final field; no variables or observed fields are declared
   * here.
   */
  protected FragmentCommercialOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout constraintLayout,
      TextView titleTextOne, TextView titleTextTwo, TextView titleTextThree, TextView titleTextFour,
      RoundedCollapsingToolbarLayout collapsingToolbar, RecyclerView recycler,
      BaseTextView headerTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.titleTextOne = titleTextOne;
    this.titleTextTwo = titleTextTwo;
    this.titleTextThree = titleTextThree;
    this.titleTextFour = titleTextFour;
    this.collapsingToolbar = collapsingToolbar;
    this.recycler = recycler;
    this.headerTextView = headerTextView;
    this.toolbar = toolbar;
  }

  public static FragmentCommercialOffersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.fragment_commercial_offers_list_page and returns the
    // binding the library maps to that layout, cast to this type; with attachToRoot true the view
    // is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentCommercialOffersBinding>inflateInternal(inflater, R.layout.fragment_commercial_offers_list_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
