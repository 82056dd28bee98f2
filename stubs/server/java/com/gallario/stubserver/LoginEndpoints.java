package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in bank server: the endpoints of login and security (first connection status, scrambled keypad, login with
 * the secret code or the fingerprint tokens, strong customer authentication with its SMS challenge, creation of the
 * first secret code, first login after subscription, pending actions and strong-auth forms). Customers and their
 * secret codes are in seed/customers.json; an SMS "sent" to a customer is kept in its {@code lastSms} member.
 */
final class LoginEndpoints {
    static final int MAX_FAILURES = 3;
    static final SecureRandom RANDOM = new SecureRandom();
    /** The digits shown at each keypad position, per challenge issued (each challenge is used once). */
    static final Map<String, String> CHALLENGES = new ConcurrentHashMap<>();
    /** The rules of a new secret code as the app shows them: a label and the error code that breaks it. */
    static final List<Map<String, Object>> RULES = List.of(Map.of("label", "8 chiffres", "value", 1), Map.of("label", "Pas 8 fois le même chiffre", "value", 2));
    /** The rule of the confirmation: both codes the same (the check's error 4 when they differ). */
    static final List<Map<String, Object>> CONFIRM_RULES = List.of(Map.of("label", "Les deux codes sont identiques", "value", 4));

    private LoginEndpoints() {}

