package com.gallario.android.clients.authentication.pcc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseFragment;

/**
 * A fragment to get a login / password. We need to clear all entries to be sure we will obtain a fresh session
 */
public class PccFragment extends BaseFragment {

    EditText loginEditText;
    EditText loginPccEditText;
    EditText passwordPccEditText;
    Button loginButton;
    ConstraintLayout rootLayout;

    /**
     * On login click, store the entered credentials and go to next step
     *
     * @param view Login button
     */
    public void onLoginClick(View view) {
        BaseApplication.getAuthentication().username = this.loginEditText.getText().toString();
        BaseApplication.getAuthentication().pccLogin = this.loginPccEditText.getText().toString();
        BaseApplication.getAuthentication().pccPassword = this.passwordPccEditText.getText().toString();

        // Remember PCC credentials for the next time
        PreferencesStore.putString(PreferenceKey.DEVICE_PCC_LOGIN, this.loginPccEditText.getText().toString());
        PreferencesStore.putString(PreferenceKey.DEVICE_PCC_PASSWORD, this.passwordPccEditText.getText().toString());

        // The login reads the customer's id from the extras and the PCC credentials from the session.
        Bundle extras = new Bundle();
        extras.putBoolean("firstConnection", false);
        extras.putString("login", BaseApplication.getAuthentication().username);
        ((BaseActivity) requireActivity()).openAuthentication(extras);
    }

    /**
     * Make a fresh view
     *
     * @param layoutInflater Inflater to fill the blanks
     * @param parent         For inner views
     * @param bundle         For re-creating the view
     * @return A pcc view
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_pcc, parent, false);
        this.loginButton = view.findViewById(R.id.loginButton);
        this.loginButton.setOnClickListener(this::onLoginClick);
        this.loginEditText = view.findViewById(R.id.loginEditText);
        this.loginPccEditText = view.findViewById(R.id.loginPccEditText);
        this.passwordPccEditText = view.findViewById(R.id.passwordPccEditText);
        this.rootLayout = view.findViewById(R.id.rootLayout);

        // Restore saved PCC credentials
        String deviceLogin = PreferencesStore.getString(PreferenceKey.DEVICE_PCC_LOGIN);
        String devicePassword = PreferencesStore.getString(PreferenceKey.DEVICE_PCC_PASSWORD);
        if (null != deviceLogin) this.loginPccEditText.setText(deviceLogin);
        if (null != devicePassword) this.passwordPccEditText.setText(devicePassword);

        BaseActivity.clearUserSession();
        return view;
    }

    /**
     * This fragment is assigned to feature path
     *
     * @return PCC feature
     */
    @Override
    public String getFeaturePath() {
        return "customer.login";
    }

    /**
     * Only useful for others screens
     *
     * @return null
     */
    @Override
    public String getTitle2() {
        return null;
    }

    /**
     * @return true
     */
    @Override
    public boolean isLoginRequired() {
        return true;
    }
}
