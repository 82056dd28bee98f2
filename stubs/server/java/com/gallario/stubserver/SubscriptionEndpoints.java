package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * Stand-in bank server: the online bank account opening (prospects). The steps, fields and wording of the flow are
 * in seed/subscription.json ("subscription"); the prospects ("prospects", by resource id) keep each step's answers, and
 * the identity the check's code line names.
 * A prospect is resumed with its resource id and user key; its "status" is the identity status the app polls, done
 * ("103") once a step names the folder of its identity check on the ID SDK's gateway.
 */
final class SubscriptionEndpoints {
    static final String P = "/_public_/subscription/";
    static final String FLASH = P + "prospectbankaccountflash/";

    private SubscriptionEndpoints() {}

    static void register(BankServer s) {
        s.on("POST", FLASH + "prepareprocess/{resourceId}", call -> prepare(s, call));
        s.on("POST", FLASH + "prepareprocess/", call -> prepare(s, call));
        s.on("POST", FLASH + "checkprocess/{resourceId}", call -> {
            JsonObject prospect = prospect(s, call);
            if (prospect == null) return s.error(404, 404, "Dossier introuvable");
            JsonObject errors = fieldErrors(s, call.body);
            if (errors.size() > 0) {
                BankServer.Reply reply = s.error(400, 400, errors.entrySet().iterator().next().getValue().getAsString());
                JsonObject body = s.gson.fromJson(reply.body, JsonObject.class);
                body.add("fields", errors);
                return new BankServer.Reply(400, s.gson.toJson(body));
            }
            keepAnswers(prospect, call.body);
            JsonObject data = prospect.getAsJsonObject("data"), answer = new JsonObject();
            identity(data);
            if (!prospect.has("status") && folder(s, string(data, "identityAnalysisId")) != null) prospect.addProperty("status", "103");
            if (!data.has("contractUrl") && readyForContract(s, prospect))
                data.addProperty("contractUrl", wording(s).get("contractUrl").getAsString().replace("{resourceId}", data.get("resourceId").getAsString()));
            answer.add("data", data);
            if (data.has("contractUrl")) answer.add("contractUrl", data.get("contractUrl"));
            return s.ok(answer);
        });
        s.on("POST", FLASH + "startlead/{resourceId}", call -> {
            JsonObject prospect = prospect(s, call);
            if (prospect == null) return s.error(404, 404, "Dossier introuvable");
            keepAnswers(prospect, call.body);
            prospect.addProperty("lead", true);
            return s.ok(Map.of("resourceId", call.pathParams.get("resourceId")));
        });
        s.on("PUT", FLASH + "processoffercodeorigin/{resourceId}", call -> {
            JsonObject prospect = prospect(s, call);
            if (prospect == null) return s.error(404, 404, "Dossier introuvable");
            prospect.getAsJsonObject("data").addProperty("originCode", call.param("originCode"));
            return s.ok("{}");
        });
        s.on("POST", FLASH + "summarywording", call -> s.ok(summary(s, call.body)));
        s.on("POST", FLASH + "refreshprocess/{resourceId}/status/identity", call -> {
            JsonObject prospect = prospect(s, call);
            if (prospect == null) return s.error(404, 404, "Dossier introuvable");
            return s.ok(Map.of("status", prospect.has("status") ? prospect.get("status").getAsString() : ""));
        });
        s.on("POST", FLASH + "confirmprocess/{resourceId}", call -> {
            JsonObject prospect = prospect(s, call);
            if (prospect == null) return s.error(404, 404, "Dossier introuvable");
            keepAnswers(prospect, call.body);
            JsonObject data = prospect.getAsJsonObject("data");
            for (String terms : new String[] {"generalConditionsGallario", "certifyTaxInformation"})
                if (!data.has(terms) || !data.get(terms).getAsBoolean())
                    return s.error(400, 400, "Veuillez accepter les conditions");
            prospect.addProperty("status", "confirmed");
            return s.ok(wording(s).get("confirm"));
        });
        s.on("GET", P + "prospectincentiveoffer/fromphonenumber/{phoneNumber}", call -> {
            JsonArray offers = new JsonArray();
            JsonObject offersByPhone = wording(s).getAsJsonObject("incentiveOffers");
            String phone = call.pathParams.get("phoneNumber").replace(" ", "");
            if (offersByPhone.has(phone)) offers.add(offersByPhone.get(phone));
            return s.ok(Map.of("incentiveOffers", offers));
        });
        s.on("GET", "/_public_/bank/commercialoffervisitor/offercode", call -> {
            JsonObject codes = wording(s).getAsJsonObject("offerCodes");
            String code = call.param("offerCode");
            return s.ok(code != null && codes.has(code) ? codes.get(code) : new JsonObject());
        });
        s.on("GET", "/_public_/geo/address/addresssuggestions", call -> {
            JsonArray found = new JsonArray();
            String address = String.valueOf(call.param("address")).toLowerCase();
            for (JsonElement a : wording(s).getAsJsonArray("addresses"))
                if (!address.isEmpty() && a.getAsJsonObject().get("fullName").getAsString().toLowerCase().contains(address)) found.add(a);
            return s.ok(found);
        });
        s.on("GET", "/_public_/geo/address/city/{zipCode}", call -> {
            JsonObject cities = wording(s).getAsJsonObject("cities");
            String zip = call.pathParams.get("zipCode");
            return zip != null && cities.has(zip) ? s.ok(cities.get(zip)) : s.error(404, 404, "Code postal inconnu");
        });
        s.on("POST", P + "welnolin/logsdkevent/prospectbankaccountflash-{resourceId}", call -> {
            JsonObject prospect = prospect(s, call);
            if (prospect == null) return s.error(404, 404, "Dossier introuvable");
            if (!prospect.has("sdkEvents")) prospect.add("sdkEvents", new JsonArray());
            prospect.getAsJsonArray("sdkEvents").add(call.body);
            return s.ok(Map.of("logged", prospect.getAsJsonArray("sdkEvents").size()));
        });
        s.on("POST", P + "welnolin/retrievebiometrystatus/{folderUid}", call -> {
            JsonObject folder = folder(s, call.pathParams.get("folderUid"));
            if (folder == null) return s.error(404, 404, "Dossier introuvable");
            return s.ok(Map.of("biometryProgressStatus", folder.getAsJsonArray("documents").size() > 0 ? "ID_FIRST_CHECK_DONE" : "ID_FIRST_CHECK_PENDING"));
        });
    }

