package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in bank server: the payments endpoints (transfers and their history, recipients, third-party prebuilt
 * transfers, OAuth consents, 3-D Secure). Recipients, transfers, prebuilt transfers, OAuth clients and 3-D Secure
 * payments are in seed/payments.json; the accounts and their operations are those of seed/accounts.json, so a
 * confirmed transfer adds an operation to each account it moves money between.
 */
final class PaymentsEndpoints {
    static final String U = "/_user_/_{userHash}_/";
    static final String CT = U + "bank/cashtransfer/";
    static final String PB = U + "payment/prebuilttransfer/";
    static final String OA = U + "authentication/oauth/";
    static final String DS = U + "bank/3dsecure/";

    private PaymentsEndpoints() {}

    static void register(BankServer s) {
        s.on("GET", CT + "debitaccountlist", call -> s.ok(debitAccounts(s, call.customerId)));
        s.on("GET", CT + "prepare", call -> s.ok(prepare(s, call, newDraft(s, call))));
        s.on("GET", CT + "prepare/{dataId}", call -> draft(s, call) == null ? s.error(404, 404, "Virement inconnu") : s.ok(prepare(s, call, draft(s, call))));
        s.on("POST", CT + "check/{dataId}", call -> check(s, call));
        s.on("POST", CT + "confirm/{dataId}", call -> confirm(s, call));
        s.on("GET", CT + "onetimecashtransfers/{accountKey}", call -> s.ok(history(s, call, false)));
        s.on("GET", CT + "standingordercashtransfers/{accountKey}", call -> s.ok(history(s, call, true)));
        s.on("GET", CT + "cashtransfer/{transferId}", call -> {
            JsonObject t = find(transfers(s, call.customerId), "transferId", call.pathParams.get("transferId"));
            return t == null ? s.error(404, 404, "Virement inconnu") : s.ok(details(s, call.customerId, t));
        });
        s.on("DELETE", CT + "cashtransfer", call -> {
            JsonObject t = find(transfers(s, call.customerId), "reference", call.param("reference"));
            if (t == null || !cancelable(t)) return s.error(400, 400, "Ce virement ne peut plus être annulé.");
            t.addProperty("state", "canceled");
            return s.ok(details(s, call.customerId, t));
        });
        s.on("POST", CT + "certificate/{transferId}", call -> certificate(s, call));
        s.on("GET", CT + "recipients", call -> s.ok(recipientCategories(s, call.customerId)));
        s.on("GET", CT + "preparerecipient", call -> s.ok(prepareRecipient(s, call)));
        s.on("POST", CT + "checkrecipient/{dataId}", call -> checkRecipient(s, call));
        s.on("POST", CT + "confirmrecipient/{dataId}", call -> confirmRecipient(s, call));
        s.on("GET", CT + "recipient", call -> {
            JsonObject r = find(recipients(s, call.customerId), "accountKey", call.param("accountKey"));
            return r == null ? s.error(404, 404, "Bénéficiaire inconnu") : s.ok(recipientDetails(r));
        });
        s.on("PUT", CT + "recipientdetails", call -> {
            JsonObject r = find(recipients(s, call.customerId), "accountKey", call.param("accountKey"));
            if (r == null) return s.error(404, 404, "Bénéficiaire inconnu");
            if (blank(call.param("label"))) return s.error(400, 400, "Le libellé est obligatoire.");
            r.addProperty("label", call.param("label"));
            if (call.param("bank") != null) r.addProperty("bank", call.param("bank"));
            return s.ok(result("Bénéficiaire modifié", "Le bénéficiaire " + call.param("label") + " a été modifié."));
        });
        s.on("POST", CT + "removerecipient", call -> {
            JsonObject r = find(recipients(s, call.customerId), "accountKey", call.param("accountKey"));
            if (r == null) return s.error(404, 404, "Bénéficiaire inconnu");
            recipients(s, call.customerId).remove(r);
            return s.ok(result("Bénéficiaire supprimé", "Le bénéficiaire " + r.get("label").getAsString() + " a été supprimé."));
        });
        s.on("GET", PB + "prepare/{resourceId}", call -> prebuilt(s, call, null));
        s.on("POST", PB + "check/{resourceId}", call -> prebuilt(s, call, call.param("origin")));
        s.on("POST", PB + "confirm/{resourceId}", call -> {
            JsonObject p = pending(s, call, "prebuilt");
            if (p == null || !p.has("origin")) return s.error(400, 400, "Ce paiement n'est plus disponible.");
            BankServer.Reply challenge = otp(s, call);
            if (challenge != null) return challenge;
            JsonObject origin = AccountsEndpoints.account(s, call.customerId, p.get("origin").getAsString());
            addOperation(origin, "VIR " + p.get("organizationCommercialName").getAsString().toUpperCase() + " " + p.get("label").getAsString(), -p.get("amount").getAsDouble());
            p.addProperty("state", "completed");
            return s.ok(Map.of("success", true));
        });
        s.on("POST", PB + "cancel/{resourceId}", call -> {
            JsonObject p = pending(s, call, "prebuilt");
            if (p == null) return s.error(400, 400, "Ce paiement n'est plus disponible.");
            p.addProperty("state", "canceled");
            return s.ok(Map.of("success", true));
        });
        s.on("GET", OA + "prepareclient", call -> {
            JsonObject client = payments(s, call.customerId).getAsJsonObject("oauthClients").getAsJsonObject(String.valueOf(call.param("client_id")));
            if (client == null || !client.get("redirectUri").getAsString().equals(call.param("redirect_uri")))
                return s.error(400, 400, "Application tierce inconnue.");
            String resourceId = UUID.randomUUID().toString();
            session(s, call).put("oauth:" + resourceId, new String[] {call.param("client_id"), call.param("state"), "prepared"});
            return s.ok(Map.of("resourceId", resourceId, "informations", Map.of("waitingMessage",
                    "Connexion de " + client.get("name").getAsString() + " à vos comptes…")));
        });
        s.on("POST", OA + "checkclient/{resourceId}", call -> consent(s, call, "prepared", "checked"));
        s.on("POST", OA + "confirmclient/{resourceId}", call -> {
            BankServer.Reply refused = consent(s, call, "checked", "checked");
            if (refused.status != 200) return refused;
            BankServer.Reply challenge = otp(s, call);
            if (challenge != null) return challenge;
            String[] consent = (String[]) session(s, call).get("oauth:" + call.pathParams.get("resourceId"));
            consent[2] = "confirmed";
            payments(s, call.customerId).getAsJsonObject("oauthClients").getAsJsonObject(consent[0]).addProperty("consented", true);
            String redirect = payments(s, call.customerId).getAsJsonObject("oauthClients").getAsJsonObject(consent[0]).get("redirectUri").getAsString()
                    + "?code=" + call.pathParams.get("resourceId") + (consent[1] == null ? "" : "&state=" + consent[1]);
            return s.ok(Map.of("redirect", URLEncoder.encode(redirect, StandardCharsets.UTF_8)));
        });
        s.on("POST", DS + "preparetransaction", call -> secure3d(s, call, "pending", null));
        s.on("POST", DS + "accepttransaction/{transactionId}", call -> secure3d(s, call, "pending", "accept"));
        s.on("POST", DS + "refusetransaction/{transactionId}", call -> secure3d(s, call, "pending", "refuse"));
        s.on("POST", DS + "confirmtransaction/{transactionId}", call -> {
            BankServer.Reply reply = secure3d(s, call, "pending", null);
            if (reply.status != 200) return reply;
            String decision = call.param("decision");
            if (!"accept".equals(decision) && !"refuse".equals(decision)) return s.error(400, 400, "Décision inconnue.");
            JsonObject t = payments(s, call.customerId).getAsJsonObject("secure3d").getAsJsonObject(call.pathParams.get("transactionId"));
            t.addProperty("state", "accept".equals(decision) ? "accepted" : "refused");
            return secure3d(s, call, t.get("state").getAsString(), null);
        });
    }

