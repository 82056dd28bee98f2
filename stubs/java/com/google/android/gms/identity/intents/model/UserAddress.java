// Stand-in for Google Play services identity's UserAddress (play-services-identity is not served by Maven Central):
// the postal address given with a card pushed to the wallet.
package com.google.android.gms.identity.intents.model;

public final class UserAddress {
    public String name, address1, address2, countryCode, locality, postalCode, phoneNumber;

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final UserAddress address = new UserAddress();

        public Builder setName(String v) { address.name = v; return this; }
        public Builder setAddress1(String v) { address.address1 = v; return this; }
        public Builder setAddress2(String v) { address.address2 = v; return this; }
        public Builder setCountryCode(String v) { address.countryCode = v; return this; }
        public Builder setLocality(String v) { address.locality = v; return this; }
        public Builder setPostalCode(String v) { address.postalCode = v; return this; }
        public Builder setPhoneNumber(String v) { address.phoneNumber = v; return this; }
        public UserAddress build() { return address; }
    }
}
