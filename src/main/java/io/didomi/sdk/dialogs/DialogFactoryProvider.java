/*
 * Chooses the DialogFactory the SDK uses. The TV factory is picked only when the configuration's
 * test flag allows the TV UI and the system UiModeManager reports a television mode type. In every
 * other case the phone factory is picked, and it is given the configuration.
 */
package io.didomi.sdk.dialogs;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import io.didomi.sdk.Logger;
import io.didomi.sdk.config.AppConfiguration;

/**
 * Provides DialogFactory implementation depending on the app configuration (phone or TV).
 */
public final class DialogFactoryProvider {

    private final Context context;

    private final AppConfiguration appConfiguration;

    public DialogFactoryProvider(Context context, AppConfiguration appConfiguration) {
        this.context = context;
        this.appConfiguration = appConfiguration;
    }

    public final DialogFactory createDialogFactory() {
        // The flag is checked first, so the system service is queried only when the TV UI is
        // allowed.
        boolean isTvDeployment = appConfiguration.getApp().isTestAllowAndroidTVUI();
        if (isTvDeployment && isTvDeploymentMode()) {
            return new TvDialogFactory();
        }
        return new PhoneDialogFactory(appConfiguration);
    }

    /**
     * Returns true if Android is set up as a TV deployment mode.
     */
    private boolean isTvDeploymentMode() {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Stays UNDEFINED when the service is unavailable, so a null manager yields false and the
        // phone factory is chosen.
        int uiModeType = Configuration.UI_MODE_TYPE_UNDEFINED;
        if (uiModeManager != null) {
            uiModeType = uiModeManager.getCurrentModeType();
            Logger.log("Current UI Mode : " + uiModeType, null, 2);
        }
        return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