    // --- transfers ---

    static JsonObject payments(BankServer s, String customerId) {
        JsonObject all = s.data.root.getAsJsonObject("payments");
        if (!all.has(customerId))
            all.add(customerId, JsonParser.parseString("{\"recipients\":[],\"transfers\":[],\"prebuilt\":{},\"oauthClients\":{},\"secure3d\":{}}"));
        return all.getAsJsonObject(customerId);
    }

    static JsonArray transfers(BankServer s, String customerId) {
        return payments(s, customerId).getAsJsonArray("transfers");
    }

    static JsonArray recipients(BankServer s, String customerId) {
        return payments(s, customerId).getAsJsonArray("recipients");
    }

    static Map<String, Object> session(BankServer s, BankServer.Call call) {
        return s.sessions.computeIfAbsent(call.customerId, k -> new ConcurrentHashMap<>());
    }

    /** The session's OTP challenge; a validated code is used up by the operation it confirms. */
    static BankServer.Reply otp(BankServer s, BankServer.Call call) {
        BankServer.Reply challenge = LoginEndpoints.otpChallenge(s, call);
        if (challenge == null) session(s, call).remove("otpValidated");
        return challenge;
    }

    static JsonObject find(JsonArray list, String member, String value) {
        for (JsonElement e : list)
            if (e.getAsJsonObject().has(member) && e.getAsJsonObject().get(member).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JsonArray debitAccounts(BankServer s, String customerId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : AccountsEndpoints.bank(s, customerId).getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject(), debit = account(a), destinations = new JsonObject();
            JsonArray allowed = new JsonArray();
            for (JsonElement other : AccountsEndpoints.bank(s, customerId).getAsJsonArray("accounts"))
                if (other != e) allowed.add(destination(other.getAsJsonObject().get("accountKey").getAsString(), a));
            for (JsonElement r : recipients(s, customerId))
                if (a.get("category").getAsString().equals("current")) allowed.add(destination(r.getAsJsonObject().get("accountKey").getAsString(), a));
            debit.add("allowedDestinations", allowed);
            debit.add("allowedDestinationProcesses", JsonParser.parseString("[\"immediate\",\"scheduled\"]"));
            list.add(debit);
        }
        return list;
    }

    static JsonObject account(JsonObject a) {
        JsonObject json = new JsonObject();
        double balance = AccountsEndpoints.balance(a);
        json.addProperty("accountKey", a.get("accountKey").getAsString());
        json.addProperty("name", a.get("label").getAsString());
        json.addProperty("accountLabel", a.get("label").getAsString());
        json.addProperty("shortName", a.get("label").getAsString());
        json.addProperty("iban", a.get("iban").getAsString());
        json.addProperty("bic", a.get("swift").getAsString());
        json.addProperty("bankName", "Gallario");
        json.addProperty("bank", "Gallario");
        json.addProperty("currency", a.get("currency").getAsString());
        json.addProperty("balance", balance);
        json.addProperty("cashtransferBalance", balance + a.get("overdraft").getAsDouble());
        json.addProperty("internal", true);
        return json;
    }

    /** A destination of an emitter: immediate, delayed and standing orders, up to the emitter's available money. */
    static JsonObject destination(String accountKey, JsonObject emitter) {
        JsonObject d = new JsonObject();
        d.addProperty("accountKey", accountKey);
        d.add("allowedTransferTypes", JsonParser.parseString("[1,2,3]"));
        d.addProperty("threshold", 1);
        d.addProperty("ceiling", AccountsEndpoints.balance(emitter) + emitter.get("overdraft").getAsDouble());
        d.addProperty("defaultTransferLabel", "Virement");
        return d;
    }

    static JsonObject newDraft(BankServer s, BankServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("dataId", UUID.randomUUID().toString());
        data.addProperty("step", "1");
        data.addProperty("process", call.param("process") == null ? "immediate" : call.param("process"));
        data.addProperty("label", "");
        if (call.param("debitAccountKey") != null) data.addProperty("debit", call.param("debitAccountKey"));
        if (call.param("creditAccountKey") != null) data.addProperty("credit", call.param("creditAccountKey"));
        session(s, call).put("transfer:" + data.get("dataId").getAsString(), data);
        return data;
    }

    static JsonObject draft(BankServer s, BankServer.Call call) {
        return (JsonObject) session(s, call).get("transfer:" + call.pathParams.get("dataId"));
    }

    /** A transfer form: the draft's data, the emitters with their destinations, the beneficiaries, the field rules. */
    static JsonObject prepare(BankServer s, BankServer.Call call, JsonObject draft) {
        JsonObject body = new JsonObject(), informations = new JsonObject(), fields = new JsonObject();
        JsonArray credits = new JsonArray();
        JsonArray own = new JsonArray(), others = new JsonArray();
        for (JsonElement e : AccountsEndpoints.bank(s, call.customerId).getAsJsonArray("accounts")) own.add(account(e.getAsJsonObject()));
        for (JsonElement e : recipients(s, call.customerId)) {
            JsonObject r = e.getAsJsonObject(), c = new JsonObject();
            for (String m : new String[] {"accountKey", "name", "iban", "bank"}) c.add(m, r.get(m));
            c.addProperty("internal", false);
            others.add(c);
        }
        credits.add(group("Mes comptes", own));
        credits.add(group("Mes bénéficiaires", others));
        informations.addProperty("process", draft.get("process").getAsString());
        informations.add("debitAccounts", debitAccounts(s, call.customerId));
        informations.add("creditAccounts", credits);
        informations.add("cashTransferMessages", new JsonArray());
        JsonObject add = new JsonObject();
        add.addProperty("id", "ADD_RECIPIENT");
        add.add("action", AccountsEndpoints.link("Ajouter un bénéficiaire", "customer.accounts_cashtransfer_external_accounts_add", "GET", CT + "preparerecipient", new JsonObject()));
        informations.add("actions", new JsonArray());
        informations.getAsJsonArray("actions").add(add);
        if (draft.has("amount") && (draft.has("credit") || draft.has("creditPhoneNumber")))
            informations.addProperty("confirmationQuestion", "Confirmez-vous le virement de " + draft.get("amount").getAsString() + " € ?");
        fields.add("amount", JsonParser.parseString("{\"minValue\":\"1\",\"maxValue\":\"0\"}"));
        fields.add("label", JsonParser.parseString("{\"default\":\"\",\"maxLength\":140}"));
        fields.add("creditPhoneNumber", JsonParser.parseString("{\"pattern\":\"/^(\\\\+33|0033|0)[67]/\"}")); // the mobiles a transfer to a contact goes to
        fields.add("schedulingType", JsonParser.parseString("{\"possibleValues\":[1,2,3],\"disabled\":false,\"messages\":[]}"));
        body.addProperty("dataId", draft.get("dataId").getAsString());
        body.addProperty("step", draft.get("step").getAsString());
        body.add("data", draft);
        body.add("informations", informations);
        body.add("fields", fields);
        body.add("actions", new JsonArray());
        return body;
    }

    static JsonObject group(String label, JsonArray accounts) {
        JsonObject g = new JsonObject();
        g.addProperty("label", label);
        g.add("accounts", accounts);
        return g;
    }

    /** Checks the fields up to the form's step: a known emitter and beneficiary, an amount within the emitter's money, a label. */
    static BankServer.Reply check(BankServer s, BankServer.Call call) {
        JsonObject draft = draft(s, call);
        if (draft == null) return s.error(404, 404, "Virement inconnu");
        if (call.body != null) call.body.entrySet().forEach(e -> { if (!e.getValue().isJsonNull()) draft.add(e.getKey(), e.getValue()); });
        int step = call.param("step") == null ? 5 : Integer.parseInt(call.param("step").replaceAll("\\D", "0"));
        JsonArray errors = new JsonArray();
        JsonObject emitter = draft.has("debit") ? AccountsEndpoints.account(s, call.customerId, draft.get("debit").getAsString()) : null;
        if (emitter == null) errors.add(errorItem("debit", "Choisissez le compte à débiter."));
        boolean toPhone = draft.get("process").getAsString().equals("p2p"); // to a contact: a French mobile and a name
        if (step >= 2 && toPhone && (!draft.has("creditPhoneNumber") || !draft.get("creditPhoneNumber").getAsString().matches("(\\+33|0033|0)[67]\\d{8}")
                || !draft.has("creditName") || blank(draft.get("creditName").getAsString())))
            errors.add(errorItem("creditPhoneNumber", "Choisissez le contact à créditer."));
        if (step >= 2 && !toPhone && (!draft.has("credit") || draft.get("credit").getAsString().equals(draft.has("debit") ? draft.get("debit").getAsString() : "")
                || AccountsEndpoints.account(s, call.customerId, draft.get("credit").getAsString()) == null && find(recipients(s, call.customerId), "accountKey", draft.get("credit").getAsString()) == null))
            errors.add(errorItem("credit", "Choisissez le compte à créditer."));
        if (step >= 3) {
            double amount = draft.has("amount") ? draft.get("amount").getAsDouble() : 0;
            if (amount <= 0) errors.add(errorItem("amount", "Saisissez un montant."));
            else if (emitter != null && amount > AccountsEndpoints.balance(emitter) + emitter.get("overdraft").getAsDouble())
                errors.add(errorItem("amount", "Le montant dépasse le solde disponible du compte."));
            if (!draft.has("label") || blank(draft.get("label").getAsString())) errors.add(errorItem("label", "Saisissez un libellé."));
        }
        if (!errors.isEmpty()) {
            JsonObject body = JsonParser.parseString(s.gson.toJson(Map.of("error", Map.of("code", 400, "message",
                    errors.get(0).getAsJsonObject().get("message").getAsString())))).getAsJsonObject();
            body.add("errors", errors);
            return new BankServer.Reply(400, s.gson.toJson(body));
        }
        draft.addProperty("step", String.valueOf(step));
        draft.addProperty("checked", true);
        return s.ok(prepare(s, call, draft));
    }

    static JsonObject errorItem(String target, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", 400);
        e.addProperty("target", target);
        e.addProperty("message", message);
        return e;
    }

    /** Confirms a checked transfer after the OTP: an immediate one moves the money at once; others are recorded. */
    static BankServer.Reply confirm(BankServer s, BankServer.Call call) {
        if (call.body != null && call.body.has("reference") && !call.body.get("reference").isJsonNull()) return edit(s, call);
        JsonObject draft = draft(s, call);
        if (draft == null || !draft.has("checked")) return s.error(400, 400, "Ce virement doit d'abord être vérifié.");
        BankServer.Reply challenge = otp(s, call);
        if (challenge != null) return challenge;
        session(s, call).remove("transfer:" + draft.get("dataId").getAsString());
        JsonObject t = new JsonObject();
        String id = "T" + (100 + transfers(s, call.customerId).size() + 1) + draft.get("dataId").getAsString().substring(0, 4);
        int scheduling = draft.has("schedulingType") ? draft.get("schedulingType").getAsInt() : 1;
        t.addProperty("transferId", id);
        t.addProperty("reference", id);
        for (String m : new String[] {"process", "debit", "credit", "creditPhoneNumber", "creditName", "amount", "label", "periodicity", "periodicStartDate", "periodicEndDate", "scheduledDate"})
            if (draft.has(m) && !draft.get(m).isJsonNull()) t.add(m, draft.get(m));
        t.addProperty("schedulingType", scheduling);
        t.addProperty("date", scheduling == 2 && t.has("scheduledDate") ? t.get("scheduledDate").getAsString()
                : scheduling == 3 && t.has("periodicStartDate") ? t.get("periodicStartDate").getAsString() : LocalDate.now().toString());
        if (scheduling == 3) t.addProperty("state", "in_effect");
        else if (scheduling == 2) t.addProperty("state", "pending");
        else {
            t.addProperty("state", "completed");
            move(s, call.customerId, t);
        }
        transfers(s, call.customerId).add(t);
        return s.ok(Map.of("dataId", id, "step", "confirm", "informations", Map.of("confirmationMessage",
                "Votre virement de " + t.get("amount").getAsString() + " € a bien été " + (scheduling <= 1 ? "effectué." : "programmé.")),
                "actions", List.of(Map.of("label", "Voir mes virements", "featureId", "customer.accounts_cashtransfer_history_one_time"),
                        Map.of("label", "Retour à l'accueil", "featureId", "customer.dashboard_home"))));
    }

    /** An edit of a scheduled transfer or standing order: the new amount, label and dates replace the old ones. */
    static BankServer.Reply edit(BankServer s, BankServer.Call call) {
        JsonObject t = find(transfers(s, call.customerId), "reference", call.param("reference"));
        if (t == null || !cancelable(t)) return s.error(400, 400, "Ce virement ne peut plus être modifié.");
        if (call.param("amount") == null || Double.parseDouble(call.param("amount")) <= 0) return s.error(400, 400, "Saisissez un montant.");
        for (String m : new String[] {"amount", "label", "periodicity", "periodicEndDate", "scheduledDate"})
            if (call.body.has(m) && !call.body.get(m).isJsonNull()) t.add(m, call.body.get(m));
        return s.ok(Map.of("dataId", t.get("transferId").getAsString(), "step", "confirm",
                "informations", Map.of("confirmationMessage", "Votre virement a bien été modifié."), "actions", List.of()));
    }

    /** Moves the money of an immediate transfer: out of the emitter, into the beneficiary when it is the customer's own account. */
    static void move(BankServer s, String customerId, JsonObject t) {
        double amount = t.get("amount").getAsDouble();
        JsonObject emitter = AccountsEndpoints.account(s, customerId, t.get("debit").getAsString());
        JsonObject beneficiary = t.has("credit") ? AccountsEndpoints.account(s, customerId, t.get("credit").getAsString()) : null;
        String label = t.has("label") ? t.get("label").getAsString() : "";
        addOperation(emitter, "VIR " + label, -amount);
        if (beneficiary != null) addOperation(beneficiary, "VIR " + label, amount);
    }

    static void addOperation(JsonObject account, String label, double amount) {
        JsonObject op = new JsonObject();
        op.addProperty("id", "O" + UUID.randomUUID().toString().substring(0, 8));
        op.addProperty("date", LocalDate.now().toString());
        op.addProperty("label", label.trim());
        op.addProperty("amount", amount);
        op.addProperty("subcategory", 302);
        op.add("tags", new JsonArray());
        account.getAsJsonArray("operations").asList().add(0, op);
    }

    static boolean cancelable(JsonObject t) {
        String state = t.get("state").getAsString();
        return state.equals("pending") || state.equals("in_effect");
    }

    /** The one-time transfers or the standing orders sent from an account, newest first. */
    static JsonObject history(BankServer s, BankServer.Call call, boolean standingOrders) {
        JsonArray list = new JsonArray();
        for (JsonElement e : transfers(s, call.customerId)) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("debit").getAsString().equals(call.pathParams.get("accountKey")) || (t.get("schedulingType").getAsInt() == 3) != standingOrders) continue;
            JsonObject item = details(s, call.customerId, t);
            item.addProperty("cancelable", cancelable(t));
            item.addProperty("hasDetails", true);
            item.addProperty("periodicite", t.has("periodicity") ? t.get("periodicity").getAsString() : null);
            if (standingOrders) item.addProperty("date", t.get("date").getAsString().replace('-', '/')); // the app reads these dates with slashes
            list.asList().add(0, item);
        }
        JsonObject body = new JsonObject();
        body.add("transfers", list);
        body.addProperty("nextPaginationKey", false);
        body.add("actions", new JsonArray());
        return body;
    }

    static JsonObject details(BankServer s, String customerId, JsonObject t) {
        JsonObject d = t.deepCopy();
        JsonObject emitter = AccountsEndpoints.account(s, customerId, t.get("debit").getAsString());
        String creditKey = t.has("credit") ? t.get("credit").getAsString() : null; // none for a transfer to a phone number (creditName)
        JsonObject own = AccountsEndpoints.account(s, customerId, creditKey);
        JsonObject credit = own != null ? account(own) : find(recipients(s, customerId), "accountKey", creditKey);
        if (credit == null && t.has("creditPhoneNumber")) { // a phone contact: its name and number
            credit = new JsonObject();
            credit.add("name", t.get("creditName"));
            credit.add("phoneNumber", t.get("creditPhoneNumber"));
        }
        d.addProperty("accountKey", t.get("debit").getAsString());
        d.addProperty("agency", "00010");
        d.addProperty("currency", "EUR");
        d.addProperty("isCancelable", cancelable(t));
        d.addProperty("isEditable", cancelable(t));
        d.addProperty("internalCashTransfer", own != null);
        d.addProperty("statusDetails", statusDetails(t));
        if (t.has("periodicStartDate") && t.has("periodicity")) d.addProperty("nextScheduledExecutionDate", nextExecution(t));
        d.add("actions", new JsonArray());
        if (cancelable(t) && t.get("schedulingType").getAsInt() == 3)
            d.getAsJsonArray("actions").add(JsonParser.parseString("{\"label\":\"Modifier le virement\",\"featureId\":\"customer.accounts_cashtransfer_edit\"}"));
        if (cancelable(t)) d.getAsJsonArray("actions").add(JsonParser.parseString("{\"label\":\"Annuler le virement\",\"featureId\":\"customer.accounts_cashtransfer_history_delete_"
                + (t.get("schedulingType").getAsInt() == 3 ? "standing_order" : "one_time") + "\"}"));
        if (!t.get("state").getAsString().equals("canceled"))
            d.getAsJsonArray("actions").add(AccountsEndpoints.link("Recevoir le justificatif par e-mail", "customer.accounts_cashtransfer_history_certificate",
                    "POST", CT + "certificate/" + t.get("transferId").getAsString(), new JsonObject()));
        if (emitter != null) d.add("debitAccount", account(emitter));
        if (credit != null) {
            d.add("creditAccount", credit);
            d.addProperty("recipientName", credit.get("name").getAsString());
            d.addProperty("creditName", credit.get("name").getAsString());
        }
        return d;
    }

    /** A standing order's next due date: its start date, stepped by its periodicity ("2" weekly, "3" monthly, "4" quarterly, "5" half-yearly, "6" yearly) to today or later. */
    static String nextExecution(JsonObject t) {
        LocalDate start = LocalDate.parse(t.get("periodicStartDate").getAsString()), next = start;
        String periodicity = t.get("periodicity").getAsString();
        java.time.Period step = periodicity.equals("2") ? java.time.Period.ofWeeks(1) : java.time.Period.ofMonths(new int[] {1, 3, 6, 12}["3456".indexOf(periodicity)]);
        for (int n = 1; next.isBefore(LocalDate.now()); n++) next = start.plus(step.multipliedBy(n));
        return next.toString();
    }

    /** What the state means for the customer, under the status of the transfer's details. */
    static String statusDetails(JsonObject t) {
        String date = LocalDate.parse(t.get("date").getAsString()).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        switch (t.get("state").getAsString()) {
            case "completed": return "Exécuté le " + date + ".";
            case "pending": return "Sera exécuté le " + date + ".";
            case "in_effect": return "Exécuté à chaque échéance depuis le " + date + ".";
            case "canceled": return "Ce virement a été annulé.";
            default: return "";
        }
    }

    /** Sends the proof of a transfer to the address the customer gives; the bank keeps where and when it was sent. */
    static BankServer.Reply certificate(BankServer s, BankServer.Call call) {
        JsonObject t = find(transfers(s, call.customerId), "transferId", call.pathParams.get("transferId"));
        if (t == null || t.get("state").getAsString().equals("canceled")) return s.error(404, 404, "Virement inconnu");
        String email = call.param("email");
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return s.error(400, 400, "Adresse e-mail invalide");
        JsonObject sent = new JsonObject();
        sent.addProperty("email", email);
        sent.addProperty("date", LocalDate.now().toString());
        if (!t.has("certificates")) t.add("certificates", new JsonArray());
        t.getAsJsonArray("certificates").add(sent);
        return s.ok(Map.of("information", Map.of("title", "Justificatif envoyé", "message", "Le justificatif du virement " + t.get("reference").getAsString() + " a été envoyé à " + email + "."),
                "actions", List.of(Map.of("label", "Retour à l'accueil", "featureId", "customer.dashboard_home"))));
    }

    // --- recipients ---

    static JsonArray recipientCategories(BankServer s, String customerId) {
        JsonArray categories = new JsonArray();
        JsonObject category = new JsonObject();
        category.addProperty("id", "external");
        category.addProperty("label", "Mes bénéficiaires");
        category.add("items", recipients(s, customerId).deepCopy());
        categories.add(category);
        return categories;
    }

    static JsonObject prepareRecipient(BankServer s, BankServer.Call call) {
        String dataId = UUID.randomUUID().toString();
        session(s, call).put("recipient:" + dataId, true);
        return JsonParser.parseString("{\"dataId\":\"" + dataId + "\",\"data\":{\"saveBeneficiary\":true,\"isOwned\":false},"
                + "\"fields\":{\"label\":{},\"iban\":{},\"bank\":{},\"beneficiaryFirstname\":{},\"beneficiaryLastname\":{}},"
                + "\"informations\":{\"label\":\"Libellé du bénéficiaire\",\"iban\":\"IBAN\",\"bank\":\"Banque\","
                + "\"beneficiaryFirstname\":\"Prénom\",\"beneficiaryLastname\":\"Nom\",\"isOwned\":["
                + "{\"title\":\"Un compte d'une autre personne\",\"subTitle\":\"Un proche, un ami\"},"
                + "{\"title\":\"Un compte à mon nom\",\"subTitle\":\"Dans une autre banque\"},"
                + "{\"title\":\"Un compte de société\",\"subTitle\":\"Une entreprise, une association\"}]}}").getAsJsonObject();
    }

    /** Checks a new recipient: a label, an IBAN of a valid checksum not yet saved; the recipient waits for confirmation. */
    static BankServer.Reply checkRecipient(BankServer s, BankServer.Call call) {
        if (session(s, call).get("recipient:" + call.pathParams.get("dataId")) == null) return s.error(404, 404, "Formulaire expiré"); // kept until it passes
        String label = call.param("label"), iban = call.param("iban") == null ? "" : call.param("iban").replace(" ", "").toUpperCase();
        if (blank(label)) return s.error(400, 400, "Le libellé est obligatoire.");
        if (!validIban(iban)) return s.error(400, 400, "L'IBAN saisi n'est pas valide.");
        for (JsonElement e : recipients(s, call.customerId))
            if (e.getAsJsonObject().get("iban").getAsString().replace(" ", "").equals(iban)) return s.error(400, 400, "Ce bénéficiaire existe déjà.");
        session(s, call).remove("recipient:" + call.pathParams.get("dataId"));
        String resourceId = UUID.randomUUID().toString();
        JsonObject data = new JsonObject();
        data.addProperty("resourceId", resourceId);
        data.addProperty("label", label);
        data.addProperty("iban", iban.replaceAll("(.{4})(?!$)", "$1 "));
        data.addProperty("bank", blank(call.param("bank")) ? "Banque " + iban.substring(4, 9) : call.param("bank"));
        data.addProperty("beneficiaryFirstname", call.param("beneficiaryFirstname"));
        data.addProperty("beneficiaryLastname", call.param("beneficiaryLastname"));
        data.addProperty("isOwned", "true".equals(call.param("isOwned")) ? "1" : "0");
        session(s, call).put("recipientToConfirm:" + resourceId, data);
        JsonObject body = data.deepCopy();
        body.addProperty("dataId", call.pathParams.get("dataId"));
        body.addProperty("isOwned", "true".equals(call.param("isOwned")) ? 1 : 0);
        body.add("data", data);
        return s.ok(body);
    }

    static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) return false;
        String moved = iban.substring(4) + iban.substring(0, 4);
        int mod = 0;
        for (char c : moved.toCharArray()) {
            int v = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            mod = (v > 9 ? mod * 100 + v : mod * 10 + v) % 97;
        }
        return mod == 1;
    }

    static BankServer.Reply confirmRecipient(BankServer s, BankServer.Call call) {
        JsonObject data = (JsonObject) session(s, call).get("recipientToConfirm:" + call.param("resourceId"));
        if (data == null) return s.error(404, 404, "Bénéficiaire inconnu");
        BankServer.Reply challenge = otp(s, call);
        if (challenge != null) return challenge;
        session(s, call).remove("recipientToConfirm:" + call.param("resourceId"));
        JsonObject r = new JsonObject();
        String first = data.get("beneficiaryFirstname").isJsonNull() ? "" : data.get("beneficiaryFirstname").getAsString();
        String last = data.get("beneficiaryLastname").isJsonNull() ? "" : data.get("beneficiaryLastname").getAsString();
        r.addProperty("accountKey", "R" + UUID.randomUUID().toString().substring(0, 8));
        r.addProperty("label", data.get("label").getAsString());
        r.addProperty("name", (first + " " + last).trim().isEmpty() ? data.get("label").getAsString() : (first + " " + last).trim());
        r.addProperty("bank", data.get("bank").getAsString());
        r.addProperty("iban", data.get("iban").getAsString());
        r.addProperty("holderFirstName", first);
        r.addProperty("holderLastName", last);
        r.addProperty("isHolder", data.get("isOwned").getAsInt());
        recipients(s, call.customerId).add(r);
        return s.ok(result("Bénéficiaire ajouté", "Le bénéficiaire " + r.get("label").getAsString() + " a été ajouté."));
    }

    /** A recipient's edit form: the label and bank can be changed, the IBAN can't. */
    static JsonObject recipientDetails(JsonObject r) {
        JsonObject body = new JsonObject(), fields = new JsonObject();
        for (String[] f : new String[][] {{"label", "Libellé", "false"}, {"bank", "Banque", "false"}, {"iban", "IBAN", "true"}}) {
            JsonObject field = new JsonObject();
            field.addProperty("label", f[1]);
            field.addProperty("required", true);
            field.addProperty("disabled", Boolean.parseBoolean(f[2]));
            fields.add(f[0], field);
            body.add(f[0], r.get(f[0]));
        }
        body.addProperty("accountKey", r.get("accountKey").getAsString());
        body.add("fields", fields);
        return body;
    }

    static Map<String, Object> result(String title, String message) {
        return Map.of("success", true, "informations", Map.of("title", title, "message", message), "actions", List.of());
    }

    // --- third-party prebuilt transfers ---

    static JsonObject pending(BankServer s, BankServer.Call call, String kind) {
        JsonObject p = payments(s, call.customerId).getAsJsonObject(kind).getAsJsonObject(call.pathParams.get("resourceId"));
        return p == null || !p.get("state").getAsString().equals("pending") ? null : p;
    }

    /** A prebuilt transfer with the accounts it may be paid from; with an origin, that account must hold the amount. */
    static BankServer.Reply prebuilt(BankServer s, BankServer.Call call, String origin) {
        JsonObject p = pending(s, call, "prebuilt");
        if (p == null) return s.error(400, 400, "Ce paiement n'est plus disponible.");
        JsonArray accounts = new JsonArray(), keys = new JsonArray();
        for (JsonElement e : AccountsEndpoints.bank(s, call.customerId).getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("category").getAsString().equals("current")) continue;
            JsonObject json = account(a);
            json.addProperty("number", a.get("accountNumber").getAsString());
            accounts.add(json);
            keys.add(a.get("accountKey").getAsString());
        }
        if (origin != null) {
            JsonObject a = AccountsEndpoints.account(s, call.customerId, origin);
            if (a == null || !keys.contains(new com.google.gson.JsonPrimitive(origin))) return s.error(400, 400, "Choisissez le compte à débiter.");
            if (p.get("amount").getAsDouble() > AccountsEndpoints.balance(a) + a.get("overdraft").getAsDouble())
                return s.error(400, 400, "Le montant dépasse le solde disponible du compte.");
            p.addProperty("origin", origin);
        }
        JsonObject data = p.deepCopy(), body = new JsonObject(), fields = new JsonObject(), originField = new JsonObject(), request = new JsonObject(), supplementary = new JsonObject();
        if (origin == null && !keys.isEmpty()) data.add("origin", keys.get(0)); // the account proposed first
        data.addProperty("creationDateFormatted", LocalDate.now().toString());
        data.addProperty("firstExecutionDateFormatted", LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        originField.add("possibleValues", keys);
        fields.add("origin", originField);
        supplementary.add("successfulReportUrl", p.get("successfulReportUrl"));
        supplementary.add("unsuccessfulReportUrl", p.get("unsuccessfulReportUrl"));
        request.add("supplementaryData", supplementary);
        body.addProperty("resourceId", call.pathParams.get("resourceId"));
        body.add("data", data);
        body.add("fields", fields);
        body.add("informations", accounts);
        body.add("paymentRequest", request);
        return s.ok(body);
    }

    // --- OAuth consents ---

    static BankServer.Reply consent(BankServer s, BankServer.Call call, String from, String to) {
        String[] consent = (String[]) session(s, call).get("oauth:" + call.pathParams.get("resourceId"));
        if (consent == null || !consent[2].equals(from)) return s.error(400, 400, "Demande d'autorisation expirée.");
        consent[2] = to;
        return s.ok(Map.of("resourceId", call.pathParams.get("resourceId")));
    }

    // --- 3-D Secure ---

    /**
     * A card payment waiting for the customer, in the given state. Its actions lead on: accept and refuse while it
     * waits; after either, the confirm link that carries the decision.
     */
    static BankServer.Reply secure3d(BankServer s, BankServer.Call call, String state, String decision) {
        String id = call.pathParams.getOrDefault("transactionId", call.param("transactionId"));
        JsonObject t = id == null ? null : payments(s, call.customerId).getAsJsonObject("secure3d").getAsJsonObject(id);
        if (t == null) return s.error(404, 404, "Paiement inconnu.");
        if (!t.get("state").getAsString().equals(state)) return s.error(410, 410, "Ce paiement a déjà été traité.");
        JsonObject body = t.deepCopy(), none = new JsonObject(), params = new JsonObject();
        JsonArray actions = new JsonArray();
        body.addProperty("htmlTitle", "Paiement en ligne");
        body.addProperty("htmlMessage", state.equals("pending") ? "Validez-vous ce paiement par carte ?"
                : state.equals("accepted") ? "Le paiement est validé." : "Le paiement est refusé.");
        if (state.equals("pending") && decision == null) {
            actions.add(AccountsEndpoints.link("Valider", "customer.transactions_3ds_process_accept", "POST", DS + "accepttransaction/" + id, none));
            actions.add(AccountsEndpoints.link("Refuser", "customer.transactions_3ds_process_refuse", "POST", DS + "refusetransaction/" + id, none));
        } else if (decision != null) {
            params.addProperty("decision", decision);
            actions.add(AccountsEndpoints.link("Confirmer", "customer.transactions_3ds_process_confirm", "POST", DS + "confirmtransaction/" + id, params));
        }
        body.add("actions", actions);
        return s.ok(body);
    }
}
