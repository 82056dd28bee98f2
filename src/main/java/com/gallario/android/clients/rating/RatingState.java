/*
 * Holds the remote settings that gate the love funnel: count sets how rarely it shows, features
 * lists the triggers allowed to show it, and enabled switches it on. getInstance hands out one
 * object stored through AppComponents for the remote config.
 */
package com.gallario.android.clients.rating;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;

import java.util.List;

public class RatingState {

    /**
     * When AppComponents has no mapper for the remote config, an empty instance is stored first;
     * the method then returns whatever AppComponents holds.
     */
    public static RatingState getInstance() {
        if (AppComponents.getResponseMapper(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setResponseMapper(BaseApplication.getRemoteConfig(), new RatingState());
        }
        return  AppComponents.getResponseMapper(BaseApplication.getRemoteConfig());
    }

    /**
     * The defaults are count 0, features null and enabled false, which keep the funnel hidden
     * until the setters fill them in.
     */
    private int count;
    private List<String> features;
    private boolean enabled;

    public int getCount() {
        return this.count;
    }

    public List<String> getFeatures() {
        return this.features;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
