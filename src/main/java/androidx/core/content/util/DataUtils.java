package androidx.core.content.util;

import androidx.core.content.c.a;

import java.util.Date;

/** Readable names of the formatting helpers of {@link a}. */
public final class DataUtils {
    private DataUtils() {
    }

    public static String formatValue(double value) {
        return a.m0(value);
    }

    public static String getFormattedCurrencySymbol(String currency) {
        return a.b1(currency);
    }

    public static String formatIban(String iban) {
        return a.p0(iban);
    }

    public static Date parseDate(String value, String pattern) {
        return a.W2(value, pattern);
    }
}