    static void register(BankServer s) {
        s.on("POST", "/_public_/session/auth/checkfirstconnectionstatus", call -> {
            JsonObject customer = s.data.customer(call.param("login"));
            return s.ok(Map.of("isFirstConnection", customer != null && customer.get("firstConnection").getAsBoolean()));
        });
        s.on("POST", "/_public_/session/auth/initlogin", call -> {
            String login = call.param("login");
            JsonObject customer = s.data.customer(login);
            if (customer == null || !customer.get("firstConnection").getAsBoolean())
                return s.error(403, 60002, "Aucune première connexion en attente pour cet identifiant.");
            return s.loggedIn(Map.of("userId", login), login);
        });
        s.on("POST", "/_public_/session/auth/generatematrix", call -> s.ok(matrix()));
        s.on("POST", "/_public_/session/auth/matrixsound", call -> {
            String digits = CHALLENGES.get(String.valueOf(call.param("matrixRandomChallenge")));
            if (digits == null) return s.error(404, 60003, "Clavier inconnu.");
            JsonObject index = new JsonObject();
            for (int position = 0; position < digits.length(); position++) {
                int digit = digits.charAt(position) - '0';
                index.add(String.valueOf(position), s.gson.toJsonTree(Map.of("start", digit * 1000, "stop", digit * 1000 + 800, "duration", 800)));
            }
            JsonObject sound = new JsonObject();
            sound.add("index", index);
            sound.addProperty("voice", "digits-fr");
            return s.ok(sound);
        });
        s.on("POST", "/_public_/session/auth/login", call -> {
            String login = call.param("login");
            JsonObject customer = s.data.customer(login);
            String typed = decode(call.param("matrixRandomChallenge"), call.param("password"));
            CHALLENGES.remove(String.valueOf(call.param("matrixRandomChallenge")));
            if (customer != null && customer.has("failures") && customer.get("failures").getAsInt() >= MAX_FAILURES)
                return s.error(403, 60001, "Votre accès est bloqué suite à plusieurs codes erronés.");
            // a test-environment login (PCC) names one of the environment's accounts (seed pccAccounts) in place of the code
            JsonObject pcc = s.data.root.getAsJsonObject("pccAccounts");
            boolean pccAccount = pcc != null && call.param("pccLogin") != null && pcc.has(call.param("pccLogin"))
                    && pcc.get(call.param("pccLogin")).getAsString().equals(call.param("pccPassword"));
            if (customer == null || !pccAccount && (typed == null || customer.get("secretCode").getAsString().isEmpty()
                    || !typed.equals(customer.get("secretCode").getAsString()))) {
                if (customer != null) customer.addProperty("failures", customer.has("failures") ? customer.get("failures").getAsInt() + 1 : 1);
                return s.error(403, 60000, "Identifiant ou code secret incorrect.");
            }
            return loggedIn(s, login, customer);
        });
        s.on("POST", "/_public_/session/auth/touchlogin", call -> {
            String login = call.param("login");
            JsonObject customer = s.data.customer(login);
            if (customer == null || !customer.has("touchToken") || !customer.get("touchToken").getAsString().equals(call.param("touchToken"))
                    || !customer.get("deviceKey").getAsString().equals(call.param("deviceKey")))
                return s.error(403, 60004, "Connexion par empreinte impossible, saisissez votre code secret.");
            return loggedIn(s, login, customer);
        });
        // strong customer authentication after login: an SMS code is asked once per session
        s.on("GET", "/_user_/_{userHash}_/session/strongcustomerauthentication/prepare", call -> s.ok(Map.of(
                "authenticationNeeded", s.data.customer(call.customerId).has("strongAuthentication"), "canBypassAuthentication", false)));
        s.on("POST", "/_user_/_{userHash}_/session/strongcustomerauthentication/confirm", call -> {
            BankServer.Reply challenge = otpChallenge(s, call);
            return challenge != null ? challenge : s.ok(Map.of("success", true));
        });
        s.on("POST", "/_user_/_{userHash}_/session/otp/{challengeId}/start", call -> {
            JsonObject customer = s.data.customer(call.customerId);
            customer.addProperty("lastSms", String.format("%06d", RANDOM.nextInt(1_000_000)));
            return s.ok(Map.of("success", true));
        });
        s.on("POST", "/_user_/_{userHash}_/session/otp/{challengeId}/check", call -> {
            JsonObject customer = s.data.customer(call.customerId);
            if (!customer.has("lastSms") || !customer.get("lastSms").getAsString().equals(call.param("token")))
                return s.error(400, 61001, "Le code saisi est incorrect.");
            customer.remove("lastSms");
            s.sessions.computeIfAbsent(call.customerId, k -> new ConcurrentHashMap<>()).put("otpValidated", true);
            return s.ok(Map.of("success", true));
        });
        s.on("POST", "/_user_/_{userHash}_/session/otp/{challengeId}/cancel", call -> s.ok(Map.of("success", true)));
        // first connection: the customer creates a secret code of 8 digits on the keypad
        s.on("POST", "/_user_/_{userHash}_/customer/credentials/preparefirstpassword", call -> s.ok(Map.of(
                "resourceId", UUID.randomUUID().toString(), "informations", Map.of("steps", Map.of(
                        "PasswordCreationEntry", Map.of(
                                "creation", Map.of("title", "Créez votre code secret", "button", "Continuer", "rules", RULES),
                                "confirmation", Map.of("title", "Confirmez votre code secret", "button", "Valider", "rules", CONFIRM_RULES)),
                        "PasswordCreationSuccess", Map.of("title", "Votre code secret est créé", "text", "Connectez-vous avec votre nouveau code.", "button", "Me connecter"))))));
        s.on("POST", "/_user_/_{userHash}_/customer/credentials/checkfirstpassword/{resourceId}", call -> {
            String code = decode(call.param("matrixRandomChallenge"), call.param("password"));
            String confirm = call.param("confirmPassword");
            List<Map<String, Object>> errors = new ArrayList<>();
            if (code == null || code.length() != 8) errors.add(Map.of("code", 1, "message", "8 chiffres"));
            if (code == null || code.chars().distinct().count() < 2) errors.add(Map.of("code", 2, "message", "Pas 8 fois le même chiffre"));
            // the code alone is never accepted: the answer lists the unmet rules, and the missing confirmation
            if (confirm == null || confirm.isEmpty()) errors.add(Map.of("code", 3, "message", "Confirmez votre code secret."));
            else if (code == null || !code.equals(decode(call.param("matrixRandomChallenge"), confirm)))
                errors.add(Map.of("code", 4, "message", "Les deux codes sont différents."));
            if (!errors.isEmpty()) return new BankServer.Reply(400, s.gson.toJson(Map.of("error", Map.of("code", 60007, "message", errors.get(0).get("message")), "errors", errors)));
            s.sessions.computeIfAbsent(call.customerId, k -> new ConcurrentHashMap<>()).put("newCode", code);
            return s.ok(Map.of("success", true));
        });
        s.on("POST", "/_user_/_{userHash}_/customer/credentials/confirmfirstpassword/{resourceId}", call -> {
            Object code = s.sessions.getOrDefault(call.customerId, Map.of()).get("newCode");
            if (code == null) return s.error(400, 60005, "Aucun code secret à confirmer.");
            JsonObject customer = s.data.customer(call.customerId);
            customer.addProperty("secretCode", (String) code);
            customer.addProperty("firstConnection", false);
            return s.ok(Map.of("success", true, "login", call.customerId));
        });
        s.on("POST", "/_public_/subscription/prospectbankaccountflash/firstloginsms/{resourceId}", call -> {
            JsonObject prospects = s.data.root.getAsJsonObject("firstLoginTokens");
            String token = call.pathParams.get("resourceId");
            if (prospects == null || !prospects.has(token)) return s.error(404, 60006, "Ce lien de première connexion n'est plus valable.");
            return s.ok(Map.of("login", prospects.remove(token).getAsString()));
        });
        // an action asked elsewhere (e.g. on the website) waits in the customer's strongAuthRequests until approved here
        s.on("GET", "/_user_/_{userHash}_/customer/action/pending", call -> {
            List<Object> actions = new ArrayList<>();
            for (JsonElement request : requests(s, call.customerId))
                if (request.getAsJsonObject().get("state").getAsString().equals("pending"))
                    actions.add(resolveLink(call, "Valider", "prepare", "GET", request.getAsJsonObject().get("id").getAsString()));
            // and a card payment waits for its 3-D Secure approval until it expires
            for (Map.Entry<String, JsonElement> t : PaymentsEndpoints.payments(s, call.customerId).getAsJsonObject("secure3d").entrySet()) {
                JsonObject payment = t.getValue().getAsJsonObject(), params = new JsonObject();
                params.addProperty("transactionId", t.getKey());
                if (payment.get("state").getAsString().equals("pending") && java.time.OffsetDateTime.parse(payment.get("expiry").getAsString(),
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).isAfter(java.time.OffsetDateTime.now()))
                    actions.add(AccountsEndpoints.link("Valider", "customer.transactions_3ds_process", "POST",
                            PaymentsEndpoints.DS.replace("{userHash}", BankServer.Data.userHash(call.customerId)) + "preparetransaction", params));
            }
            return s.ok(Map.of("actions", actions));
        });
        s.on("GET", RESOLVE + "{resourceId}/prepare", call -> {
            JsonObject request = request(s, call);
            if (request == null) return s.error(404, 60008, "Cette demande n'est plus en attente.");
            return s.ok(Map.of("title", "Une opération attend votre validation", "topicLabel", request.get("topicLabel").getAsString(),
                    "date", request.get("date").getAsString(), "actions", List.of(resolveLink(call, "Je valide", "check", "POST", call.pathParams.get("resourceId")),
                            resolveLink(call, "Je refuse", "delete", "DELETE", call.pathParams.get("resourceId")))));
        });
        s.on("POST", RESOLVE + "{resourceId}/check", call -> request(s, call) == null ? s.error(404, 60008, "Cette demande n'est plus en attente.")
                : s.ok(Map.of("actions", List.of(resolveLink(call, "Confirmer", "confirm", "POST", call.pathParams.get("resourceId"))))));
        s.on("POST", RESOLVE + "{resourceId}/confirm", call -> decide(s, call, "approved", "Opération validée"));
        s.on("DELETE", RESOLVE + "{resourceId}/delete", call -> decide(s, call, "refused", "Opération refusée"));
        // a strong-auth form the website asked for (strongAuthForms, by id): a silent push brings its link to the app,
        // the SMS challenge is met there, then the app goes on to the form's redirectAction
        s.on("POST", "/_user_/_{userHash}_/session/strongauthentication/form/{resourceId}", call -> {
            JsonObject customer = s.data.customer(call.customerId);
            JsonObject forms = customer.has("strongAuthForms") ? customer.getAsJsonObject("strongAuthForms") : new JsonObject();
            if (!forms.has(call.pathParams.get("resourceId"))) return s.error(404, 60009, "Ce formulaire n'est plus valable.");
            BankServer.Reply challenge = otpChallenge(s, call);
            return challenge != null ? challenge : s.ok(forms.remove(call.pathParams.get("resourceId")));
        });
    }

