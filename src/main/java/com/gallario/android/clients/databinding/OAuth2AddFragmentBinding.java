/*
 * Declares the loader and waiting-text views and the OAuth2ViewModel variable for the OAuth2
 * add-fragment layout. It also provides an inflate helper that inflates
 * R.layout.fragment_oauth2_add with the default binding component and casts the result. The
 * subclass implements setViewModel by storing the model in mViewModel and scheduling a rebind.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.oauth.viewmodel.OAuth2ViewModel;

public abstract class OAuth2AddFragmentBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView loaderView;
    public final TextView waitingText;
    @Bindable
    protected OAuth2ViewModel mViewModel;

    protected OAuth2AddFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.airbnb.lottie.LottieAnimationView loaderView
            , android.widget.TextView waitingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderView = loaderView;
        this.waitingText = waitingText;
    }

    /**
     * The cast holds only if the default component maps this layout to an OAuth2AddFragmentBinding
     * subclass.
     */
    public static OAuth2AddFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OAuth2AddFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_oauth2_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(OAuth2ViewModel ViewModel);
}
