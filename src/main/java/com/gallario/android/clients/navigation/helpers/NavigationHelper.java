package com.gallario.android.clients.navigation.helpers;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.settings.model.Settings;

/**
 * Web addresses on the bank's sites (hosts from the settings) and the icons of the menu entries.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** The path on the site named domain ("customer", "www", "subscription", "portal", "lifestyle", "cdn"). */
    public static String buildUrl(String domain, String path) {
        Settings settings = BaseApplication.getSettings();
        String host;
        switch (domain) {
            case "www": host = settings.getWwwUrl(); break;
            case "subscription": host = settings.getSubscriptionUrl(); break;
            case "portal": host = settings.getPortalUrl(); break;
            case "lifestyle": host = settings.getLifestyleUrl(); break;
            case "cdn": host = settings.getCdnUrl(); break;
            default: host = settings.getCustomerUrl();
        }
        return host + path;
    }

    public static int getNavigationIcon(String featureId) {
        switch (featureId) {
            case "customer.accounts_identifier": return R.drawable.ic_navigation_rib;
            case "customer.accounts_credit_card": return R.drawable.ic_cb;
            case "menu.customer.accounts_cashtransfer_summary":
            case "customer.links_bank_immediate_cashtransfer": return R.drawable.ic_navigation_virement;
            default: return R.drawable.ic_help_home;
        }
    }
}
