/*
 * Welcome screen offering two paths: starting a subscription or logging in as an existing
 * customer. onCreateView inflates the layout and gives each button a handler that records a
 * tracking event and then asks the hosting BaseActivity to open a feature by id. onResume sets the
 * help sheet theme and picks the first-connection button label from stored subscription values, so
 * the label follows any progress saved while the screen was away.
 */
package com.gallario.android.clients.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallario.android.clients.R;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.events.EmptyEvent;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.help.ui.HelpSheetStatic;
import com.gallario.android.clients.tracking.AtInternetTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * {@link BaseFragment} proposing to login or to subscribe.
 */
public class WelcomeFragment extends BaseFragment {

    HelpSheetStatic helpSheet;

    BaseButton firstConnectionButton;

    BaseButton alreadyCustomerButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_welcome, container, false);

        // Views are looked up here and kept in fields, so onResume relies on onCreateView having
        // run first.
        helpSheet = view.findViewById(R.id.helpSheet);

        firstConnectionButton = view.findViewById(R.id.firstConnectionButton);
        // The click handler casts the host activity to BaseActivity and tracks the event before
        // navigating.
        firstConnectionButton.setOnClickListener(v -> {
            AtInternetTracker.trackEventWithFeature(
                    "customer.welcome_page",
                    "to_subscription",
                    "welcomePageToSubscription"
            );

            ((BaseActivity) requireActivity()).openFeatureById("subscription.bank_account_flash");
        });
        alreadyCustomerButton = view.findViewById(R.id.alreadyCustomerButton);
        alreadyCustomerButton.setOnClickListener(v -> {
            AtInternetTracker.trackEventWithFeature(
                    "customer.welcome_page",
                    "to_login",
                    "welcomePageToLogin"
            );

            ((BaseActivity) requireActivity()).openFeatureById("customer.login");
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        helpSheet.setTheme(1);

        // An empty default makes a missing preference count as unset.
        String resourceId = PreferencesStore.getString(
                PreferenceKey.SUBSCRIPTION_RESOURCE_ID,
                ""
        );

        String userKey = PreferencesStore.getString(
                PreferenceKey.SUBSCRIPTION_USER_KEY,
                ""
        );

        int textId = R.string.first_connection_button;

        // Both values must be non-empty to show the resume label; for example, a saved resource id
        // with no user key still shows the first-connection text.
        if (!resourceId.isEmpty() && !userKey.isEmpty()) {
            textId = R.string.first_connection_button_resume;
        }

        firstConnectionButton.setText(textId);
    }

    @Override
    public String getTitle2() {
        // No second title is supplied for this screen.
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        return "customer.login_first_connection_status";
    }

    /**
     * Receives EmptyEvent on the main thread and does nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEmptyEvent(EmptyEvent event) {
    }
}
