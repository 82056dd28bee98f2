package androidx.core.content.util;

import androidx.core.content.c.a;

import java.util.Date;

/** Readable names of the formatting helpers of {@link a}. */
public final class DataUtils {
    private DataUtils() {
    }

    public static String formatValue(double value) {
        return a.formatValue(value);
    }

    public static String getFormattedCurrencySymbol(String currency) {
        return a.getFormattedCurrencySymbol(currency);
    }

    public static String formatIban(String iban) {
        return a.formatIban(iban);
    }

    public static Date parseDate(String value, String pattern) {
        return a.parseDate(value, pattern);
    }
}
