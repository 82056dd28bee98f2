/*
 * Looks up string resources named "didomi_<key>" in a chosen language. It keeps a Resources object
 * built from a copy of the base configuration with that locale set. The constructor builds it
 * once. getLocalizedString rebuilds it only when the requested language differs from the stored
 * language code.
 */
package io.didomi.sdk.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import io.didomi.sdk.ApiEventHelper;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizedResources {

    private final Resources baseResources;
    private final String packageName;
    private Resources localizedResources;

    private String language;

    public LocalizedResources(
            Resources baseResources,
            ApiEventHelper contextHelper,
            String language
    ) {
        Intrinsics.checkNotNullParameter(baseResources, "baseResources");
        Intrinsics.checkNotNullParameter(contextHelper, "contextHelper");

        this.baseResources = baseResources;
        // The package name is read once and later scopes getIdentifier to this package.
        packageName = contextHelper.getPackageName();
        applyLocale(language);
    }

    private void applyLocale(String language) {
        Configuration conf = new Configuration(baseResources.getConfiguration());

        // A null or empty language falls back to the device's default locale.
        boolean z = language == null || language.length() == 0;

        if (!z) {
            conf.locale = new Locale(language);
        } else {
            conf.locale = Locale.getDefault();
        }

        localizedResources = new Resources(
                baseResources.getAssets(),
                baseResources.getDisplayMetrics(),
                conf
        );

        Locale locale = conf.locale;
        Intrinsics.checkNotNullExpressionValue(locale, "conf.locale");
        // Locale normalizes the code, so "EN" is stored as "en" and a null input stores the
        // default's code. getLocalizedString compares against this stored code, so passing null or
        // different casing rebuilds the resources on each call.
        this.language = locale.getLanguage();
    }

    public final String getLocalizedString(
            String key,
            String language
    ) {
        if (!Intrinsics.areEqual(language, this.language)) {
            applyLocale(language);
        }

        // For example, key "save" becomes resource name "didomi_save".
        final String format = "didomi_%s";
        Object[] objArr = {key};
        String resourceName = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(resourceName, "java.lang.String.format(format, *args)");

        if (localizedResources == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            throw null;
        }

        // An identifier of 0 means no such string exists, and the method then returns null instead
        // of throwing.
        int identifier = localizedResources.getIdentifier(resourceName, "string", packageName);

        String text = null;
        if (identifier != 0) {
            if (localizedResources == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resources");
                throw null;
            }

            text = localizedResources.getString(identifier);
        }

        return text;
    }
}
