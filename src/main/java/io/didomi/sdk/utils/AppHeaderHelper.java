/*
 * Fills an app header view with either a logo or a text name, and works out which name to show.
 * bindAppHeader reads the logo resource id from the Didomi singleton, fills one of the two views
 * and hides the other. getAppName reads the cached configuration twice and prefers the translated
 * preferences title. When that translation is empty, it falls back to the configured app name.
 */
package io.didomi.sdk.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.R;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.ConfigLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class to bind the app header data.
 */
public final class AppHeaderHelper {

    /**
     * Private constructor keeps this a static-only helper.
     */
    private AppHeaderHelper() {
        // Hides the default constructor
    }

    /**
     * Binds the app logo and name.
     */
    public static void bindAppHeader(View view, String appName) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(appName, "appName");
        // Both views are looked up by id inside the given view; if an id is missing the result is
        // null and the later checks or calls on it throw.
        ImageView logoView = view.findViewById(R.id.app_logo);
        TextView appNameView = view.findViewById(R.id.app_title);

        Didomi didomi = Didomi.getInstance();
        Intrinsics.checkNotNullExpressionValue(didomi, "Didomi.getInstance()");
        int logoId = didomi.getLogoResourceId();

        // A logo id of 0 means no logo is set, so the logo view is hidden and the name is shown as
        // text. Otherwise the logo image is set and the title view is hidden, and appName is not
        // used on that path.
        if (logoId == 0) {
            Intrinsics.checkNotNullExpressionValue(logoView, "logoView");

            logoView.setVisibility(View.GONE);

            Intrinsics.checkNotNullExpressionValue(appNameView, "appNameView");

            appNameView.setText(appName);
        } else {
            logoView.setImageResource(logoId);

            Intrinsics.checkNotNullExpressionValue(appNameView, "appNameView");

            appNameView.setVisibility(View.GONE);
        }
    }

    public static String getAppName(
            ConfigLoader configurationRepository,
            LanguagesHelper languagesHelper
    ) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        Intrinsics.checkNotNullParameter(languagesHelper, "languagesHelper");

        // Each cached-config read, and the app, preferences and content objects taken from it,
        // must be non-null or the checks throw.
        AppConfiguration appConfiguration = configurationRepository.getCachedConfig();
        Intrinsics.checkNotNullExpressionValue(appConfiguration, "configurationRepository.appConfiguration");
        AppConfiguration.App app = appConfiguration.getApp();
        Intrinsics.checkNotNullExpressionValue(app, "configurationRepository.appConfiguration.app");
        String appName = app.getName();
        AppConfiguration appConfiguration2 = configurationRepository.getCachedConfig();
        Intrinsics.checkNotNullExpressionValue(appConfiguration2, "configurationRepository.appConfiguration");
        AppConfiguration.PreferencesConfiguration preferences = appConfiguration2.getPreferences();
        Intrinsics.checkNotNullExpressionValue(
                preferences,
                "configurationRepository.…Configuration.preferences"
        );
        AppConfiguration.PreferencesConfiguration.PreferencesContent content =
                preferences.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "configurationRepository.…ation.preferences.content");
        // An empty translation keeps the configured name: for example, a translated title ""
        // returns app.getName(), while "Privacy" returns "Privacy".
        String translatedAppName = languagesHelper.translate(content.getTitle());
        if (!(translatedAppName.length() == 0)) {
            appName = translatedAppName;
        } else {
            // The fallback name is checked for null only on this path.
            Intrinsics.checkNotNullExpressionValue(appName, "appName");
        }

        return appName;
    }

}
