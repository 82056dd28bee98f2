/*
 * Holds one shared regex that accepts exactly two ASCII letters in either case, e.g. "en" or "FR",
 * and rejects "eng" or "e1".
 */
package io.didomi.sdk.utils;

import kotlin.text.Regex;

public final class LanguageCodeValidator {
    public static final LanguageCodeValidator instance = null;
    private static final Regex languageCodePattern = new Regex("^[A-Za-z]{2}$");

    private LanguageCodeValidator() {
        // Hides default constructor
    }

    public static final Regex getLanguageCodePattern() {
        return languageCodePattern;
    }
}
