/*
 * Holds the navigation configuration. setData parses a JSON document into user flags and raw
 * "menus" and "items" maps, stores the text, and on failure falls back to the last stored copy.
 * getNavigationItem and getNavigationMenu look entries up by id and build fresh Gson objects on
 * every call, remapping one id when the menus lack the newer menu. The action-link methods turn an
 * ActionLink into a URL, optionally through SsoRedirect, and log tracking. They then open the URL
 * in BrowserWebviewActivity from the activity set by setActivity, which must be set first.
 */
package com.gallario.android.clients.navigation.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.helpers.ApiConfig;
import com.gallario.android.clients.navigation.BrowserWebviewActivity;
import com.gallario.android.clients.navigation.SsoRedirect;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.tracking.AnalyticsManager;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.tracking.CrashReporter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationInstance {

    private JSONObject itemsJson;
    private JSONObject menusJson;
    public List<String> userFlags = new ArrayList<>();
    public BaseActivity activity;
    /**
     * Static, so every instance shares it; setData recomputes it whenever menus are present.
     */
    public static boolean compatibilityEnable = false;

    public static NavigationInstance getInstance() {
        return BaseApplication.getNavigation();
    }


    /**
     * With compatibilityEnable true, "menu.customer.accounts_cashtransfer_summary" is read as
     * "menu.customer.accounts_cashtransfer". Every other id, and every id when the flag is false,
     * passes through unchanged.
     */
    private String compatibilityVersionNavigation(String id) {
        if (compatibilityEnable && id.equals("menu.customer.accounts_cashtransfer_summary")) {
            return "menu.customer.accounts_cashtransfer";
        }
        return id;
    }

    /**
     * Returns null when no data is loaded or the id is missing, and the missing case is also
     * reported to CrashReporter. trackingId is set to the id as requested, before remapping.
     */
    @Nullable
    public NavigationEntry getNavigationItem(String id) {
        if (itemsJson != null) {
            try {
                JSONObject item = itemsJson.getJSONObject(compatibilityVersionNavigation(id));
                NavigationEntry entry = new Gson().fromJson(item.toString(), NavigationEntry.class);
                entry.setTrackingId(id);
                return entry;
            } catch (JSONException e) {
                CrashReporter.recordException(e);
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * Unlike getNavigationItem, the menu gets the remapped id, so the summary menu asked for in
     * compatibility mode has id "menu.customer.accounts_cashtransfer".
     */
    @Nullable
    public NavigationMenu getNavigationMenu(String id) {
        if (menusJson != null) {
            try {
                JSONObject menu = menusJson.getJSONObject(compatibilityVersionNavigation(id));
                NavigationMenu menu1 = new Gson().fromJson(menu.toString(), NavigationMenu.class);
                menu1.setId(compatibilityVersionNavigation(id));
                return menu1;
            } catch (JSONException e) {
                CrashReporter.recordException(e);
                return null;

            }
        } else {
            return null;
        }
    }

    /**
     * Sends a metric with the feature id and the sso and external flags, then a page view. The
     * page is "ext.www" for external links, and otherwise "ext.www_authenticated::" followed by
     * the tracking id.
     */
    private void sendExternalNavigatorTrackingLogs(@NonNull String trackingId, boolean isLoggued, boolean isExternalLink) {
        Bundle bundle = new Bundle();
        bundle.putString("featureLink", trackingId);
        bundle.putString("sso", AnalyticsManager.toFlag(isLoggued));
        bundle.putString("externalUrl", AnalyticsManager.toFlag(isExternalLink));
        BaseApplication.getDeviceInfo().trackResourceWithBundle(
                R.string.metric_open_external_browser,
                trackingId,
                bundle
        );
        if (isExternalLink) {
            AtInternetTracker.INSTANCE.trackPage("ext.www", "");
        } else {
            AtInternetTracker.INSTANCE.trackPage("ext.www_authenticated" + "::" + trackingId, "");
        }
    }

    /**
     * With forceSso, SsoRedirect builds the URL from the API base URL, the web URL, the current
     * access token, pageType, featureId and params; otherwise the web URL is used as is. A null
     * link is reported as an IllegalStateException and gives null. activity must be set and
     * featureId non-null.
     */
    public Uri getSsoAndTreatedUrl(@Nullable ActionLink actionLink, String pageType, boolean forceSso) {
        String urlToLoad;
        if (actionLink != null) {
            String baseUrl = actionLink.getWeb();
            String featureId = actionLink.getFeatureId();
            JsonObject parameters = new JsonObject();

            if (actionLink.getApi() != null && actionLink.getApi().getParams() != null) {
                parameters = actionLink.getApi().getParams();
            }

            if (forceSso) {
                urlToLoad = SsoRedirect.buildFeatureUrl(
                        ApiConfig.INSTANCE.getBaseUrl(),
                        baseUrl,
                        UserAgentApiConfig.INSTANCE.getClient().getAccessToken().toString(),
                        pageType,
                        featureId,
                        parameters
                );
            } else {
                urlToLoad = baseUrl;
            }

            activity.suppressRedirect = true;
            // A feature id starting with "ext." counts as an external link for tracking.
            sendExternalNavigatorTrackingLogs(featureId, forceSso, featureId.startsWith("ext."));
        } else {
            CrashReporter.recordException(new IllegalStateException());
            return null;
        }
        return Uri.parse(urlToLoad);
    }

    public void loadCustomTabs(@Nullable ActionLink actionLink, String pageType) {
        loadCustomTabs(actionLink, pageType, true);
    }

    public void loadCustomTabsWithoutSso(@Nullable ActionLink actionLink, String pageType) {
        loadCustomTabs(actionLink, pageType, false);
    }

    private void loadCustomTabs(@Nullable ActionLink actionLink, String pageType, boolean isSsoEnable) {
        Uri uri = getSsoAndTreatedUrl(actionLink, pageType, isSsoEnable);
        if (uri == null) return;
        // Started for a result with request code 100.
        activity.startActivityForResult(
                BrowserWebviewActivity.newIntent(uri, activity.getBaseContext()),
                100
        );
    }

    /**
     * set data to use
     *
     * @param json data
     */
    public void setData(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            // userFlags, menus and items are replaced only when their key is present, so a
            // document without "items" keeps the previous items. A failure after an earlier field
            // was assigned leaves that field updated.
            if (jsonObject.has("userFlags")) {
                TypeToken<ArrayList<String>> token = new TypeToken<ArrayList<String>>() {
                };
                userFlags = new Gson().fromJson(jsonObject.getJSONArray("userFlags").toString(), token.getType());
            }
            if (jsonObject.has("menus")) {
                menusJson = jsonObject.getJSONObject("menus");
            }
            if (jsonObject.has("items")) {
                itemsJson = jsonObject.getJSONObject("items");
            }
            // The raw text is saved only after it has been parsed.
            PreferencesStore.putString(PreferenceKey.NAVIGATION_JSON_DATA, json);
        } catch (JSONException e) {
            CrashReporter.recordException(e);
            // Reloads the last stored string, which was saved only after it parsed; setDefaultData
            // resets it to "{}" when it is not valid JSON.
            setDefaultData();
        }
        // If menus are still unset, compatibilityEnable keeps its value. Otherwise it is true
        // exactly when the menus lack the summary menu.
        if (menusJson == null) return;
        compatibilityEnable = menusJson.optJSONObject("menu.customer.accounts_cashtransfer_summary") == null;
    }

    /**
     * reloads the stored navigation data, resetting it to an empty object when it is not valid JSON
     */
    public void setDefaultData() {
        String json = PreferencesStore.getString(PreferenceKey.NAVIGATION_JSON_DATA, "{}");
        try {
            // Parsed only to check the stored text before handing it to setData.
            JSONObject jsonObject = new JSONObject(json);
            setData(json);
        } catch (JSONException jsonIntent) {
            PreferencesStore.putString(PreferenceKey.NAVIGATION_JSON_DATA, "{}");
            CrashReporter.recordException(jsonIntent);
        }
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}
