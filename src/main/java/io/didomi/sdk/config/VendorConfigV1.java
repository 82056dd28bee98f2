/*
 * Holds a TCF v1 master vendor configuration parsed by Gson, with purposes read from the purposes
 * key and no special features. The field initializers leave empty collections when the JSON omits
 * a key, since Gson builds the object through the class's no-argument constructor.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.model.SpecialFeature;

import java.util.ArrayList;
import java.util.Collection;

public class VendorConfigV1 implements VendorConfig{
    @SerializedName("vendors") Collection<Vendor> vendors = new ArrayList<Vendor>();
    @SerializedName("purposes") Collection<Purpose> purposes = new ArrayList<Purpose>();
    @SerializedName("gdprCountryCodes") public Collection<String> gdprCountryCodes = new ArrayList<String>();
    @SerializedName("languages") public VendorConfig.LanguageSettings languages = new VendorConfig.LanguageSettings();

    public Collection<Vendor> getVendors() {
        return vendors;
    }

    public Collection<String> getGdprCountryCodes() {
        return gdprCountryCodes;
    }

    public VendorConfig.LanguageSettings getLanguages() {
        return languages;
    }

    public Collection<Purpose> getPurposes() {
        return purposes;
    }

    /**
     * Returns a new empty list on each call, so additions to it are not kept.
     */
    public Collection<SpecialFeature> getSpecialFeatures() {
        return SpecialFeatureDefaults.createEmptySpecialFeatures(this);
    }
}
