/*
 * Defines the contract for storing TCF consent data in SharedPreferences, with one implementation
 * per TCF version. Callers pass the preferences into every method; getVersion tells which version
 * an implementation handles.
 */
package io.didomi.sdk.tcf;

import android.content.SharedPreferences;

import io.didomi.sdk.ConsentToken;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.VendorList;
import io.didomi.sdk.restriction.PublisherRestriction;

import java.util.List;

public interface TcfStorage {

    void saveConsent(SharedPreferences sharedPreferences, int maxVendorId, int cmpVersion, ConsentToken consentToken, AppConfiguration configuration, VendorList vendorList, List<PublisherRestriction> publisherRestrictions, String languageCode);
    String getConsentString(SharedPreferences sharedPreferences);
    void clearConsent(SharedPreferences preferences);
    void setSubjectToGdpr(SharedPreferences preferences, boolean subjectToGdpr);
    /**
     * TcfV1Handler returns 1 and TcfV2Handler returns 2.
     */
    int getVersion();

}
