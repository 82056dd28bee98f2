/*
 * Shows a static loading layout with no views wired to code. It reports customer.authentication as
 * its feature path and returns no secondary title, and it requires login.
 */
package com.gallario.android.clients.authentication.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseFragment;

public class LoadingAuthenticationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        return layoutInflater.inflate(R.layout.fragment_loading_authentication, parent, false);
    }

    @Override
    public String getFeaturePath() {
        return "customer.authentication";
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }
}
