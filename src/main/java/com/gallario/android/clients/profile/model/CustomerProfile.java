/*
 * Profile data with public fields; ProfileLoader asks its response handler to build this type from
 * the response body. It also derives a tracking identifier from the customer id.
 */
package com.gallario.android.clients.profile.model;

import app.util.CommonUtils;

public class CustomerProfile {

    public String title;
    public String lastName;
    public String firstName;
    public String customerId;
    public boolean minor;
    public String birthdayDate;
    public String email;
    public String mobilePhoneNumber;
    public String phoneNumber;
    public int typeContact;
    public String phoneAuthentication;
    public String fiscalAddress1;
    public String fiscalAddress2;
    public String fiscalAddress3;
    public String fiscalZipCode;
    public String fiscalCity;
    public String fiscalCountry;
    public String homeAddress1;
    public String homeAddress2;
    public String homeAddress3;
    public String homeZipCode;
    public String homeCity;
    public String homeCountry;
    public boolean isPea;
    public boolean usaTaxPayer;
    public boolean isJoint;

    /**
     * Prefixes "v100" to a double SHA-256 of "CUSTOMER." + customerId + ".EZAKUS_ID_PLACEHOLDER",
     * so the same customerId always yields the same identifier.
     */
    public String getTrackingUserId() {
        return CommonUtils.newBuilderWithString("v100")
                .append(androidx.core.content.util.AppUtils.sha256(androidx.core.content.util.AppUtils.sha256(CommonUtils.newBuilderWithString("CUSTOMER.")
                        .append(customerId)
                        .append(".EZAKUS_ID_PLACEHOLDER")
                        .toString())))
                .toString();
    }
}