    private static JsonObject wording(BankServer s) {
        return s.data.root.getAsJsonObject("subscription");
    }

    private static JsonObject prospects(BankServer s) {
        return s.data.root.getAsJsonObject("prospects");
    }

    /** The identity check's folder on the ID SDK's gateway (kept by IdcheckioGatewayEndpoints), or null. */
    private static JsonObject folder(BankServer s, String uid) {
        JsonObject files = s.data.root.getAsJsonObject("idcheckio").getAsJsonObject("files");
        return files == null || uid == null || !files.has(uid) ? null : files.getAsJsonObject(uid);
    }

    /**
     * The identity the check read: the code line of the capture's report (a French ID card's 2 lines of 36, a passport's
     * 2 of 44, a residence permit's 3 of 30) names the prospect and gives the birth date.
     */
    private static void identity(JsonObject data) {
        String mrz = string(data.has("identityAnalysisReport") ? data.getAsJsonObject("identityAnalysisReport").getAsJsonObject("codeLine") : null, "value");
        if (mrz == null) return;
        mrz = mrz.replaceAll("\\s", "");
        String names, birth;
        switch (mrz.length()) {
            case 72 -> { names = mrz.substring(5, 30) + "<<" + mrz.substring(49, 63); birth = mrz.substring(63, 69); }
            case 88 -> { names = mrz.substring(5, 44); birth = mrz.substring(57, 63); }
            case 90 -> { names = mrz.substring(60); birth = mrz.substring(30, 36); }
            default -> { return; }
        }
        String[] name = names.split("<<", 2);
        int year = Integer.parseInt(birth.substring(0, 2)), now = java.time.Year.now().getValue();
        data.addProperty("name", proper(name[0]));
        data.addProperty("firstName", proper(name.length > 1 ? name[1] : ""));
        data.addProperty("birthDate", (now - now % 100 - (year > now % 100 ? 100 : 0) + year) + "-" + birth.substring(2, 4) + "-" + birth.substring(4));
    }

    /** A code line's name as written: MARTIN, JEAN<PIERRE → Martin, Jean Pierre. */
    private static String proper(String mrz) {
        return java.util.regex.Pattern.compile("(\\p{L})(\\p{L}*)").matcher(mrz.replaceAll("<+", " ").trim().toLowerCase())
                .replaceAll(m -> m.group(1).toUpperCase() + m.group(2));
    }

    private static JsonObject prospect(BankServer s, BankServer.Call call) {
        String id = call.pathParams.get("resourceId");
        return id == null || !prospects(s).has(id) ? null : prospects(s).getAsJsonObject(id);
    }

    /** A new prospect without resource id keeps the app's user key; a known one resumes only with that key. */
    private static BankServer.Reply prepare(BankServer s, BankServer.Call call) {
        String id = call.pathParams.getOrDefault("resourceId", "");
        JsonObject prospect;
        if (id.isEmpty()) {
            id = "P" + (100000 + prospects(s).size());
            prospect = new JsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("resourceId", id);
            prospect.add("data", data);
            prospect.addProperty("userKey", call.param("userKey"));
            prospects(s).add(id, prospect);
        } else {
            prospect = prospects(s).getAsJsonObject(id);
            if (prospect == null || !prospect.get("userKey").getAsString().equals(call.param("userKey")))
                return s.error(404, 404, "Dossier introuvable");
        }
        JsonObject response = new JsonObject();
        response.add("data", prospect.get("data"));
        response.add("userKey", prospect.get("userKey"));
        response.add("fields", wording(s).get("fields"));
        response.add("informations", informations(s, prospect.getAsJsonObject("data")));
        return s.ok(response);
    }

