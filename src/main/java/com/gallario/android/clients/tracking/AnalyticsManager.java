package com.gallario.android.clients.tracking;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.gallario.android.clients.core.BaseApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

/**
 * Builds Firebase events from string resources or raw names and passes them to FirebaseTracker.
 */
public class AnalyticsManager {

    private FirebaseTracker firebaseTracker;
    private Context context;

    public AnalyticsManager(Context context) {
        // result unused
        new HashMap<>();
        this.context = context;
        this.firebaseTracker = new FirebaseTracker(context);
    }

    public static AnalyticsManager getInstance() {
        return BaseApplication.getDeviceInfo();
    }

    /**
     * Uses a fresh Bundle, so the resource event carries only the keys FirebaseTracker adds.
     */
    public void trackResource(int resId, String screenName) {
        trackResourceWithBundle(resId, screenName, new Bundle());
    }

    /**
     * @param resId        ressource trouvée dans R.string
     * @param screenName nom de l'écran
     */
    public void trackResourceWithBundle(int resId, String screenName, Bundle bundle) {
        // A missing resource leaves the name empty, so sendEvent skips the event because it
        // neither ends with "NGA" nor is non-empty.
        String eventName = "";
        try {
            eventName = context.getString(resId);
        } catch (Resources.NotFoundException e) {
        }

        firebaseTracker.sendEvent(eventName, screenName, bundle);
    }

    /**
     * @param eventName  Nom de l'évenement à spécifier dans NGA
     * @param screenName nom de l'écran
     */
    public void logEvent(String eventName, String screenName, Bundle bundle) {
        firebaseTracker.sendEvent(eventName, screenName, bundle);
    }

    /**
     * Envoie un event standard de connection
     *
     * @param loginMethod méthode de connexion
     * @param success     connexion OK ?
     * @param screenName nom de l'écran
     */
    public void trackLogin(String loginMethod, boolean success, String screenName, Bundle bundle) {
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, success);
        bundle.putString(FirebaseAnalytics.Param.METHOD, loginMethod);

        firebaseTracker.sendEvent(FirebaseAnalytics.Event.LOGIN, screenName, bundle);
    }

    /**
     * Envoie un event standard de recherche
     *
     * @param searchTerm mot rechercé
     * @param screenName nom de l'écran
     */
    public void trackSearch(String searchTerm, String screenName, Bundle bundle) {
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm);
        firebaseTracker.sendEvent(FirebaseAnalytics.Event.SEARCH, screenName, bundle);
    }

    /**
     * Encodes true as "1" and false as "0" for use as parameter values.
     */
    public static String toFlag(boolean value) {
        return value ? "1" : "0";
    }

}
