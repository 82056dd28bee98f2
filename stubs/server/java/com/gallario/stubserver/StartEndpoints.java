package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * Stand-in bank server: the endpoints of the app's start (settings, messages, navigation menus, profile, session
 * refresh and logout). Settings, messages and menus are in seed/start.json; the profile is the customer's record.
 */
final class StartEndpoints {
    static final String U = "/_user_/_{userHash}_/";

    private StartEndpoints() {}

    static void register(BankServer s) {
        // The app's connection check: any answer 200 means the bank is reachable.
        s.on("GET", "/robots.txt", call -> s.ok("{}"));
        s.on("GET", "/_public_/settings/settings/settings", call -> {
            if (call.param("appkey") == null) return s.error(400, 400, "appkey manquant");
            // Below the seed's minimal Android version the start carries the seed's init message for it.
            JsonObject settings = s.data.root.getAsJsonObject("settings").deepCopy();
            JsonObject np6 = settings.getAsJsonObject("global").getAsJsonObject("adsNp6"); // the ad service's stand-in is served here
            np6.addProperty("contentApiUrl", s.url() + np6.get("contentApiUrl").getAsString());
            String sdk = call.param("systemVersion");
            if (sdk != null && Integer.parseInt(sdk) < settings.get("minimalSdk").getAsInt())
                settings.getAsJsonArray("messages").add(s.data.root.getAsJsonObject("messages").getAsJsonObject("all").get("m-init-sdk"));
            return s.ok(settings);
        });
        s.on("GET", "/_public_/customer/messages/pages", call -> s.ok(messages(s, call)));
        s.on("GET", U + "customer/messages/pages", call -> s.ok(messages(s, call)));
        s.on("POST", "/_public_/customer/messages/ack/{resourceId}", call -> ack(s, call));
        s.on("POST", U + "customer/messages/ack/{resourceId}", call -> ack(s, call));
        s.on("GET", U + "navigation/navigation/full", call -> s.ok(s.data.root.get("navigation")));
        s.on("GET", U + "customer/customer/profile", call -> {
            JsonObject profile = s.data.customer(call.customerId).deepCopy();
            profile.remove("secretCode");
            profile.addProperty("customerId", call.customerId);
            return s.ok(Map.of("profile", profile));
        });
        // A link that names its screen (featureId) is the app's to open; any other address is a page of the bank's
        // website, which the answer's action opens in the app as it is (already resolved).
        s.on("GET", "/_public_/navigation/redirect/resolve", call -> {
            String url = call.param("url");
            if (url == null) return s.error(400, 400, "url manquante");
            if (url.matches("[^#]*[?&]featureId=.*")) return s.ok(Map.of("redirectUrl", url));
            return s.ok(Map.of("redirectUrl", url, "action", Map.of("featureId", "ext.www_authenticated", "web", url)));
        });
        s.on("GET", U + "tracking/tracking/userinfos", call -> s.ok(Map.of("userId", "v100" + Integer.toHexString(call.customerId.hashCode()))));
        s.on("POST", U + "session/auth/refresh", call -> s.loggedIn(Map.of("refreshed", true), call.customerId));
        s.on("POST", "/_public_/session/auth/refresh", call -> call.customerId == null
                ? s.error(401, 401, "Session expirée").header("Www-Authenticate", "api")
                : s.loggedIn(Map.of("refreshed", true), call.customerId));
        s.on("POST", U + "session/auth/logout", call -> {
            s.sessions.remove(call.customerId);
            // The session ends with a token that names no customer, which the app keeps until the next login.
            return s.ok(Map.of("loggedOut", true)).header("Authorization", "Bearer " + BankServer.jwt(""));
        });
    }

    /** The messages whose feature the app asks for (featureIds[i]), with the mapping feature -> message ids. */
    static JsonObject messages(BankServer s, BankServer.Call call) {
        JsonObject seed = s.data.root.getAsJsonObject("messages");
        JsonArray messages = new JsonArray(), features = new JsonArray();
        for (Map.Entry<String, JsonElement> mapping : seed.getAsJsonObject("byFeature").entrySet()) {
            if (!call.query.containsValue(mapping.getKey())) continue;
            JsonArray ids = new JsonArray();
            for (JsonElement id : mapping.getValue().getAsJsonArray()) {
                JsonObject message = seed.getAsJsonObject("all").getAsJsonObject(id.getAsString());
                if (message == null || acked(s, call, id.getAsString())) continue;
                ids.add(id);
                messages.add(message);
            }
            features.add(s.gson.toJsonTree(Map.of("featureId", mapping.getKey(), "messageIds", ids)));
        }
        JsonObject body = new JsonObject();
        body.add("messages", messages);
        body.add("features", features);
        return body;
    }

    static boolean acked(BankServer s, BankServer.Call call, String id) {
        Map<String, Object> session = s.sessions.get(String.valueOf(call.customerId));
        return session != null && session.containsKey("ack:" + id);
    }

    static BankServer.Reply ack(BankServer s, BankServer.Call call) {
        String id = call.pathParams.get("resourceId");
        if (!s.data.root.getAsJsonObject("messages").getAsJsonObject("all").has(id)) return s.error(404, 404, "Message inconnu");
        s.sessions.computeIfAbsent(String.valueOf(call.customerId), k -> new java.util.concurrent.ConcurrentHashMap<>()).put("ack:" + id, true);
        return s.ok(Map.of("acknowledged", id));
    }
}