    /** The flow's wording; the identity summary shows the identity the server holds for the prospect, once it holds one. */
    private static JsonObject informations(BankServer s, JsonObject data) {
        JsonObject informations = wording(s).getAsJsonObject("informations").deepCopy();
        JsonObject step = informations.getAsJsonObject("steps").getAsJsonObject("SubscriptionIdentitySummary");
        if (!data.has("firstName")) return informations;
        String label = step.get("identityLabel").getAsString();
        for (String field : new String[] {"firstName", "name", "birthDate", "birthCity"}) {
            String value = data.has(field) ? string(data, field) : "";
            if (field.equals("birthDate") && !value.isEmpty())
                value = java.time.LocalDate.parse(value).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            label = label.replace("{" + field + "}", value);
        }
        step.addProperty("summaryLabel", label);
        return informations;
    }

    /** Field errors of a step's answers: an e-mail needs an @, a mobile phone number has 10 digits. */
    private static JsonObject fieldErrors(BankServer s, JsonObject answers) {
        JsonObject errors = new JsonObject();
        JsonObject fields = wording(s).getAsJsonObject("fields");
        String email = string(answers, "email"), phone = string(answers, "mobilePhoneNumber");
        if (email != null && !email.isEmpty() && !email.contains("@"))
            errors.addProperty("email", fields.getAsJsonObject("email").get("error").getAsString());
        if (phone != null && !phone.isEmpty() && !phone.replace(" ", "").matches("\\d{10}"))
            errors.addProperty("mobilePhoneNumber", fields.getAsJsonObject("mobilePhoneNumber").get("error").getAsString());
        return errors;
    }

    /** The contract is drawn up once the identity check is done (status 103) and the questions after it are answered. */
    private static boolean readyForContract(BankServer s, JsonObject prospect) {
        for (JsonElement field : wording(s).getAsJsonArray("contractFields"))
            if (!prospect.getAsJsonObject("data").has(field.getAsString())) return false;
        return "103".equals(string(prospect, "status"));
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Keeps the non-empty answers of a step (the resource id and user key stay the server's). */
    private static void keepAnswers(JsonObject prospect, JsonObject answers) {
        if (answers == null) return;
        JsonObject data = prospect.getAsJsonObject("data");
        for (Map.Entry<String, JsonElement> e : answers.entrySet())
            if (!e.getValue().isJsonNull() && !e.getKey().equals("resourceId") && !e.getKey().equals("userKey")
                    && !(e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty()))
                data.add(e.getKey(), e.getValue());
    }

    /** An answer as the steps offered it: the label of the chosen value, else the answer itself. */
    private static String shown(BankServer s, String field, String value) {
        JsonObject f = wording(s).getAsJsonObject("fields").getAsJsonObject(field);
        for (JsonElement option : f == null || !f.has("possibleValues") ? new JsonArray() : f.getAsJsonArray("possibleValues"))
            if (value.equals(option.getAsJsonObject().get("value").getAsString())) return option.getAsJsonObject().get("label").getAsString();
        return value;
    }

    /** The summary of the asked steps: each section lists "label : answer" for the answers given. */
    private static JsonObject summary(BankServer s, JsonObject body) {
        JsonObject data = body == null || !body.has("data") || body.get("data").isJsonNull() ? new JsonObject() : body.getAsJsonObject("data");
        JsonObject sections = wording(s).getAsJsonObject("summaries"), result = new JsonObject();
        for (JsonElement step : body == null || !body.has("steps") ? new JsonArray() : body.getAsJsonArray("steps")) {
            if (!sections.has(step.getAsString())) continue;
            JsonArray items = new JsonArray();
            for (JsonElement section : sections.getAsJsonArray(step.getAsString())) {
                JsonObject item = new JsonObject(), labels = section.getAsJsonObject().getAsJsonObject("fields");
                JsonArray lines = new JsonArray();
                for (Map.Entry<String, JsonElement> label : labels.entrySet())
                    if (data.has(label.getKey()) && !data.get(label.getKey()).isJsonNull())
                        lines.add(label.getValue().getAsString() + " : " + shown(s, label.getKey(), data.get(label.getKey()).getAsString()));
                item.add("title", section.getAsJsonObject().get("title"));
                item.add("fields", lines);
                items.add(item);
            }
            result.add(step.getAsString(), items);
        }
        return result;
    }
}
