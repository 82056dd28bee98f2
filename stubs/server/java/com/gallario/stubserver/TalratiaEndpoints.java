package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * Stand-in bank server: the device risk reports the app posts after login (root and malware scores, malware name),
 * kept in the customer's record under "riskAssessments".
 */
final class TalratiaEndpoints {
    private TalratiaEndpoints() {}

    static void register(BankServer s) {
        s.on("POST", StartEndpoints.U + "security/talratia/logriskassessment", call -> {
            if (call.body == null || !call.body.has("root") || !call.body.has("malware")) {
                return s.error(400, 400, "root et malware requis");
            }
            JsonObject customer = s.data.customer(call.customerId);
            if (!customer.has("riskAssessments")) customer.add("riskAssessments", new JsonArray());
            customer.getAsJsonArray("riskAssessments").add(call.body.deepCopy());
            return s.ok(Map.of("logged", customer.getAsJsonArray("riskAssessments").size()));
        });
    }
}
