package com.gallario.stubserver;

import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in bank server: the consent the app syncs from its privacy screen (the consent SDK's query string, sent as the
 * app_privacy query parameter), kept in the customer's record under "privacyConsent" with the feature it came from.
 */
final class ConsentEndpoints {
    private ConsentEndpoints() {}

    static void register(BankServer s) {
        s.on("POST", StartEndpoints.U + "tracking/tagcommander/settings", call -> {
            String consent = call.param("app_privacy");
            if (consent == null || !consent.contains("externalConsent.value=")) {
                return s.error(400, 400, "app_privacy requis");
            }
            String value = URLDecoder.decode(consent.substring(consent.indexOf("externalConsent.value=") + 22), StandardCharsets.UTF_8);
            s.data.customer(call.customerId).add("privacyConsent", s.gson.fromJson(value, JsonObject.class));
            return s.ok(Map.of("saved", true));
        });
    }
}
