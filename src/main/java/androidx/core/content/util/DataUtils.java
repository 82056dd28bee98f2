package androidx.core.content.util;

import java.util.Date;

/** The formatting helpers of {@link AppUtils} under the same names. */
public final class DataUtils {
    private DataUtils() {
    }

    public static String formatValue(double value) {
        return AppUtils.formatValue(value);
    }

    public static String getFormattedCurrencySymbol(String currency) {
        return AppUtils.getFormattedCurrencySymbol(currency);
    }

    public static String formatIban(String iban) {
        return AppUtils.formatIban(iban);
    }

    public static Date parseDate(String value, String pattern) {
        return AppUtils.parseDate(value, pattern);
    }
}
