package io.didomi.sdk.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.R;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.ConfigLoader;

import k.b0.c.q;

/**
 * Helper class to bind the app header data.
 */
public final class AppHeaderHelper {

    private AppHeaderHelper() {
        // Hides the default constructor
    }

    /**
     * Binds the app logo and name.
     */
    public static void bindAppHeader(View view, String appName) {
        q.f(view, "view");
        q.f(appName, "appName");
        ImageView logoView = view.findViewById(R.id.app_logo);
        TextView appNameView = view.findViewById(R.id.app_title);

        Didomi didomi = Didomi.getInstance();
        q.e(didomi, "Didomi.getInstance()");
        int logoId = didomi.getLogoResourceId();

        // A zero resource id means no logo was configured, so the text name is shown instead;
        // otherwise the logo replaces the name.
        if (logoId == 0) {
            q.e(logoView, "logoView");

            logoView.setVisibility(View.GONE);

            q.e(appNameView, "appNameView");

            appNameView.setText(appName);
        } else {
            // With a logo present, the app name text is hidden and appName is not written to the
            // view.
            logoView.setImageResource(logoId);

            q.e(appNameView, "appNameView");

            appNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the translated preferences title when it is non-empty, falling back to the
     * configured app name otherwise.
     */
    public static String getAppName(
            ConfigLoader configurationRepository,
            LanguagesHelper languagesHelper
    ) {
        q.f(configurationRepository, "configurationRepository");
        q.f(languagesHelper, "languagesHelper");

        AppConfiguration appConfiguration = configurationRepository.getCachedConfig();
        q.e(appConfiguration, "configurationRepository.appConfiguration");
        AppConfiguration.App app = appConfiguration.getApp();
        q.e(app, "configurationRepository.appConfiguration.app");
        String appName = app.getName();
        AppConfiguration appConfiguration2 = configurationRepository.getCachedConfig();
        q.e(appConfiguration2, "configurationRepository.appConfiguration");
        AppConfiguration.PreferencesConfiguration preferences = appConfiguration2.getPreferences();
        q.e(
                preferences,
                "configurationRepository.…Configuration.preferences"
        );
        AppConfiguration.PreferencesConfiguration.PreferencesContent content =
                preferences.getContent();
        q.e(content, "configurationRepository.…ation.preferences.content");
        String translatedAppName = languagesHelper.translate(content.getTitle());
        // An empty translation falls back to the app name from the cached configuration.
        if (!(translatedAppName.length() == 0)) {
            appName = translatedAppName;
        } else {
            q.e(appName, "appName");
        }

        return appName;
    }

}
