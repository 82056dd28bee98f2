/*
 * Hosts the login flow. Each start either consumes a pending action link or picks a login screen
 * from the remembered login, the stored username and the biometric settings. It then registers two
 * network receivers, which onStop unregisters. Linked features are dispatched by feature id. An
 * auth refresh event fades the content layout and hides it through LoginAnimationListener, and the
 * back key is mapped onto the fragment back stack.
 */
package com.gallario.android.clients.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.events.AuthRefreshEvent;
import com.gallario.android.clients.authentication.ui.fragment.IdFragment;
import com.gallario.android.clients.biometric.BiometricHelper;
import com.gallario.android.clients.core.model.common.BaseBroadcastReceiver;
import com.gallario.android.clients.core.helpers.ConnectivityHelper;
import com.gallario.android.clients.core.helpers.ViewAnimationUtils;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.talratia.TalratiaModule;
import com.gallario.android.clients.welcome.WelcomeFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    public static int requestCode = 10642;

    /**
     * Root view of activity_login; it is faded and hidden on auth refresh and passed to
     * onNetworkStateChanged on network status changes.
     */
    ConstraintLayout contentLayout;

    /**
     * Listens for the system connectivity-change broadcast between onStart and onStop; each
     * broadcast triggers a check through ConnectivityHelper.
     */
    private BaseBroadcastReceiver connectivityReceiver2 = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityHelper.checkConnection(context);
        }
    };

    /**
     * Receives the in-process CHECK_NETWORK broadcast; a missing STATUS extra reads as 0 and is
     * passed on with contentLayout.
     */
    private BaseBroadcastReceiver networkStatusReceiver = new BaseBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("STATUS", 0);
            onNetworkStateChanged(context, contentLayout, status);
        }
    };

    @Override
    public void openLinkedFeature(ActionLink el, String origin) {
        // A null feature id throws NullPointerException, because switching on a String
        // dereferences it; unmatched ids go to openActionLink.
        switch (el.getFeatureId())
        {
            case "customer.dashboard_home":
                // A dashboard link with a null contextual name goes through openActionLink like any
                // other link.
                if ("strong_authentication_bypass".equals(el.getContextualName()))
                {
                    // The bypass pops the top back-stack entry instead of opening the dashboard,
                    // returning to the screen beneath; popBackStack runs asynchronously.
                    getSupportFragmentManager().popBackStack();
                }
                else
                {
                    openActionLink(el,origin);
                }
                break;
            case "customer.http_strong_auth_start":
                startStrongAuthentication();
                break;
            default:
                openActionLink(el,origin);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthRefreshEvent(AuthRefreshEvent event) {
        // Fades from 0.9 to 0.0 with duration 500 on the UI thread; LoginAnimationListener then
        // sets contentLayout to GONE, so the layout ends hidden rather than just transparent.
        runOnUiThread(() -> {
            Animation animation = ViewAnimationUtils.createFadeAnimation(500, 0.9f, 0.0f);
            animation.setAnimationListener(new LoginAnimationListener(this));
            contentLayout.startAnimation(animation);
        });

        if (event.refresh) {
            Toast.makeText(this, event.reason, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
        if (fragment != null){
            fragment.getClass().toString();
        }
        boolean isWelcomeFragment = false;
        int count2 = getSupportFragmentManager().getBackStackEntryCount();
        // Scans every back-stack entry, matching names case-insensitively against
        // WelcomeFragment_; unnamed entries are skipped.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(i);

            entry.getName();
            if (entry.getName() != null){
                if ( entry.getName().equalsIgnoreCase("WelcomeFragment_")){
                    isWelcomeFragment = true;
                }
            }
        }
        // An IdFragment with no welcome entry on the stack opens the first-connection status
        // feature instead of popping; otherwise back pops only with at least two entries and no
        // WelcomeFragment shown, and a single entry finishes the activity.
        if ((fragment instanceof IdFragment) && (!isWelcomeFragment))
        {
            openFeatureById("customer.login_first_connection_status");
        }
        else if ((getSupportFragmentManager().getBackStackEntryCount() >= 2) && !(fragment instanceof WelcomeFragment)) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        contentLayout = findViewById(R.id.contentLayout);
        // Hands this activity to the shared NavigationInstance before onStart opens any feature.
        NavigationInstance.getInstance().setActivity(this);
        // A screen shown without a back-stack entry (the keypad) is not taken away by popping the entry beneath it:
        // once the back stack changes, only the screen it shows stays.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> keepOnlyScreen(getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout)));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here makes it hold for one resume only.
        if (suppressRedirect){
            suppressRedirect = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Login routing runs only when no action link extra was consumed.
        if (!consumeActionLinkExtra())
        {
            // Without a remembered, non-empty stored login, a username already held by the
            // authentication object opens customer.login_matrix, and none opens the
            // first-connection status feature.
            if (!PreferencesStore.getBoolean(PreferenceKey.USER_REMEMBER) || PreferencesStore.getString(PreferenceKey.USER_LOGIN, "").length() <= 0) {
                if (BaseApplication.getAuthentication().username != null && BaseApplication.getAuthentication().username.length() > 0) {
                    openFeatureById("customer.login_matrix");
                } else {
                    openFeatureById("customer.login_first_connection_status");
                }
            } else {

                if (PreferencesStore.getBoolean(PreferenceKey.USER_REMEMBER) && PreferencesStore.getString(PreferenceKey.USER_LOGIN, "").length() > 0)
                {
                    BaseApplication.getAuthentication().username = PreferencesStore.getString(PreferenceKey.USER_LOGIN, "");
                    // biometricRequired is cleared only when biometrics are usable and biometric
                    // login is enabled; otherwise it keeps its value.
                    if (BiometricHelper.canUseBiometric() && PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED))
                    {
                        BaseApplication.getAuthentication().biometricRequired = false;
                    }
                    openFeatureById("customer.login_matrix");
                }
                else
                {
                    openFeatureById("customer.login");
                }
            }
        }

        // The flag is removed first, so a finished subscription opens customer.login once, with an
        // empty bundle, after the routing above.
        if (PreferencesStore.getBoolean(PreferenceKey.SUBSCRIPTION_FINISHED)) {
            PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_FINISHED);
            Bundle bundle = new Bundle();
            openFeatureWithBundle("customer.login", bundle);
        }


        TalratiaModule.displayIntegrityAlertIfNeeded(LoginActivity.this);
        TalratiaModule.loginScreenDisplayed();

        // Registration here pairs with onStop, so broadcasts arrive only while the activity is
        // started.
        if (connectivityReceiver2 != null) {
            connectivityReceiver2.register(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        if (networkStatusReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(networkStatusReceiver, new IntentFilter("com.gallario.CHECK_NETWORK"));
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (connectivityReceiver2 != null) {
            connectivityReceiver2.unregister(this);
        }
        if (networkStatusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkStatusReceiver);
        }
    }

}
