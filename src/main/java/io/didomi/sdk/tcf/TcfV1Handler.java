/*
 * Writes and clears consent data in SharedPreferences under the IAB TCF v1 keys prefixed
 * IABConsent_. saveConsent maps the enabled purposes and vendors of a ConsentToken to integer IAB
 * ids and encodes them with the v1 VendorConsentBuilder into a Base64 consent string. It stores
 * that string together with two bit strings built by TcfUtils.toBitString. clearConsent marks a
 * CMP as present and deletes the TCF v2 keys; setSubjectToGdpr stores the flag as "1" or "0". All
 * state lives in the SharedPreferences passed in.
 */
package io.didomi.sdk.tcf;

import android.content.SharedPreferences;
import android.util.Base64;

import com.iab.gdpr_android.consent.implementation.v1.VendorConsentBuilder;

import io.didomi.sdk.ConsentToken;
import io.didomi.sdk.Logger;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.VendorList;
import io.didomi.sdk.restriction.PublisherRestriction;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handler for TCF v1 data.
 */
public class TcfV1Handler implements TcfStorage {
    @Override
    public int getVersion() {
        return 1;
    }

    public TcfV1Handler() {
        Logger.info("Enabling support for TCFv1");
    }

    @Override
    public void setSubjectToGdpr(SharedPreferences preferences, boolean subjectToGdpr) {
        String consentValue = subjectToGdpr ? "1" : "0";

        // Writes only when the key is missing or holds the other value, so repeated calls with the
        // same flag commit nothing. For example, a stored "1" with subjectToGdpr true does
        // nothing.
        if (!preferences.contains("IABConsent_SubjectToGDPR") || !preferences.getString("IABConsent_SubjectToGDPR", "").equals(consentValue)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("IABConsent_SubjectToGDPR", consentValue);
            editor.apply();
        }
    }

    @Override
    public String getConsentString(SharedPreferences sharedPreferences) {
        // Returns null when no consent string has been saved yet.
        return sharedPreferences.getString("IABConsent_ConsentString", null);
    }

    @Override
    public void saveConsent(SharedPreferences sharedPreferences, int maxVendorId, int cmpVersion, ConsentToken consentToken, AppConfiguration configuration, VendorList vendorList, List<PublisherRestriction> publisherRestrictions, String languageCode) {
        try {
            // Purposes without an IAB id are skipped, and the set removes duplicate ids.
            HashSet<String> iabPurposeIds = new HashSet<>();

            Map<String, Purpose> purposeMap = consentToken.getEnabledPurposes();

            for (Purpose purpose : purposeMap.values()) {
                if (purpose.getIabId() != null) {
                    iabPurposeIds.add(purpose.getIabId());
                }
            }

            HashSet<String> iabVendorIds = new HashSet<>();

            Map<String, Vendor> vendorMap = consentToken.getEnabledVendors();

            for (Vendor vendor : vendorMap.values()) {
                // An IAB vendor's own id is used directly. Other vendors are included only when
                // they carry an IAB id and are left out otherwise.
                if (vendor.isIABVendor()) {
                    iabVendorIds.add(vendor.getId());
                } else if (vendor.getIabId() != null) {
                    iabVendorIds.add(vendor.getIabId());
                }
            }

            HashSet<Integer> intPurposeIds = new HashSet<>();
            for (String purposeId : iabPurposeIds) {
                // Each id must parse as an integer. A non-numeric id throws NumberFormatException,
                // which is caught below, so nothing is written for that save. Ids such as "01" and
                // "1" collapse into one entry here.
                intPurposeIds.add(Integer.parseInt(purposeId));
            }

            HashSet<Integer> intVendorIds = new HashSet<>();
            for (String vendorId : iabVendorIds) {
                intVendorIds.add(Integer.parseInt(vendorId));
            }

            // The token's created and updated dates become the record's creation and last-update
            // times.
            String consentString = buildConsentString(consentToken.getCreated(), consentToken.getUpdated(), maxVendorId, cmpVersion, intPurposeIds, intVendorIds);
            // All three keys are written in one editor, and only when encoding produced a
            // non-empty string.
            if (consentString.length() > 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("IABConsent_ConsentString", consentString);
                // The purpose bits are fixed at 20 positions, so purpose ids above 20 appear only
                // in the consent string. For example, purposes {1,3} give "10100000000000000000".
                editor.putString("IABConsent_ParsedPurposeConsents", TcfUtils.toBitString(intPurposeIds, 20));
                // One character per vendor id from 1 to maxVendorId. A maxVendorId of 0 yields an
                // empty string; a negative one throws, and the exception is caught below.
                editor.putString("IABConsent_ParsedVendorConsents", TcfUtils.toBitString(intVendorIds, maxVendorId));
                editor.apply();
            }
        } catch (Exception e) {
            // Any failure, including parse or encoding errors, is logged before apply runs, so the
            // stored values stay unchanged.
            Logger.error("Unable to save the IAB consent information to shared preferences", e);
        }
    }

    /**
     * Builds a v1 consent record from the dates and id sets and returns it Base64-encoded. The
     * value passed to saveConsent as cmpVersion arrives here as cmpId and is written as the vendor
     * list version.
     */
    private String buildConsentString(Date cookieCreated, Date lastUpdate, int maxVendorId, int cmpId, Set<Integer> purposeConsents, Set<Integer> vendorConsents) {
        VendorConsentBuilder builder = new VendorConsentBuilder();
        builder.withConsentRecordCreatedOn(cookieCreated);
        builder.withConsentRecordLastUpdatedOn(lastUpdate);
        builder.withConsentScreenID(0);
        builder.withMaxVendorId(maxVendorId);
        builder.withVendorListVersion(cmpId);
        builder.withCmpID(7);
        builder.withCmpVersion(1);
        builder.withConsentLanguage("en");
        builder.withAllowedPurposeIds(purposeConsents);
        builder.withVendorEncodingType(0);
        builder.withBitField(vendorConsents);
        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the result is a URL-safe string
        // with no line breaks and no trailing '='.
        return Base64.encodeToString(builder.build().toByteArray(), 11);
    }

    @Override
    public void clearConsent(SharedPreferences sharedPreferences) {
        // A null preferences object makes this method do nothing.
        if (sharedPreferences != null) {

            // Sets CMPPresent to true only when the key is absent, so an existing value, even
            // false, is left as it is.
            if (!sharedPreferences.contains("IABConsent_CMPPresent")) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("IABConsent_CMPPresent", true);
                editor.apply();
            }

            // Remove the TCF v2 keys from the preferences
            String[] keys = new String[] { "IABTCF_CmpSdkID",
                    "IABTCF_CmpSdkVersion",
                    "IABTCF_PolicyVersion",
                    "IABTCF_gdprApplies",
                    "IABTCF_PublisherCC",
                    "IABTCF_PurposeOneTreatment",
                    "IABTCF_UseNonStandardStacks",
                    "IABTCF_TCString",
                    "IABTCF_VendorConsents",
                    "IABTCF_VendorLegitimateInterests",
                    "IABTCF_PurposeConsents",
                    "IABTCF_PurposeLegitimateInterests",
                    "IABTCF_SpecialFeaturesOptIns",
                    "IABTCF_PublisherConsent",
                    "IABTCF_PublisherLegitimateInterests",
                    "IABTCF_PublisherCustomPurposesConsents",
                    "IABTCF_PublisherCustomPurposesLegitimateInterests",
            };
            // Removes only the keys that exist, applying all the removals in one batch.
            TcfUtils.removeKeys(sharedPreferences, keys);
        }
    }


}