    static final String RESOLVE = "/_user_/_{userHash}_/session/strongauthentication/resolve/";
    static final Map<String, String> RESOLVE_FEATURES = Map.of("prepare", "customer.strong_authentication_resolve_prepare",
            "check", "customer.strong_authentication_resolve_check", "confirm", "customer.strong_authentication_resolve_confirm",
            "delete", "customer.strong_authentication_pending_delete");

    static JsonArray requests(BankServer s, String customerId) {
        JsonObject customer = s.data.customer(customerId);
        return customer.has("strongAuthRequests") ? customer.getAsJsonArray("strongAuthRequests") : new JsonArray();
    }

    /** The customer's request named in the path while it waits for a decision, else null. */
    static JsonObject request(BankServer s, BankServer.Call call) {
        for (JsonElement request : requests(s, call.customerId))
            if (request.getAsJsonObject().get("id").getAsString().equals(call.pathParams.get("resourceId"))
                    && request.getAsJsonObject().get("state").getAsString().equals("pending")) return request.getAsJsonObject();
        return null;
    }

    static BankServer.Reply decide(BankServer s, BankServer.Call call, String state, String title) {
        JsonObject request = request(s, call);
        if (request == null) return s.error(404, 60008, "Cette demande n'est plus en attente.");
        request.addProperty("state", state);
        return s.ok(Map.of("title", title, "message", Map.of("body", request.get("topicLabel").getAsString() + " : " + title.toLowerCase())));
    }

