// Stand-in for Google Play services TapAndPay's PushTokenizeRequest (not served by Maven Central): the card to add
// to the device wallet, as its issuer describes it.
package com.google.android.gms.tapandpay.issuer;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class PushTokenizeRequest {
    public byte[] opaquePaymentCard;
    public int network, tokenServiceProvider;
    public String displayName, lastDigits;
    public UserAddress userAddress;

    public static final class Builder {
        private final PushTokenizeRequest request = new PushTokenizeRequest();

        public Builder setOpaquePaymentCard(byte[] opc) { request.opaquePaymentCard = opc; return this; }
        public Builder setNetwork(int network) { request.network = network; return this; }
        public Builder setTokenServiceProvider(int provider) { request.tokenServiceProvider = provider; return this; }
        public Builder setDisplayName(String name) { request.displayName = name; return this; }
        public Builder setLastDigits(String digits) { request.lastDigits = digits; return this; }
        public Builder setUserAddress(UserAddress address) { request.userAddress = address; return this; }
        public PushTokenizeRequest build() { return request; }
    }
}
