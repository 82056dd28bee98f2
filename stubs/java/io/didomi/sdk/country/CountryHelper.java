// Stand-in for the consent SDK's country helper (io.didomi.sdk.country.CountryHelper, not served by any registry).
package io.didomi.sdk.country;

import java.util.Arrays;
import java.util.Locale;

public final class CountryHelper {
    private static final CountryHelper INSTANCE = new CountryHelper();

    public static CountryHelper getInstance() { return INSTANCE; }

    /** An ISO 3166 two-letter code, in any case. */
    public boolean isValidCountryCode(String code) {
        return code != null && Arrays.asList(Locale.getISOCountries()).contains(code.toUpperCase(Locale.ROOT));
    }
}
