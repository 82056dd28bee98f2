/*
 * Encodes a consent token as an IAB TCF v2 consent string and stores it, along with bit strings
 * per field, in SharedPreferences under IABTCF_ keys. saveConsent turns enabled purposes, special
 * features and vendors into integer IAB ids through filterPurposeIds and filterVendorIds. It also
 * turns publisher restrictions into encoder entries, fills a TCStringEncoder builder, and writes
 * the encoded string and the toBitString outputs through one editor apply. clearConsent records
 * this writer's CMP id and version and removes older IABConsent_ keys, and setSubjectToGdpr stores
 * the GDPR flag as 1 or 0. The CMP id, version and field counts are fixed in the constructor.
 */
package io.didomi.sdk.tcf;

import android.content.SharedPreferences;

import com.iabtcf.encoder.PublisherRestrictionEntry;
import com.iabtcf.encoder.TCStringEncoder;

import io.didomi.sdk.ConsentToken;
import io.didomi.sdk.Logger;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.VendorList;
import io.didomi.sdk.restriction.PublisherRestriction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class TcfV2Writer implements TcfStorage {
    private final int cmpId;
    private final int cmpVersion;
    private final int purposeCount;
    private final int specialFeatureCount;
    private final int tcfVersion;

    /**
     * These values are written both into the TC string and, for cmpId and cmpVersion, into the
     * IABTCF_CmpSdk keys by clearConsent; changing them changes both.
     */
    public TcfV2Writer() {
        this.cmpId = 7;
        this.cmpVersion = 1;
        this.tcfVersion = 2;
        // Set the lengths of the bit strings: special feature opt-ins get 12 characters and both
        // purpose strings get 24.
        this.specialFeatureCount = 12;
        this.purposeCount = 24;
        Logger.info("Enabling support for TCFv2", null, 2);
    }

    @Override // io.didomi.sdk.tcf.TcfStorage
    public void saveConsent(SharedPreferences sharedPreferences, int internalVersion, int v2Version, ConsentToken consentToken, AppConfiguration appConfiguration, VendorList vendorList, List<PublisherRestriction> publisherRestrictions, String languageCode) {
        // A null preferences object ends the call with nothing written; the other arguments,
        // including consentToken, are not checked for null.
        if (sharedPreferences == null) {
            return;
        }
        // Special features and consent purposes come from the same enabled purposes map, split by
        // each purpose's isSpecialFeature flag.
        List<Integer> specialFeatureIds = filterPurposeIds(consentToken.getEnabledPurposes().values(), true);
        List<Integer> purposeConsentIds = filterPurposeIds(consentToken.getEnabledPurposes().values(), false);
        // Legitimate-interest ids use only non-special-feature purposes.
        List<Integer> purposeLegitimateInterestIds = filterPurposeIds(consentToken.getEnabledLegitimatePurposes().values(), false);
        List<Integer> vendorConsentIds = filterVendorIds(consentToken.getEnabledVendors().values());
        List<Integer> vendorLegitimateInterestIds = filterVendorIds(consentToken.getEnabledLegitimateVendors().values());
        List<PublisherRestrictionEntry> publisherRestrictionEntries = new ArrayList<>();
        // A restriction flagged as a special feature, or one whose TC string vendor set is null or
        // empty, adds no entry; each other restriction becomes one entry with its purpose IAB id,
        // restriction type and all its vendor ids.
        for (PublisherRestriction publisherRestriction : publisherRestrictions) {
            PublisherRestrictionEntry publisherRestrictionEntry = null;
            if (!publisherRestriction.isSpecialFeature()) {
                Set<Integer> tcStringVendorIds = publisherRestriction.getTcStringVendorIds();
                if (!(tcStringVendorIds == null || tcStringVendorIds.isEmpty())) {
                    PublisherRestrictionEntry.Builder newBuilder = PublisherRestrictionEntry.newBuilder()
                            .purposeId(publisherRestriction.getPurposeIabId())
                            .restrictionType(publisherRestriction.getRestrictionType());
                    publisherRestrictionEntry = newBuilder.addVendor(new SetIntIterable(tcStringVendorIds)).build();
                }
            }
            if (publisherRestrictionEntry != null) {
                publisherRestrictionEntries.add(publisherRestrictionEntry);
            }
        }
        AppConfiguration.App app = appConfiguration.getApp();
        String country = app.getCountry();
        Date created = consentToken.getCreated();
        Date updated = consentToken.getUpdated();
        int version = vendorList.getVersion();
        int tcfPolicyVersion = vendorList.getTcfVersion();
        // The created and updated dates of the token become the TC string timestamps, and
        // vendorList supplies the vendor list version and policy version; consentScreen is 0, the
        // string is service specific, and non-standard stacks and purpose one treatment are off.
        TCStringEncoder.Builder tcStringBuilder = TCStringEncoder.newBuilder().version(this.tcfVersion).created(created.toInstant())
                .lastUpdated(updated.toInstant()).cmpId(this.cmpId).cmpVersion(this.cmpVersion).consentScreen(0)
                .consentLanguage(languageCode).vendorListVersion(version).tcfPolicyVersion(tcfPolicyVersion)
                .isServiceSpecific(true).useNonStandardStacks(false).purposeOneTreatment(false).publisherCC(country);
        // Ids were already made distinct by the filter methods, so each id is added to the builder
        // once.
        for (Number specialFeatureId : specialFeatureIds) {
            tcStringBuilder.addSpecialFeatureOptIns(specialFeatureId.intValue());
        }
        for (Number purposeId : purposeConsentIds) {
            tcStringBuilder.addPurposesConsent(purposeId.intValue());
        }
        for (Number purposeId : purposeLegitimateInterestIds) {
            tcStringBuilder.addPurposesLITransparency(purposeId.intValue());
        }
        for (Number vendorId : vendorConsentIds) {
            tcStringBuilder.addVendorConsent(vendorId.intValue());
        }
        for (Number vendorId : vendorLegitimateInterestIds) {
            tcStringBuilder.addVendorLegitimateInterest(vendorId.intValue());
        }
        for (PublisherRestrictionEntry entry : publisherRestrictionEntries) {
            tcStringBuilder.addPublisherRestrictionEntry(entry);
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // encode() runs once here, after every id and restriction has been added to the builder.
        edit.putString("IABTCF_TCString", tcStringBuilder.encode());
        edit.putInt("IABTCF_PolicyVersion", vendorList.getTcfVersion());
        edit.putString("IABTCF_PublisherCC", country);
        // These two zeros match the false values given to useNonStandardStacks and
        // purposeOneTreatment in the builder.
        edit.putInt("IABTCF_PurposeOneTreatment", 0);
        edit.putInt("IABTCF_UseNonStandardStacks", 0);
        // Each bit string marks ids 1 to the given count; ids outside that range are left out of
        // the preference value but are still in the TC string.
        edit.putString("IABTCF_SpecialFeaturesOptIns", toBitString(specialFeatureIds, this.specialFeatureCount));
        edit.putString("IABTCF_PurposeConsents", toBitString(purposeConsentIds, this.purposeCount));
        edit.putString("IABTCF_PurposeLegitimateInterests", toBitString(purposeLegitimateInterestIds, this.purposeCount));
        // Vendor bit strings run from id 1 to vendorList.getInternalVersion(), so vendor ids above
        // that value are not marked here.
        edit.putString("IABTCF_VendorConsents", toBitString(vendorConsentIds, vendorList.getInternalVersion()));
        edit.putString("IABTCF_VendorLegitimateInterests", toBitString(vendorLegitimateInterestIds, vendorList.getInternalVersion()));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so every key above is set in one batch.
        edit.apply();
    }

    @Override // io.didomi.sdk.tcf.TcfStorage
    public String getConsentString(SharedPreferences sharedPreferences) {
        // Returns null when no TC string has been saved yet.
        return sharedPreferences.getString("IABTCF_TCString", null);
    }

    @Override // io.didomi.sdk.tcf.TcfStorage
    public void clearConsent(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            // The CMP id and version are written only when either stored value differs; -1 is the
            // default when a key is missing, so the first call always writes them.
            if (sharedPreferences.getInt("IABTCF_CmpSdkID", -1) != this.cmpId || sharedPreferences.getInt("IABTCF_CmpSdkVersion", -1) != this.cmpVersion) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("IABTCF_CmpSdkID", this.cmpId);
                editor.putInt("IABTCF_CmpSdkVersion", this.cmpVersion);
                editor.apply();
            }
            // Only the older IABConsent_ keys are removed; the IABTCF_ keys written by saveConsent
            // stay in place.
            TcfUtils.removeKeys(sharedPreferences, new String[]{"IABConsent_CMPPresent", "IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"});
        }
    }

    @Override // io.didomi.sdk.tcf.TcfStorage
    public void setSubjectToGdpr(SharedPreferences sharedPreferences, boolean gdprApplies) {
        int value = gdprApplies ? 1 : 0;
        // Writes only when the stored value differs; the -1 default for a missing key forces a
        // write on the first call.
        if (sharedPreferences != null && sharedPreferences.getInt("IABTCF_gdprApplies", -1) != value) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("IABTCF_gdprApplies", value);
            edit.apply();
        }
    }

    /**
     * Keeps purposes whose isSpecialFeature flag equals the argument, parses each IAB id as an
     * int, and skips null ids and, after logging an error, non-numeric ones. For example, IAB ids
     * "1", "3", "1" and "x" give [1, 3].
     */
    public final List<Integer> filterPurposeIds(Iterable<? extends Purpose> purposes, boolean specialFeatures) {
        List<Purpose> matchingPurposes = new ArrayList<>();
        for (Purpose purpose : purposes) {
            if (purpose.isSpecialFeature() == specialFeatures) {
                matchingPurposes.add(purpose);
            }
        }
        List<Integer> ids = new ArrayList<>();
        for (Purpose purpose : matchingPurposes) {
            Integer num = null;
            try {
                String iabId = purpose.getIabId();
                if (iabId != null) {
                    num = Integer.parseInt(iabId);
                }
            } catch (Exception e2) {
                StringBuilder message = new StringBuilder("Invalid IAB purpose ID \"");
                message.append(purpose.getIabId());
                message.append("\" cannot be converted to an integer");
                Logger.error(message.toString(), e2);
            }
            if (num != null) {
                ids.add(num);
            }
        }
        // Kotlin distinct keeps the first occurrence of each id in its original order.
        return CollectionsKt.distinct(ids);
    }

    @Override // io.didomi.sdk.tcf.TcfStorage
    public int getVersion() {
        return 2;
    }

    /**
     * For a vendor in the "iab" namespace the id itself is parsed; for any other vendor the iabId
     * is parsed if present, else the vendor is skipped. For example, vendors (iab, "8"), (custom,
     * iabId "8") and (custom, no iabId) give [8].
     */
    public final List<Integer> filterVendorIds(Iterable<? extends Vendor> vendors) {
        List<Integer> ids = new ArrayList<>();
        for (Vendor vendor : vendors) {
            Integer num = null;
            // A parse failure here is logged and that vendor is skipped; the iabId branch is not
            // tried as a fallback.
            if ("iab".equals(vendor.getNamespace())) {
                try {
                    String id = vendor.getId();
                    if (id != null) {
                        num = Integer.parseInt(id);
                    }
                } catch (Exception e2) {
                    StringBuilder message = new StringBuilder("Invalid vendor ID \"");
                    message.append(vendor.getId());
                    message.append("\" cannot be converted to an integer");
                    Logger.error(message.toString(), e2);
                }
            } else if (vendor.getIabId() != null) {
                try {
                    String iabId = vendor.getIabId();
                    if (iabId != null) {
                        num = Integer.parseInt(iabId);
                    }
                } catch (Exception e3) {
                    StringBuilder message = new StringBuilder("Invalid IAB vendor ID \"");
                    message.append(vendor.getIabId());
                    message.append("\" cannot be converted to an integer");
                    Logger.error(message.toString(), e3);
                }
            }
            if (num != null) {
                ids.add(num);
            }
        }
        return CollectionsKt.distinct(ids);
    }

    // One character per id from 1 to count: "1" if the id is in the list, else "0".
    public final String toBitString(List<Integer> ids, int count) {
        // For ids [1, 3] and count 4 the result is "1010"; a count of zero or less gives an empty
        // string, and ids in the list that fall outside 1 to count are ignored.
        String str = "";
        int id = 1;
        if (1 <= count) {
            while (true) {
                // Checks the list once for each position from 1 to count, appending the digit 1 or
                // 0.
                str = str + (ids.contains(Integer.valueOf(id)) ? 1 : 0);
                if (id == count) {
                    break;
                }
                id++;
            }
        }
        return str;
    }
}
