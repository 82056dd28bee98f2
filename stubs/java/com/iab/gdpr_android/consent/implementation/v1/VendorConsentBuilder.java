// Stand-in for the IAB consent string SDK v1 builder (com.iab.gdpr_android...VendorConsentBuilder, not served by Maven
// Central): writes the IAB TCF v1 vendor consent bits (bit field encoding) as bytes.
package com.iab.gdpr_android.consent.implementation.v1;

import java.util.BitSet;
import java.util.Date;
import java.util.Set;

public class VendorConsentBuilder {
    private Date created;
    private Date updated;
    private int cmpId;
    private int cmpVersion;
    private int consentScreenId;
    private String language;
    private int vendorListVersion;
    private int maxVendorId;
    private int vendorEncodingType;
    private Set<Integer> purposes;
    private Set<Integer> vendors;
    private final BitSet bits = new BitSet();
    private int length;

    public VendorConsentBuilder withConsentRecordCreatedOn(Date created) { this.created = created; return this; }
    public VendorConsentBuilder withConsentRecordLastUpdatedOn(Date updated) { this.updated = updated; return this; }
    public VendorConsentBuilder withCmpID(int cmpId) { this.cmpId = cmpId; return this; }
    public VendorConsentBuilder withCmpVersion(int cmpVersion) { this.cmpVersion = cmpVersion; return this; }
    public VendorConsentBuilder withConsentScreenID(int consentScreenId) { this.consentScreenId = consentScreenId; return this; }
    public VendorConsentBuilder withConsentLanguage(String language) { this.language = language; return this; }
    public VendorConsentBuilder withVendorListVersion(int vendorListVersion) { this.vendorListVersion = vendorListVersion; return this; }
    public VendorConsentBuilder withMaxVendorId(int maxVendorId) { this.maxVendorId = maxVendorId; return this; }
    public VendorConsentBuilder withVendorEncodingType(int vendorEncodingType) { this.vendorEncodingType = vendorEncodingType; return this; }
    public VendorConsentBuilder withAllowedPurposeIds(Set<Integer> purposes) { this.purposes = purposes; return this; }
    public VendorConsentBuilder withBitField(Set<Integer> vendors) { this.vendors = vendors; return this; }

    /** Version 1, dates in deciseconds, then the purposes (24 bits) and one bit per vendor up to maxVendorId. */
    public VendorConsentBuilder build() {
        write(1, 6);
        write(created.getTime() / 100, 36);
        write(updated.getTime() / 100, 36);
        write(cmpId, 12);
        write(cmpVersion, 12);
        write(consentScreenId, 6);
        write(language.charAt(0) - 'a', 6);
        write(language.charAt(1) - 'a', 6);
        write(vendorListVersion, 12);
        for (int id = 1; id <= 24; id++) write(purposes.contains(id) ? 1 : 0, 1);
        write(maxVendorId, 16);
        write(vendorEncodingType, 1);
        for (int id = 1; id <= maxVendorId; id++) write(vendors.contains(id) ? 1 : 0, 1);
        return this;
    }

    private void write(long value, int width) {
        for (int i = width - 1; i >= 0; i--) bits.set(length++, ((value >> i) & 1) == 1);
    }

    public byte[] toByteArray() {
        byte[] bytes = new byte[(length + 7) / 8];
        for (int i = 0; i < length; i++) if (bits.get(i)) bytes[i / 8] |= (byte) (0x80 >> (i % 8));
        return bytes;
    }
}
