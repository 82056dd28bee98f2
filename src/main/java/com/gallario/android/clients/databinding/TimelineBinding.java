/*
 * Abstract base for the timeline screen binding: declares its seven views and inflates
 * R.layout.fragment_timeline through the data binding library, which builds the concrete binding
 * for that layout.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class TimelineBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout constraintLayout;

  public final Toolbar toolbar;

  public final BaseTextView noNotifTextView;

  /**
   * Filled by FragmentTimelineBinding from the view with id settings_timeline_button.
   */
  public final Button settingsButton;

  public final RecyclerView timelineRecycler;

  /**
   * FragmentTimelineBinding passes the views in this exact order, casting each slot; reordering
   * parameters here requires reordering those casts.
   */
  protected TimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppBarLayout appBarLayout,
      ConstraintLayout constraintLayout, Toolbar toolbar, BaseTextView noNotifTextView,
      Button settingsButton, RecyclerView timelineRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.noNotifTextView = noNotifTextView;
    this.settingsButton = settingsButton;
    this.timelineRecycler = timelineRecycler;
  }

  public static TimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Returns the binding mapped to the layout, cast to TimelineBinding; attachToRoot decides
    // whether the inflated view joins root.
    return ViewDataBinding.<TimelineBinding>inflateInternal(inflater, R.layout.fragment_timeline, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
