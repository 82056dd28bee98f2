/*
 * Holds the pager and its tab dots, and keeps a plain view model reference beside them.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerBindingBase extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabDots;

    protected PagerBindingBase(Object bindingComponent, View root, int localFieldCount
            , ViewPager2 pager
            , TabLayout tabDots
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabDots = tabDots;
    }

    protected com.gallario.android.subscription.viewmodel.IntroductionViewModel mViewModel;

    /**
     * Only this method writes mViewModel; PagerBinding.setVariable does not go through it.
     */
    public void setViewModel(com.gallario.android.subscription.viewmodel.IntroductionViewModel viewModel) {
        mViewModel = viewModel;
    }
}