    static Map<String, Object> resolveLink(BankServer.Call call, String label, String step, String method, String id) {
        String href = RESOLVE.replace("{userHash}", BankServer.Data.userHash(call.customerId)) + id + "/" + step;
        return Map.of("label", label, "featureId", RESOLVE_FEATURES.get(step), "api", Map.of("href", href, "method", method, "params", Map.of("resourceId", id)));
    }

    /** A new keypad: the digits 0-9 shuffled over the positions 0-9, remembered under a fresh challenge. */
    static Map<String, Object> matrix() {
        List<Integer> digits = new ArrayList<>(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        Collections.shuffle(digits, RANDOM);
        StringBuilder shown = new StringBuilder();
        Map<String, String> keys = new java.util.TreeMap<>();
        for (int position = 0; position < 10; position++) {
            shown.append(digits.get(position));
            keys.put(String.valueOf(position), String.valueOf(digits.get(position)));
        }
        String challenge = UUID.randomUUID().toString();
        CHALLENGES.put(challenge, shown.toString());
        return Map.of("matrixId", challenge.substring(0, 8), "matrixRandomChallenge", challenge, "keymap", Map.of("keys", keys));
    }

    /** The digits typed: each character of {@code positions} is a keypad position of that challenge. */
    static String decode(String challenge, String positions) {
        String digits = challenge == null ? null : CHALLENGES.get(challenge);
        if (digits == null || positions == null || !positions.matches("[0-9]*")) return null;
        StringBuilder typed = new StringBuilder();
        for (char position : positions.toCharArray()) typed.append(digits.charAt(position - '0'));
        return typed.toString();
    }

    static BankServer.Reply loggedIn(BankServer s, String login, JsonObject customer) {
        customer.addProperty("failures", 0);
        customer.addProperty("touchToken", UUID.randomUUID().toString());
        customer.addProperty("deviceKey", UUID.randomUUID().toString());
        s.sessions.put(login, new ConcurrentHashMap<>());
        return s.loggedIn(Map.of(
                "userId", login,
                "level", "customer",
                "deviceEnrolmentTokenValue", "device-" + BankServer.Data.userHash(login),
                "touchToken", customer.get("touchToken").getAsString(),
                "deviceKey", customer.get("deviceKey").getAsString(),
                "messages", List.of(),
                "status", Map.of("hasBlockingPages", false, "isBurnt", false, "isDeactivated", false,
                        "strongCustomerAuthenticationNeeded", customer.has("strongAuthentication"))), login);
    }

    /** The SMS challenge of a customer who must confirm the session: 401 brs-otp, until its code was checked. */
    static BankServer.Reply otpChallenge(BankServer s, BankServer.Call call) {
        if (Boolean.TRUE.equals(s.sessions.getOrDefault(call.customerId, Map.of()).get("otpValidated"))) return null;
        String base = "/_user_/_" + BankServer.Data.userHash(call.customerId) + "_/session/otp/sms-" + call.customerId;
        Map<String, Object> start = link("Recevoir le code", base + "/start", Map.of());
        Map<String, Object> check = link("Valider", base + "/check", Map.of("token", ""));
        Map<String, Object> cancel = link("Annuler", base + "/cancel", Map.of());
        Map<String, Object> challenge = Map.of("type", "brs-otp-sms", "parameters", Map.of( // the login's subject is 10804: cancelled, it goes back to the keypad
                "title", "Confirmez votre identité", "otpSubject", call.path.endsWith("strongcustomerauthentication/confirm") ? "10804" : "Code reçu par SMS",
                "presentationScreen", Map.of("description", "Nous allons vous envoyer un code par SMS.",
                        "userContact", s.data.customer(call.customerId).has("phone") ? s.data.customer(call.customerId).get("phone").getAsString() : "",
                        "actions", Map.of("start", start, "cancel", cancel)),
                "formScreen", Map.of("description", "Saisissez le code reçu par SMS.", "otpLength", 6,
                        "actions", Map.of("check", check, "cancel", cancel, "restart", start))));
        return new BankServer.Reply(401, s.gson.toJson(Map.of("error", Map.of("code", 401, "message", "Une confirmation est nécessaire."), "data", Map.of(
                "introduction", Map.of("message", Map.of("title", "Sécurité", "body", "Une confirmation est nécessaire.",
                        "actions", List.of(Map.of("label", "Continuer", "featureId", "ext.continue")))),
                "challenges", List.of(challenge), "alternateChallenges", List.of()))))
                .header("Www-Authenticate", "brs-otp");
    }

    static Map<String, Object> link(String label, String href, Map<String, Object> params) {
        return Map.of("label", label, "featureId", "customer.http_strong_auth", "api", Map.of("href", href, "method", "POST", "params", params));
    }
}
