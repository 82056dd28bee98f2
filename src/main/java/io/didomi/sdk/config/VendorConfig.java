/*
 * Defines the common view of the master vendor configuration that VendorConfigV1 and
 * VendorConfigV2 implement. It also holds two static maps between IAB purpose ids and internal
 * ids, which VendorIdMapper fills and then shares.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.model.SpecialFeature;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public interface VendorConfig {
    Collection<Vendor> getVendors();
    Collection<Purpose> getPurposes();
    Collection<String> getGdprCountryCodes();
    VendorConfig.LanguageSettings getLanguages();

    Collection<SpecialFeature> getSpecialFeatures();

    /**
     * Interface fields are implicitly final, but these maps stay mutable and are shared by every
     * caller. The first configuration that gets mapped decides their contents.
     */
    public static Map<String, String> iabIdToId = new HashMap<>();
    public static Map<String, String> idToIabId = new HashMap<>();

    /**
     * Holds the language settings read from JSON. Missing values default lazily to "en" and an
     * empty set, and these are stored back so later calls return the same objects.
     */
    public class LanguageSettings {
        @SerializedName(value = "default") private String defaultLanguage;
        @SerializedName("available") private Set<String> availableLanguages;

        public Set<String> getAvailableLanguages() {
            if (this.availableLanguages == null) {
                this.availableLanguages = new HashSet<>();
            }
            return this.availableLanguages;
        }

        public String getDefaultLanguage() {
            if (this.defaultLanguage == null) {
                this.defaultLanguage = "en";
            }
            return this.defaultLanguage;
        }
    }
}
