/*
 * Abstract binding base exposing a ViewPager and a TabLayout plus a DescriptionViewModel slot;
 * subclasses supply the views and decide how setViewModel stores the model.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gallario.android.clients.sponsorship.viewmodel.DescriptionViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  protected DescriptionViewModel mViewModel;

  /**
   * Returns whatever a subclass last stored in mViewModel; null until then.
   */
  public DescriptionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(DescriptionViewModel viewModel);
}
