/*
 * TCF version 2 storage whose methods do nothing apart from reporting version 2. Saving, clearing
 * and setting the GDPR flag leave the preferences untouched, and getConsentString returns null.
 */
package io.didomi.sdk.tcf;

import android.content.SharedPreferences;

import io.didomi.sdk.ConsentToken;
import io.didomi.sdk.Logger;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.VendorList;
import io.didomi.sdk.restriction.PublisherRestriction;

import java.util.List;

public final class TcfV2Handler implements TcfStorage {

    public TcfV2Handler() {
        Logger.debug("Not enabling support for TCFv2", null, 2);
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public void clearConsent(SharedPreferences sharedPreferences) {
    }

    @Override
    public String getConsentString(SharedPreferences sharedPreferences) {
        // Callers get null, the same result TcfV1Handler gives when no string has been saved.
        return null;
    }

    @Override
    public void setSubjectToGdpr(SharedPreferences sharedPreferences, boolean subjectToGdpr) {
    }

    @Override
    public void saveConsent(SharedPreferences sharedPreferences, int maxVendorId, int cmpVersion, ConsentToken consentToken, AppConfiguration configuration, VendorList vendorList, List<PublisherRestriction> publisherRestrictions, String languageCode) {
    }

}
