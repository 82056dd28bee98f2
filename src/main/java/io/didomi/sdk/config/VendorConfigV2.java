/*
 * Holds a TCF v2 master vendor configuration parsed by Gson. Unlike VendorConfigV1, it reads
 * purposes from the purposesV2 key and carries special features from the JSON.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.model.SpecialFeature;

import java.util.ArrayList;
import java.util.Collection;

public class VendorConfigV2 implements VendorConfig {
    /**
     * The empty defaults apply only when a key is absent; an explicit JSON null replaces them with
     * null.
     */
    @SerializedName("vendors") Collection<Vendor> vendors = new ArrayList<Vendor>();
    /**
     * loadMasterConfig reads the same asset file for both versions, and each class picks its own
     * purposes key from it.
     */
    @SerializedName("purposesV2") Collection<Purpose> purposes = new ArrayList<Purpose>();
    @SerializedName("specialFeatures") Collection<SpecialFeature> specialFeatures = new ArrayList<SpecialFeature>();
    @SerializedName("gdprCountryCodes") public Collection<String> gdprCountryCodes = new ArrayList<String>();
    @SerializedName("languages") public VendorConfig.LanguageSettings languages = new VendorConfig.LanguageSettings();

    public Collection<Vendor> getVendors() {
        return vendors;
    }

    public Collection<String> getGdprCountryCodes() {
        return gdprCountryCodes;
    }

    public Collection<SpecialFeature> getSpecialFeatures() {
        return specialFeatures;
    }

    public VendorConfig.LanguageSettings getLanguages() {
        return languages;
    }

    public Collection<Purpose> getPurposes() {
        return purposes;
    }
}
