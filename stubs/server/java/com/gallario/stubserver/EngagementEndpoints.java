package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Stand-in bank server: the endpoints of notifications and engagement (timeline, push tokens, widget, beta mode,
 * chatbot and help, feedback, rating, sponsorship, commercial offers, Google Pay). Contents are in seed/engagement.json;
 * what a customer changes (read events, push tokens, beta mode, feedback, acknowledged messages) is kept per customer
 * across sessions.
 */
final class EngagementEndpoints {
    static final String U = "/_user_/_{userHash}_/";
    static final int TIMELINE_PAGE_SIZE = 10;

    private EngagementEndpoints() {}

    static void register(BankServer s) {
        s.on("GET", U + "customer/timeline/events", call -> {
            int page = Integer.parseInt(call.param("page") == null ? "1" : call.param("page"));
            JsonArray items = new JsonArray();
            List<JsonObject> events = timeline(s, call.customerId);
            for (int i = (page - 1) * TIMELINE_PAGE_SIZE; i >= 0 && i < Math.min(events.size(), page * TIMELINE_PAGE_SIZE); i++)
                items.add(events.get(i));
            return s.ok(Map.of("items", items, "page", page));
        });
        s.on("GET", U + "customer/timeline/unreadcount", call -> s.ok(Map.of("count",
                timeline(s, call.customerId).stream().filter(e -> e.get("flags").toString().contains("UNREAD")).count())));
        s.on("POST", U + "customer/timeline/ackall", call -> {
            JsonArray read = new JsonArray();
            for (JsonElement e : seed(s).getAsJsonArray("timeline")) read.add(e.getAsJsonObject().get("id"));
            state(s, call.customerId).put("timelineRead", read.toString());
            return s.ok(Map.of("acknowledged", read.size()));
        });

        // the customer's push token (its refresh names no device), and whether each device (udid) takes pushes
        s.on("POST", U + "alert/usernotifications/registerpushtoken", call -> {
            if (call.param("token") == null || call.param("udid") == null) return s.error(400, 400, "token ou udid manquant");
            state(s, call.customerId).put("pushToken", call.param("token"));
            state(s, call.customerId).put("pushActive:" + call.param("udid"), true);
            return s.ok(Map.of("registered", true));
        });
        s.on("POST", U + "alert/usernotifications/refreshpushtoken", call -> {
            if (call.param("newToken") == null) return s.error(400, 400, "newToken manquant");
            state(s, call.customerId).put("pushToken", call.param("newToken"));
            return s.ok(Map.of("refreshed", true));
        });
        s.on("POST", U + "alert/usernotifications/lastpushtoken", call -> {
            Object token = state(s, call.customerId).get("pushToken");
            return s.ok(Map.of("token", token == null ? "null" : token));
        });
        s.on("PUT", U + "alert/usernotifications/devicepushstatus", call -> {
            if (call.param("udid") == null) return s.error(400, 400, "udid manquant");
            boolean active = Boolean.parseBoolean(call.param("active"));
            state(s, call.customerId).put("pushActive:" + call.param("udid"), active);
            return s.ok(Map.of("udid", call.param("udid"), "active", active));
        });
        s.on("POST", U + "alert/usernotifications/clientpushserviceerror/{resourceId}",
                call -> s.ok(Map.of("reported", call.pathParams.get("resourceId"))));

        // widget: a token for the unlogged client, then the balance of one account of that customer
        s.on("POST", U + "session/auth/generatewidgettoken", call -> s.ok(Map.of("accessToken", BankServer.jwt(call.customerId))));
        s.on("GET", U + "unlogged/bank/account/{accountNumber}", call -> {
            String key = call.param("accountNumber") == null ? call.pathParams.get("accountNumber") : call.param("accountNumber");
            for (JsonElement e : AccountsEndpoints.bank(s, call.customerId).getAsJsonArray("accounts")) {
                    JsonObject a = e.getAsJsonObject();
                    if (key.equals(a.get("accountKey").getAsString()) || a.has("accountNumber") && key.equals(a.get("accountNumber").getAsString()))
                        return s.ok(Map.of("balance", AccountsEndpoints.balance(a), "label", a.get("label").getAsString()));
                }
            return s.error(404, 404, "Compte inconnu");
        });

        // beta mode: the PUT switches it
        s.on("GET", U + "session/profile/betamode", call -> s.ok(Map.of("enabled", state(s, call.customerId).getOrDefault("beta", false))));
        s.on("PUT", U + "session/profile/betamode", call -> {
            boolean enabled = !(Boolean) state(s, call.customerId).getOrDefault("beta", false);
            state(s, call.customerId).put("beta", enabled);
            return s.ok(Map.of("enabled", enabled));
        });

        // chatbot and help
        s.on("POST", U + "assistant/chatbot/init", call -> {
            if (!"web".equals(call.param("channel"))) return s.error(400, 400, "channel inconnu");
            JsonObject customer = s.data.customer(call.customerId);
            JsonObject chatbot = seed(s).getAsJsonObject("chatbot");
            return s.ok(Map.of("answerText", chatbot.get("greeting").getAsString().replace("{firstName}", customer.get("firstName").getAsString()),
                    "universeMessages", Map.of("features", new JsonArray(), "messages", new JsonArray())));
        });
        s.on("POST", "/_public_/assistant/chatbot/answer", call -> {
            String query = call.param("query");
            if (query == null || query.isBlank()) return s.error(400, 400, "Question vide");
            JsonArray answers = new JsonArray();
            answers.add(answer(s, query));
            return s.ok(answers);
        });
        s.on("POST", "/_public_/assistant/chatbot/feedback", call -> {
            String choice = call.param("choice");
            if (call.param("resourceId") == null || choice == null) return s.error(400, 400, "Avis incomplet");
            JsonArray answers = new JsonArray();
            JsonObject thanks = new JsonObject();
            thanks.addProperty("answerText", seed(s).getAsJsonObject("chatbot").getAsJsonObject("feedback").get(choice).getAsString());
            answers.add(thanks);
            return s.ok(answers);
        });
        s.on("GET", U + "assistant/chatbot/helpandcontactlayercontent", call -> s.ok(seed(s).get("helpAndContact")));

        // feedback and rating
        s.on("POST", U + "help/feedback/feedback/{ressourceId}", call -> {
            String comment = call.param("comment");
            if (comment == null || comment.isBlank()) return s.error(400, 400, "Commentaire vide");
            JsonArray feedbacks = s.data.root.has("feedbacks") ? s.data.root.getAsJsonArray("feedbacks") : new JsonArray();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("customerId", call.customerId);
            feedback.addProperty("resourceId", call.pathParams.get("ressourceId"));
            feedback.addProperty("comment", comment);
            feedbacks.add(feedback);
            s.data.root.add("feedbacks", feedbacks);
            return s.ok(""); // the app reads this answer as Void: it has no body
        });
        // the rating setup: one chance out of "chance" on the listed triggers, not again within the set days
        s.on("GET", U + "customer/apprating/shouldsuggestrating", call -> {
            JsonObject rating = seed(s).getAsJsonObject("rating").deepCopy();
            String last = call.param("lastSuggestionDate");
            rating.addProperty("shouldSuggestRating", last == null || java.time.LocalDate.parse(last)
                    .plusDays(rating.get("daysBetweenSuggestions").getAsInt()).isBefore(java.time.LocalDate.now()));
            return s.ok(rating);
        });

        // sponsorship
        JsonObject sponsorship = seed(s).getAsJsonObject("sponsorship");
        s.on("GET", U + "bank/sponsorship/description", call -> s.ok(sponsorship.get("description")));
        s.on("GET", U + "bank/sponsorship/bankaccountofferprocesscontent", call -> s.ok(offer(s, call, "bankAccount")));
        s.on("GET", U + "bank/sponsorship/lifeinsuranceofferprocesscontent", call -> s.ok(offer(s, call, "lifeInsurance")));
        s.on("GET", U + "bank/sponsorship/trackingprocesscontent", call -> s.ok(tracking(s, sponsorship.getAsJsonArray("sponsorships"))));
        s.on("GET", U + "bank/sponsorship/trackingprocesscontent/{contactId}", call -> {
            JsonArray ofContact = new JsonArray();
            for (JsonElement e : sponsorship.getAsJsonArray("sponsorships"))
                if (call.pathParams.get("contactId").equals(e.getAsJsonObject().get("contactId").getAsString())) ofContact.add(e);
            return s.ok(tracking(s, ofContact));
        });
        s.on("GET", U + "bank/sponsorship/detailsprocesscontent", call -> {
            for (JsonElement e : sponsorship.getAsJsonArray("sponsorships"))
                if (e.getAsJsonObject().get("sponsorshipToken").getAsString().equals(call.param("token"))) {
                    JsonObject details = new JsonObject(), informations = sponsorship.getAsJsonObject("detailsInformations").deepCopy();
                    withCode(informations.getAsJsonObject("sharing"), s, call.customerId);
                    details.add("informations", informations);
                    details.add("sponsorship", e);
                    return s.ok(details);
                }
            return s.error(404, 404, "Parrainage inconnu");
        });
        s.on("GET", U + "bank/sponsorship/messages", call -> {
            JsonArray messages = new JsonArray();
            for (JsonElement e : sponsorship.getAsJsonArray("messages"))
                if (!state(s, call.customerId).containsKey("sponsorshipAck:" + e.getAsJsonObject().get("type").getAsString())) messages.add(e);
            return s.ok(Map.of("messages", messages));
        });
        s.on("POST", U + "bank/sponsorship/ackmessage/{resourceId}", call -> {
            state(s, call.customerId).put("sponsorshipAck:" + call.pathParams.get("resourceId"), true);
            return s.ok(Map.of("ack", true));
        });
        s.on("GET", U + "customer/customer/extendedlegalrepresented", call -> {
            JsonObject customer = s.data.customer(call.customerId);
            return s.ok(Map.of("legalRepresented", customer.has("legalRepresented") ? customer.get("legalRepresented") : new JsonArray()));
        });

        // commercial offers: the total is the sum of the offers' rewards
        s.on("GET", U + "bank/commercialoffers/offers", call -> {
            JsonObject offers = seed(s).getAsJsonObject("commercialOffers").deepCopy();
            int total = 0;
            for (JsonElement e : offers.getAsJsonArray("offers")) total += e.getAsJsonObject().get("displayCustomerRewardInfo2").getAsInt();
            offers.addProperty("totalAmount", total);
            return s.ok(offers);
        });

        // Google Pay: the customer's cards linked to an account are eligible
        s.on("GET", U + "bank/googlepay/eligiblecards", call -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : AccountsEndpoints.bank(s, call.customerId).getAsJsonArray("cards"))
                if (e.getAsJsonObject().has("associatedAccountKey"))
                    cards.add(s.gson.toJsonTree(Map.of("associatedAccountKey", e.getAsJsonObject().get("associatedAccountKey").getAsString(),
                        "creditCardKey", e.getAsJsonObject().get("creditCardKey").getAsString())));
            return s.ok(Map.of("eligibleCards", cards));
        });
        s.on("POST", U + "bank/googlepay/verifycontracts", call -> {
            JsonArray contracts = new JsonArray();
            JsonObject card = googlePayCard(s, call);
            if (card != null) {
                JsonObject contract = new JsonObject();
                contract.addProperty("accountKey", call.param("accountKey"));
                contract.addProperty("eligible", true);
                contract.add("listOfDevice", state(s, call.customerId).containsKey("wallet:" + call.param("accountKey"))
                        ? s.gson.toJsonTree(List.of(Map.of("idDevice", state(s, call.customerId).get("wallet:" + call.param("accountKey"))))) : new JsonArray());
                contracts.add(contract);
            }
            return s.ok(contracts);
        });
        s.on("POST", U + "bank/googlepay/prepareenrollment", call -> {
            JsonObject card = googlePayCard(s, call);
            if (card == null) return s.error(403, 403, "Carte non éligible");
            String opc = Integer.toHexString((call.param("accountKey") + call.param("walletId")).hashCode());
            state(s, "tokens").put(opc, call.customerId + "/" + call.param("accountKey")); // the device holds the card once its wallet receives it
            return s.ok(Map.of("zoneOPC", opc));
        });
        // the card network's word that a device's wallet received a card pushed with this opaque card (no JWT: from the network)
        s.on("POST", "/tsp/tokens", call -> {
            String[] card = String.valueOf(state(s, "tokens").get(call.param("opaquePaymentCard"))).split("/");
            if (card.length < 2) return s.error(404, 404, "Carte inconnue");
            state(s, card[0]).put("wallet:" + card[1], call.param("deviceId"));
            return s.ok("{}");
        });
    }

    static JsonObject seed(BankServer s) {
        return s.data.root.getAsJsonObject("engagement");
    }

    static Map<String, Object> state(BankServer s, String customerId) {
        return s.kept.computeIfAbsent(String.valueOf(customerId), k -> new ConcurrentHashMap<>());
    }

    /** The customer's timeline events (an event about one customer's account is theirs only), newest first, flagged READ once acknowledged. */
    static List<JsonObject> timeline(BankServer s, String customerId) {
        String read = String.valueOf(state(s, customerId).getOrDefault("timelineRead", "[]"));
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : seed(s).getAsJsonArray("timeline")) {
            if (e.getAsJsonObject().has("customerId") && !e.getAsJsonObject().get("customerId").getAsString().equals(customerId)) continue;
            JsonObject event = e.getAsJsonObject().deepCopy();
            JsonArray flags = new JsonArray();
            flags.add(read.matches(".*[\\[,]" + event.get("id").getAsInt() + "[,\\]].*") ? "READ" : "UNREAD");
            event.add("flags", flags);
            events.add(event);
        }
        events.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return events;
    }

    /** The answer whose keywords best match the words of the question, else the fallback. */
    static JsonObject answer(BankServer s, String query) {
        JsonObject chatbot = seed(s).getAsJsonObject("chatbot"), best = null;
        String q = query.toLowerCase(Locale.ROOT);
        int bestScore = 0;
        for (JsonElement e : chatbot.getAsJsonArray("answers")) {
            int score = 0;
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("keywords")) if (q.contains(k.getAsString())) score++;
            if (score > bestScore) {
                bestScore = score;
                best = e.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("answerText", best == null ? chatbot.get("fallback").getAsString().replace("{query}", query) : best.get("answerText").getAsString());
        answer.addProperty("rateCode", "R" + Integer.toHexString(q.hashCode()));
        answer.addProperty("needFeedback", best != null);
        if (best != null && best.has("links")) answer.add("links", best.get("links"));
        return answer;
    }

    /** An offer's process content: the shared information and offer, with the customer's sponsor code. */
    static JsonObject offer(BankServer s, BankServer.Call call, String kind) throws Exception {
        JsonObject sponsorship = seed(s).getAsJsonObject("sponsorship"), content = new JsonObject();
        String code = sponsorCode(s, call.customerId);
        JsonObject information = sponsorship.getAsJsonObject("offers").getAsJsonObject(kind).deepCopy();
        withCode(information.getAsJsonObject("views").getAsJsonObject("rewardDetails").getAsJsonObject("sharing"), s, call.customerId);
        // The text the QR code's message shares: the customer's own sponsorship link.
        information.getAsJsonObject("views").getAsJsonObject("qrCodeMessage").addProperty("qrCodeText", sponsorship.get("shareUrl").getAsString() + code);
        content.add("information", information);
        content.add("offer", sponsorship.get("offer"));
        // the rules step until the customer acknowledged the rules, then the how-to (shown after the rules) until the
        // app acknowledged it on its last page
        boolean rules = !state(s, call.customerId).containsKey("sponsorshipAck:status_accept_tos");
        content.addProperty("displayTutorial", !state(s, call.customerId).containsKey("sponsorshipAck:status_tutorial_showed"));
        content.addProperty("displayRulesAcknowledgment", rules);
        content.addProperty("sponsorCode", code);
        content.addProperty("qrCode", qrCodePng(sponsorship.get("shareUrl").getAsString() + code));
        return content;
    }

    /** The customer's sponsor code: the last name then the customer id, 8 characters. */
    static String sponsorCode(BankServer s, String customerId) {
        return (s.data.customer(customerId).get("lastName").getAsString().toUpperCase(Locale.ROOT) + customerId).substring(0, 8);
    }

    /** The message the customer shares, with the customer's sponsor code and sponsorship link in it. */
    static void withCode(JsonObject sharing, BankServer s, String customerId) {
        String code = sponsorCode(s, customerId);
        sharing.addProperty("rawMessage", sharing.get("rawMessage").getAsString().replace("{code}", code)
                .replace("{link}", seed(s).getAsJsonObject("sponsorship").get("shareUrl").getAsString() + code));
    }

    /** A QR code of this text as a base64 PNG, the way the app shows and shares it. */
    static String qrCodePng(String text) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++)
            for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0x003883 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** The tracking content of these sponsorships: in progress (status 1) or past, with their sums. */
    static JsonObject tracking(BankServer s, JsonArray sponsorships) {
        JsonArray inProgress = new JsonArray(), past = new JsonArray();
        int received = 0, potential = 0;
        for (JsonElement e : sponsorships) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("sponsorshipStatus").getAsInt() == 1) {
                inProgress.add(o);
                potential += o.get("sponsorRewardAmount").getAsInt();
            } else {
                past.add(o);
                if (o.get("sponsorshipStatus").getAsInt() == 0) received += o.get("sponsorRewardAmount").getAsInt();
            }
        }
        JsonObject result = new JsonObject(), informations = seed(s).getAsJsonObject("sponsorship").getAsJsonObject("trackingInformations").deepCopy();
        JsonObject views = informations.getAsJsonObject("views").getAsJsonObject("sponsorshipsTracking");
        views.getAsJsonObject("potentialDatabox").addProperty("amount", potential + "€");
        views.getAsJsonObject("pastDatabox").addProperty("amount", received + "€");
        result.add("sponsorships", s.gson.toJsonTree(Map.of("numberOfReferrals", sponsorships.size(), "amountRewardReceived", received,
                "potentialAmount", potential, "items", Map.of("inProgress", inProgress, "past", past))));
        result.add("informations", informations);
        return result;
    }

    static JsonObject googlePayCard(BankServer s, BankServer.Call call) {
        for (JsonElement e : AccountsEndpoints.bank(s, call.customerId).getAsJsonArray("cards"))
            if (e.getAsJsonObject().has("associatedAccountKey")
                    && e.getAsJsonObject().get("associatedAccountKey").getAsString().equals(call.param("accountKey"))) return e.getAsJsonObject();
        return null;
    }
}
