package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in bank server: the endpoints of accounts, operations, cards, bank identifiers and search, computed from the
 * seed {@code accounts.json} (one entry a customer under "bank"; operations are kept in a compact form and written
 * out as the app reads them). Renames, labels, memos, categories, tags, marks and attachments are kept in the data.
 * A seed operation may also carry its complementary "details", a card operation's "dispute" page, the "providers"
 * suggested for its bill, a fee's "refund", or (a deferred card's debit) the card operations it settled ("counterValue").
 */
final class AccountsEndpoints {
    static final int PAGE_SIZE = 5;
    private static final String U = "/_user_/_{userHash}_/";

    private AccountsEndpoints() {}

    static void register(BankServer s) {
        s.on("GET", U + "bank/accounts/summary", call -> s.ok(summary(s, call.customerId)));
        s.on("GET", U + "bank/account/account/{accountKey}", call -> {
            JsonObject a = account(s, call.customerId, call.pathParams.get("accountKey"));
            if (a == null) return s.error(404, 404, "Compte inconnu");
            JsonObject body = new JsonObject();
            body.add("account", accountJson(a));
            body.getAsJsonObject("account").add("balances", WealthEndpoints.balances(s, call.customerId, a));
            body.add("attachedProducts", attachedProducts(s, call.customerId, a.get("accountKey").getAsString()));
            body.add("actions", new JsonArray());
            return s.ok(body);
        });
        s.on("PUT", U + "bank/account/account/{accountKey}", call -> {
            JsonObject a = account(s, call.customerId, call.pathParams.get("accountKey"));
            String alias = call.param("alias");
            if (a == null) return s.error(404, 404, "Compte inconnu");
            if (alias == null || alias.isBlank()) return s.error(400, 400, "Nom de compte vide");
            a.addProperty("label", alias.trim());
            return s.ok("{}");
        });
        s.on("GET", U + "bank/account/operations/{resourceId}", call -> {
            JsonObject a = account(s, call.customerId, call.pathParams.get("resourceId"));
            if (a == null) return s.error(404, 404, "Compte inconnu");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("operations"))
                if (matches(s, e.getAsJsonObject(), call)) found.add(e.getAsJsonObject());
            String token = call.param("continuationToken");
            int from = token == null ? 0 : Integer.parseInt(token.substring(1)), to = Math.min(found.size(), from + PAGE_SIZE);
            JsonObject body = new JsonObject();
            JsonArray ops = new JsonArray(), actions = new JsonArray();
            for (JsonObject op : found.subList(Math.min(from, to), to)) ops.add(operationJson(s, a, op));
            if (to < found.size()) {
                JsonObject params = new JsonObject();
                params.addProperty("continuationToken", "p" + to);
                actions.add(link("Suite", "customer.accounts_bank_movements", "GET", U + "bank/account/operations/{resourceId}", params));
            }
            body.add("operations", ops);
            body.add("actions", actions);
            return s.ok(body);
        });
        s.on("GET", U + "bank/account/operation/{resourceId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("resourceId"));
            if (found == null) return s.error(404, 404, "Opération inconnue");
            JsonObject body = new JsonObject();
            body.add("operation", operationJson(s, found[0], found[1]));
            return s.ok(body);
        });
        s.on("PUT", U + "moneycenter/operation/operation/{operationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("operationId"));
            if (found == null) return s.error(404, 404, "Opération inconnue");
            JsonObject op = found[1];
            if (call.param("label") != null) op.addProperty("label", call.param("label"));
            if (call.body != null && call.body.has("comment")) op.addProperty("memo", call.param("comment"));
            if (call.param("subcategory") != null) op.addProperty("subcategory", Integer.parseInt(call.param("subcategory")));
            if (call.body != null && call.body.has("tags")) op.add("tags", call.body.get("tags"));
            return s.ok("{}");
        });
        s.on("POST", U + "bank/operation/mark/{accountKey}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.param("movement"));
            if (found == null) return s.error(404, 404, "Opération inconnue");
            boolean mark = Boolean.parseBoolean(call.param("mark"));
            found[1].addProperty("checked", mark);
            return s.ok("{\"status\":\"" + (mark ? "checked" : "unchecked") + "\"}");
        });
        s.on("PUT", U + "moneycenter/operation/splitoperation/{parentOperationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("parentOperationId"));
            double amount = Double.parseDouble(call.param("amount"));
            if (found == null || Math.abs(amount) >= Math.abs(found[1].get("amount").getAsDouble()))
                return s.error(400, 400, "Montant de ventilation invalide");
            JsonObject child = found[1].deepCopy(), parent = found[1];
            double sign = Math.signum(parent.get("amount").getAsDouble());
            int n = found[0].getAsJsonArray("operations").size(); // a number no operation has: after a part is deleted, the count is one already given
            while (operation(s, call.customerId, parent.get("id").getAsString() + "-" + n) != null) n++;
            child.addProperty("id", parent.get("id").getAsString() + "-" + n);
            child.addProperty("amount", sign * Math.abs(amount));
            child.addProperty("splitFrom", parent.get("id").getAsString());
            child.addProperty("label", call.param("label") == null ? parent.get("label").getAsString() : call.param("label"));
            if (call.param("subcategory") != null) child.addProperty("subcategory", Integer.parseInt(call.param("subcategory")));
            parent.addProperty("amount", parent.get("amount").getAsDouble() - sign * Math.abs(amount));
            JsonArray ops = found[0].getAsJsonArray("operations");
            int at = 0; // at its date, as the operations are ordered (newest first)
            while (at < ops.size() && ops.get(at).getAsJsonObject().get("date").getAsString().compareTo(child.get("date").getAsString()) >= 0) at++;
            ops.asList().add(at, child);
            return s.ok("{\"success\":true}");
        });
        // a split part is deleted: its amount goes back to the operation it was split from
        s.on("DELETE", U + "moneycenter/operation/operation/{operationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("operationId"));
            if (found == null || !found[1].has("splitFrom")) return s.error(404, 404, "Opération inconnue");
            JsonObject[] parent = operation(s, call.customerId, found[1].get("splitFrom").getAsString());
            if (parent != null) parent[1].addProperty("amount", parent[1].get("amount").getAsDouble() + found[1].get("amount").getAsDouble());
            found[0].getAsJsonArray("operations").remove(found[1]);
            return s.ok("{\"success\":true}");
        });
        // the providers suggested for an operation's bill: theirs (accept), or none of them (refuse)
        s.on("GET", U + "pfm/operation/suggestions/{operationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("operationId"));
            if (found == null || !found[1].has("providers")) return s.error(404, 404, "Aucune suggestion");
            JsonArray providers = new JsonArray(), actions = new JsonArray();
            JsonObject params = new JsonObject();
            params.addProperty("operationId", found[1].get("id").getAsString());
            for (JsonElement e : found[1].getAsJsonArray("providers")) {
                JsonObject provider = new JsonObject();
                provider.add("name", e.getAsJsonObject().get("name"));
                provider.add("actions", new JsonArray());
                provider.getAsJsonArray("actions").add(web("C'est mon fournisseur", "customer.pfm_budget_operation_provider", e.getAsJsonObject().get("web")));
                provider.getAsJsonArray("actions").add(link("Ce n'est pas mon fournisseur", "customer.pfm_budget_operation_suggestions_refuse", "DELETE", U + "pfm/operation/suggestions/{operationId}", params));
                providers.add(provider);
            }
            JsonObject body = new JsonObject();
            actions.add(web("Voir d'autres fournisseurs", "customer.pfm_budget_providers", new com.google.gson.JsonPrimitive("https://clients.bank.example/fournisseurs")));
            body.add("suggestedProviders", providers);
            body.add("actions", actions);
            return s.ok(body);
        });
        s.on("DELETE", U + "pfm/operation/suggestions/{operationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("operationId"));
            if (found == null || found[1].remove("providers") == null) return s.error(404, 404, "Aucune suggestion");
            return s.ok("{}");
        });
        s.on("GET", U + "pfm/operation/eligiblecategories", call -> s.ok(s.data.root.get("bankCategories")));
        s.on("GET", "/_public_/moneycenter/category/categories", call -> s.ok(s.data.root.get("bankCategories")));
        s.on("GET", U + "moneycenter/tag/tags", call -> {
            List<String> tags = new ArrayList<>();
            for (JsonElement a : bank(s, call.customerId).getAsJsonArray("accounts"))
                for (JsonElement op : a.getAsJsonObject().getAsJsonArray("operations"))
                    for (JsonElement t : op.getAsJsonObject().getAsJsonArray("tags"))
                        if (!tags.contains(t.getAsString())) tags.add(t.getAsString());
            JsonArray body = new JsonArray();
            for (String t : tags) {
                JsonObject tag = new JsonObject();
                tag.addProperty("label", t);
                body.add(tag);
            }
            return s.ok(body);
        });
        s.on("GET", U + "bank/creditcard/summary", call -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : bank(s, call.customerId).getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject(), card = new JsonObject();
                card.addProperty("creditCardKey", c.get("creditCardKey").getAsString());
                card.addProperty("label", c.get("label").getAsString());
                card.addProperty("accountKey", c.get("accountKey").getAsString());
                card.addProperty("id", c.get("creditCardKey").getAsString());
                card.addProperty("number", c.get("number").getAsString());
                for (String k : new String[] {"associatedAccountKey", "visualLabelOverlay", "visualId", "actions", "thresholds"}) if (c.has(k)) card.add(k, c.get(k).deepCopy());
                card.add("flags", cardFlags(c));
                JsonObject customer = s.data.customer(call.customerId), label = new JsonObject();
                label.addProperty("accountLabel", account(s, call.customerId, c.get("accountKey").getAsString()).get("label").getAsString());
                label.addProperty("holderLabel", customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString());
                label.addProperty("numberLabel", c.get("number").getAsString());
                label.addProperty("typeLabel", c.get("label").getAsString());
                card.add("presentationalLabel", label);
                if (!card.has("actions")) card.add("actions", new JsonArray());
                card.getAsJsonArray("actions").add(cardLinks(c));
                cards.add(card);
            }
            return s.ok(cards);
        });
        s.on("GET", U + "bank/creditcard/deferredoperations/{resourceId}", call -> {
            JsonObject card = card(s, call.customerId, call.pathParams.get("resourceId"));
            if (card == null) return s.error(404, 404, "Carte inconnue");
            JsonObject a = account(s, call.customerId, card.get("accountKey").getAsString()), body = new JsonObject(), balance = new JsonObject();
            // one tab a month of card operations (debited at the month's end); the requested month, else the latest
            java.util.TreeSet<String> months = new java.util.TreeSet<>();
            JsonArray cardOps = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("operations")) {
                if (e.getAsJsonObject().get("label").getAsString().startsWith("CARTE")) cardOps.add(e);
                if (e.getAsJsonObject().has("counterValue")) cardOps.addAll(e.getAsJsonObject().getAsJsonArray("counterValue")); // a past month's, which its debit settled
            }
            for (JsonElement e : cardOps) months.add(e.getAsJsonObject().get("date").getAsString().substring(0, 7));
            String month = call.param("actionToken") != null ? call.param("actionToken") : months.isEmpty() ? "" : months.last();
            JsonArray ops = new JsonArray(), tabs = new JsonArray();
            double total = 0;
            for (JsonElement e : cardOps)
                if (e.getAsJsonObject().get("date").getAsString().startsWith(month)) {
                    ops.add(operationJson(s, a, e.getAsJsonObject()));
                    total += e.getAsJsonObject().get("amount").getAsDouble();
                }
            for (String m : months.descendingSet()) {
                JsonObject tab = new JsonObject(), params = new JsonObject();
                params.addProperty("actionToken", m);
                tab.add("action", link(java.time.YearMonth.parse(m).format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", Locale.FRENCH)),
                        "customer.accounts_bank_deferred_card_movements", "GET", U + "bank/creditcard/deferredoperations/{resourceId}", params));
                tab.addProperty("active", m.equals(month));
                tabs.add(tab);
            }
            balance.addProperty("amount", Math.round(total * 100) / 100.0);
            balance.addProperty("currency", a.get("currency").getAsString());
            String debit = month.isEmpty() ? "" : java.time.YearMonth.parse(month).atEndOfMonth() + "T00:00:00+02:00Z";
            balance.add("dates", JsonParser.parseString("[{\"type\":\"debit_date\",\"label\":\"Débit\",\"date\":\"" + debit + "\"}]"));
            body.add("items", ops);
            body.add("tabs", tabs);
            body.add("balances", new JsonArray());
            body.getAsJsonArray("balances").add(balance);
            body.add("actions", new JsonArray());
            return s.ok(body);
        });
        s.on("GET", U + "bank/creditcardsystematicauthorization/pendingoperations/{creditCardKey}", call -> {
            JsonObject card = card(s, call.customerId, call.pathParams.get("creditCardKey"));
            if (card == null) return s.error(404, 404, "Carte inconnue");
            JsonArray ops = new JsonArray();
            double total = 0;
            for (JsonElement e : card.getAsJsonArray("pending")) {
                JsonObject op = operationJson(s, account(s, call.customerId, card.get("accountKey").getAsString()), e.getAsJsonObject());
                op.add("status", JsonParser.parseString("{\"id\":\"preauthorization\",\"label\":\"En attente\"}"));
                ops.add(op);
                total += e.getAsJsonObject().get("amount").getAsDouble();
            }
            JsonObject body = new JsonObject();
            body.add("operations", ops);
            body.addProperty("balance", Math.round(total * 100) / 100.0);
            body.addProperty("balanceCurrency", "EUR");
            return s.ok(body);
        });
        s.on("GET", U + "bank/creditcardpin/pinbywebservice/{resourceId}", call -> {
            if (card(s, call.customerId, call.pathParams.get("resourceId")) == null) return s.error(404, 404, "Carte inconnue");
            return s.ok("{\"serviceUrl\":\"" + System.getProperty(BankServer.URL_PROPERTY) + "/pin/" + call.pathParams.get("resourceId") + "\"}");
        });
        // the bank's PIN page that the app shows in its web view (no JWT: the page's address is the card's)
        s.on("GET", "/pin/{creditCardKey}", call -> {
            JsonObject card = null;
            for (String customerId : s.data.root.getAsJsonObject("bank").keySet())
                if (card == null) card = card(s, customerId, call.pathParams.get("creditCardKey"));
            if (card == null) return s.error(404, 404, "Carte inconnue");
            return s.ok("<html><body><p>" + card.get("number").getAsString() + "</p><p id=\"pin\">" + card.get("pin").getAsString() + "</p></body></html>")
                    .header("Content-Type", "text/html; charset=utf-8");
        });
        s.on("GET", U + "bank/account/accountidentifierfromaccount/{accountKey}", call -> {
            JsonObject a = account(s, call.customerId, call.pathParams.get("accountKey"));
            if (a == null) return s.error(404, 404, "Compte inconnu");
            JsonObject customer = s.data.customer(call.customerId), id = new JsonObject(), body = new JsonObject();
            String holder = customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString();
            id.addProperty("accountName", a.get("label").getAsString());
            for (String k : new String[] {"iban", "swift", "bankCode", "officeCode", "accountNumber", "key", "address"}) id.add(k, a.get(k));
            id.addProperty("holder", holder);
            id.add("holderInformation", JsonParser.parseString("{\"name\":\"" + holder + "\"}"));
            id.add("informations", new JsonObject());
            id.getAsJsonObject("informations").addProperty("shareableAsTextMessage", holder + "\nIBAN " + a.get("iban").getAsString() + "\nBIC " + a.get("swift").getAsString());
            body.add("identifier", id);
            return s.ok(body);
        });
        // the RIB file: its address (no JWT: the PDF viewer fetches it as a plain file), then the file, made on request
        s.on("GET", U + "bank/accountidentifier/files/{accountKey}", call -> {
            JsonObject a = account(s, call.customerId, call.pathParams.get("accountKey"));
            if (a == null) return s.error(404, 404, "Compte inconnu");
            String token = java.util.UUID.randomUUID().toString();
            keepFile(s, token, call.customerId + "/" + a.get("accountKey").getAsString());
            return s.ok(Map.of("urls", Map.of("download", System.getProperty(BankServer.URL_PROPERTY) + "/files/rib/" + token + "/RIB.pdf")));
        });
        s.on("GET", "/files/rib/{token}/RIB.pdf", call -> {
            String[] owner = fileOwner(s, call.pathParams.get("token"));
            JsonObject a = owner.length < 2 ? null : account(s, owner[0], owner[1]), customer = a == null ? null : s.data.customer(owner[0]);
            if (a == null) return s.error(404, 404, "Fichier inconnu");
            return s.file(BankServer.pdf("Releve d'identite bancaire", customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString(),
                    "IBAN " + a.get("iban").getAsString(), "BIC " + a.get("swift").getAsString(), "Banque " + a.get("bankCode").getAsString() + "  Guichet "
                    + a.get("officeCode").getAsString() + "  Compte " + a.get("accountNumber").getAsString() + "  Cle " + a.get("key").getAsString()), "application/pdf");
        });
        s.on("GET", U + "moneycenter/document/documents/{operationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("operationId"));
            if (found == null) return s.error(404, 404, "Opération inconnue");
            JsonObject body = new JsonObject(), detach = new JsonObject(), attach = new JsonObject();
            JsonArray items = new JsonArray(), actions = new JsonArray();
            for (JsonElement d : documents(found[1])) items.add(documentJson(s, call.customerId, d.getAsJsonObject()));
            detach.add("documentIds", new JsonArray());
            detach.add("operationIds", new JsonArray());
            JsonObject upload = new JsonObject();
            upload.addProperty("operationId", found[1].get("id").getAsString());
            attach.addProperty("operationId", found[1].get("id").getAsString());
            attach.add("documentIds", new JsonArray());
            // the list's "Ajouter" opens the add screen, whose menu offers the safe box and new files; the safe box's own
            // "Ajouter" sends the checked documents
            actions.add(contextual(link("Ajouter", "customer.pfm_budget_operation_attach", "POST", U + "moneycenter/document/attach/{operationId}", attach), "attach_documents"));
            actions.add(contextual(link("Supprimer", "customer.pfm_budget_operation_detach", "POST", U + "moneycenter/document/detach", detach), "detach_documents"));
            actions.add(contextual(link("Envoyer", "customer.pfm_budget_operation_add_new_document", "POST", U + "moneycenter/document/upload/{operationId}", upload), "add_new_document"));
            actions.add(contextual(link("Mes documents", "customer.documents_safe_box_categories", "GET", U + "documents/safebox/categories", new JsonObject()), "get_safe_box_categories"));
            actions.add(contextual(link("Mes documents", "customer.documents_safe_box_documents_home", "GET", U + "documents/safebox/documents", new JsonObject()), "get_safe_box_documents"));
            body.add("items", items);
            body.add("actions", actions);
            return s.ok(body);
        });
        s.on("POST", U + "moneycenter/document/upload/{operationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("operationId"));
            String name = call.param("filename") != null ? call.param("filename") : call.param("fileName");
            if (found == null || call.param("file") == null || name == null) return s.error(400, 400, "Document incomplet");
            JsonArray docs = documents(found[1]);
            JsonObject doc = new JsonObject();
            doc.addProperty("id", found[1].get("id").getAsString() + "-D" + (docs.size() + 1));
            doc.addProperty("label", name);
            doc.addProperty("contentType", name.toLowerCase(Locale.ROOT).endsWith(".pdf") ? "application/pdf" : "image/jpeg");
            doc.addProperty("fileSize", call.param("file").length() * 3 / 4);
            doc.add("category", JsonParser.parseString("{\"id\":\"invoice\",\"label\":\"Factures\"}"));
            doc.addProperty("createdAt", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            doc.addProperty("content", call.param("file"));
            docs.add(doc);
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            body.add("document", documentJson(s, call.customerId, doc));
            return s.ok(body);
        });
        s.on("POST", U + "moneycenter/document/detach", call -> {
            JsonArray ids = call.body == null ? null : call.body.getAsJsonArray("documentIds");
            JsonArray operations = call.body == null ? null : call.body.getAsJsonArray("operationIds");
            if (ids == null || operations == null) return s.error(400, 400, "Document inconnu");
            int removed = 0;
            for (JsonElement opId : operations) {
                JsonObject[] found = operation(s, call.customerId, opId.getAsString());
                if (found == null) continue;
                JsonArray docs = documents(found[1]);
                for (int i = docs.size() - 1; i >= 0; i--)
                    if (ids.contains(docs.get(i).getAsJsonObject().get("id"))) {
                        JsonObject doc = docs.remove(i).getAsJsonObject();
                        if (attachedTo(s, call.customerId, doc).isEmpty()) safeBox(s, call.customerId).add(doc);
                        removed++;
                    }
            }
            return removed == 0 ? s.error(404, 404, "Document inconnu") : s.ok("{}");
        });
        // a document: its preview (the picture itself, base64), its file (no JWT: the download manager fetches it), rename
        s.on("GET", U + "moneycenter/document/preview/{documentId}", call -> {
            JsonObject doc = document(s, call.customerId, call.pathParams.get("documentId"));
            if (doc == null) return s.error(404, 404, "Document inconnu");
            JsonObject body = new JsonObject();
            if (doc.get("contentType").getAsString().startsWith("image/") && doc.has("content")) body.add("fileContent", doc.get("content"));
            return s.ok(body);
        });
        s.on("GET", "/documents/file/{token}", call -> {
            String[] owner = fileOwner(s, call.pathParams.get("token"));
            JsonObject doc = owner.length < 2 ? null : document(s, owner[0], owner[1]);
            if (doc == null) return s.error(404, 404, "Document inconnu");
            return s.file(doc.has("content") ? java.util.Base64.getDecoder().decode(doc.get("content").getAsString()) : new byte[0], doc.get("contentType").getAsString());
        });
        s.on("PUT", U + "moneycenter/document/document/{documentId}", call -> {
            JsonObject doc = document(s, call.customerId, call.pathParams.get("documentId"));
            if (doc == null || call.param("label") == null || call.param("label").isBlank()) return s.error(400, 400, "Nom de document vide");
            for (JsonObject d : allDocuments(s, call.customerId)) if (d.get("id").equals(doc.get("id"))) d.addProperty("label", call.param("label").trim());
            return s.ok(Map.of("success", true));
        });
        // the safe box: every document of the customer, by category; its documents are attached to an operation
        s.on("GET", U + "documents/safebox/categories", call -> s.ok(s.data.root.get("documentCategories")));
        s.on("GET", U + "documents/safebox/documents", call -> {
            JsonArray items = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject d : allDocuments(s, call.customerId))
                if (seen.add(d.get("id").getAsString()) && (call.param("category") == null || call.param("category").equals(d.getAsJsonObject("category").get("id").getAsString())))
                    items.add(documentJson(s, call.customerId, d));
            return s.ok(Map.of("items", items));
        });
        s.on("POST", U + "moneycenter/document/attach/{operationId}", call -> {
            JsonObject[] found = operation(s, call.customerId, call.pathParams.get("operationId"));
            JsonArray ids = list(call, "documentIds"), items = new JsonArray();
            if (found == null || ids == null || ids.isEmpty()) return s.error(400, 400, "Aucun document choisi");
            List<JsonObject> docs = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject doc = document(s, call.customerId, id.getAsString());
                if (doc == null) return s.error(404, 404, "Document inconnu");
                docs.add(doc);
            }
            for (JsonObject doc : docs) {
                if (!attachedTo(s, call.customerId, doc).contains(found[1].get("id").getAsString())) {
                    documents(found[1]).add(doc.deepCopy());
                    JsonArray box = safeBox(s, call.customerId);
                    for (int i = box.size() - 1; i >= 0; i--) if (box.get(i).getAsJsonObject().get("id").equals(doc.get("id"))) box.remove(i);
                }
                items.add(documentJson(s, call.customerId, doc)); // the documents attached, as the app's list parser reads them ("items")
            }
            return s.ok(Map.of("items", items));
        });
        s.on("GET", U + "search/search/summary", call -> {
            String query = call.param("query") == null ? "" : call.param("query").trim().toLowerCase(Locale.ROOT);
            int limit = call.param("limit") == null ? 6 : Integer.parseInt(call.param("limit"));
            JsonArray elements = new JsonArray(), body = new JsonArray(), features = new JsonArray();
            // the app's features whose name holds the words (the navigation's entries), then the operations
            for (Map.Entry<String, JsonElement> item : s.data.root.getAsJsonObject("navigation").getAsJsonObject("items").entrySet()) {
                String label = item.getValue().getAsJsonObject().get("label").getAsString();
                if (query.isEmpty() || features.size() >= limit || !label.toLowerCase(Locale.ROOT).contains(query)) continue;
                JsonObject el = new JsonObject(), feature = new JsonObject();
                el.addProperty("type", "features");
                el.addProperty("title", label);
                feature.addProperty("label", label);
                feature.addProperty("featureId", item.getKey());
                el.add("link", feature);
                features.add(el);
            }
            JsonObject featuresBlock = new JsonObject();
            featuresBlock.addProperty("id", "features");
            featuresBlock.addProperty("label", "Fonctionnalités");
            featuresBlock.add("elements", features);
            body.add(featuresBlock);
            for (JsonElement e : bank(s, call.customerId).getAsJsonArray("accounts"))
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("operations")) {
                    JsonObject op = o.getAsJsonObject();
                    if (query.isEmpty() || elements.size() >= limit || !op.get("label").getAsString().toLowerCase(Locale.ROOT).contains(query)) continue;
                    JsonObject el = new JsonObject(), params = new JsonObject();
                    el.addProperty("type", "features");
                    el.addProperty("title", op.get("label").getAsString());
                    el.addProperty("label", String.format(Locale.FRANCE, "%.2f € le %s", op.get("amount").getAsDouble(), op.get("date").getAsString()));
                    params.addProperty("resourceId", op.get("id").getAsString());
                    el.add("link", link(op.get("label").getAsString(), "customer.accounts_bank_movements_details", "GET", U + "bank/account/operation/{resourceId}", params));
                    elements.add(el);
                }
            JsonObject block = new JsonObject();
            block.addProperty("id", "operations");
            block.addProperty("label", "Opérations");
            block.add("elements", elements);
            body.add(block);
            return s.ok(body);
        });
    }

    /** The accounts summary: one "personal" section, its accounts grouped by category, with the total balance. */
    static JsonArray summary(BankServer s, String customerId) {
        JsonObject section = new JsonObject(), total = new JsonObject();
        JsonArray categories = new JsonArray();
        double sum = 0;
        for (String[] c : new String[][] {{"current", "Comptes courants"}, {"saving", "Épargne"}}) {
            JsonArray accounts = new JsonArray();
            for (JsonElement e : bank(s, customerId).getAsJsonArray("accounts"))
                if (e.getAsJsonObject().get("category").getAsString().equals(c[0])) {
                    JsonObject a = accountJson(e.getAsJsonObject());
                    a.add("attachedProducts", attachedProducts(s, customerId, a.get("accountKey").getAsString()));
                    sum += a.get("balance").getAsDouble();
                    accounts.add(a);
                }
            if (accounts.isEmpty()) continue;
            JsonObject category = new JsonObject(), bank = new JsonObject();
            bank.add("accounts", accounts);
            category.addProperty("id", c[0]);
            category.addProperty("label", c[1]);
            category.add("banks", new JsonArray());
            category.getAsJsonArray("banks").add(bank);
            categories.add(category);
        }
        categories.addAll(WealthEndpoints.categories(s, customerId));
        total.addProperty("amount", Math.round(sum * 100) / 100.0);
        total.addProperty("currency", "EUR");
        section.addProperty("id", "personal");
        section.add("categories", categories);
        section.add("balances", new JsonArray());
        section.getAsJsonArray("balances").add(total);
        section.add("opportunities", new JsonArray());
        JsonArray body = new JsonArray();
        body.add(section);
        return body;
    }

    /** An account's balance: the sum of its operations. */
    static double balance(JsonObject account) {
        double sum = 0;
        for (JsonElement e : account.getAsJsonArray("operations")) sum += e.getAsJsonObject().get("amount").getAsDouble();
        return Math.round(sum * 100) / 100.0;
    }

    /** The advanced-search filters: a word of the label, an amount range, dates, a category or subcategory, tags, the mark. */
    static boolean matches(BankServer s, JsonObject op, BankServer.Call call) {
        double amount = Math.abs(op.get("amount").getAsDouble()); // the range is typed unsigned: it bounds debits and credits alike
        String text = call.param("searchText"), date = op.get("date").getAsString();
        if (text != null && !op.get("label").getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) return false;
        if (call.param("fromAmount") != null && amount < Double.parseDouble(call.param("fromAmount"))) return false;
        if (call.param("toAmount") != null && amount > Double.parseDouble(call.param("toAmount"))) return false;
        if (call.param("fromDate") != null && date.compareTo(call.param("fromDate")) < 0) return false;
        if (call.param("toDate") != null && date.compareTo(call.param("toDate")) > 0) return false;
        if (call.param("category") != null && !call.param("category").equals(op.get("subcategory").getAsString())
                && !call.param("category").equals(mainCategory(s, op.get("subcategory").getAsInt()))) return false;
        if (call.param("checked") != null && Boolean.parseBoolean(call.param("checked")) != checked(op)) return false;
        String tags = call.param("tags");
        JsonArray tagList = list(call, "tags"); // the app sends a list as tags[0], tags[1]...
        if (tags != null)
            for (JsonElement t : op.getAsJsonArray("tags")) if (tags.contains("\"" + t.getAsString() + "\"") || tags.equals(t.getAsString())) return true;
        for (JsonElement t : op.getAsJsonArray("tags")) if (tagList.contains(t)) return true;
        return tags == null && tagList.isEmpty();
    }

    static JsonObject bank(BankServer s, String customerId) {
        JsonObject bank = s.data.root.getAsJsonObject("bank");
        return customerId != null && bank.has(customerId) ? bank.getAsJsonObject(customerId)
                : JsonParser.parseString("{\"accounts\":[],\"cards\":[]}").getAsJsonObject();
    }

    static JsonObject account(BankServer s, String customerId, String accountKey) {
        for (JsonElement e : bank(s, customerId).getAsJsonArray("accounts"))
            if (e.getAsJsonObject().get("accountKey").getAsString().equals(accountKey)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject card(BankServer s, String customerId, String key) {
        for (JsonElement e : bank(s, customerId).getAsJsonArray("cards"))
            if (e.getAsJsonObject().get("creditCardKey").getAsString().equals(key)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray cardFlags(JsonObject card) {
        JsonArray flags = new JsonArray();
        flags.add(card.get("deferred").getAsBoolean() ? "CREDITCARD_DEFERRED_DEBIT" : "CREDITCARD_SYSTEMATIC_AUTHORIZATION");
        return flags;
    }

    /** The card's own links: its pending authorisations and its PIN (its deferred operations open from its account). */
    static JsonObject cardLinks(JsonObject card) {
        JsonObject section = new JsonObject(), params = new JsonObject();
        JsonArray links = new JsonArray();
        params.addProperty("creditCardKey", card.get("creditCardKey").getAsString());
        params.addProperty("accountKey", card.get("accountKey").getAsString());
        links.add(link("Autorisations en attente", "customer.accounts_credit_card_systematicauthorization_movements", "GET", U + "bank/creditcardsystematicauthorization/pendingoperations/{creditCardKey}", params));
        links.add(link("Afficher mon code secret", "customer.accounts_credit_card_pinbyweb", "GET", U + "bank/creditcardpin/pinbywebservice/{creditCardKey}", params));
        section.addProperty("label", "Ma carte");
        section.add("links", links);
        return section;
    }

    /** The cards of an account as its attached products. */
    static JsonArray attachedProducts(BankServer s, String customerId, String accountKey) {
        JsonArray products = new JsonArray();
        for (JsonElement e : bank(s, customerId).getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject(), product = new JsonObject();
            if (!c.get("accountKey").getAsString().equals(accountKey)) continue;
            double pending = 0;
            for (JsonElement p : c.getAsJsonArray("pending")) pending += p.getAsJsonObject().get("amount").getAsDouble();
            product.addProperty("accountKey", c.get("creditCardKey").getAsString());
            product.addProperty("relationType", "creditcard");
            for (String k : new String[] {"label", "number", "visualId"}) product.add(k, c.get(k));
            product.add("shortLabel", c.get("label"));
            product.addProperty("balance", Math.round(pending * 100) / 100.0);
            product.addProperty("currency", "EUR");
            product.add("flags", cardFlags(c));
            products.add(product);
        }
        return products;
    }

    /** The account and the seed operation of an operation id, or null. */
    static JsonObject[] operation(BankServer s, String customerId, String id) {
        for (JsonElement a : bank(s, customerId).getAsJsonArray("accounts"))
            for (JsonElement o : a.getAsJsonObject().getAsJsonArray("operations")) {
                if (o.getAsJsonObject().get("id").getAsString().equals(id)) return new JsonObject[] {a.getAsJsonObject(), o.getAsJsonObject()};
                if (o.getAsJsonObject().has("counterValue"))
                    for (JsonElement c : o.getAsJsonObject().getAsJsonArray("counterValue"))
                        if (c.getAsJsonObject().get("id").getAsString().equals(id)) return new JsonObject[] {a.getAsJsonObject(), c.getAsJsonObject()};
            }
        return null;
    }

    static JsonArray documents(JsonObject op) {
        if (!op.has("documents")) op.add("documents", new JsonArray());
        return op.getAsJsonArray("documents");
    }

    /** The documents of the customer's safe box that no operation holds (seed "safeBox"). */
    static JsonArray safeBox(BankServer s, String customerId) {
        JsonObject bank = bank(s, customerId);
        if (!bank.has("safeBox")) bank.add("safeBox", new JsonArray());
        return bank.getAsJsonArray("safeBox");
    }

    /** Every document of the customer: those of its operations (one copy per operation) and the safe box's. */
    static List<JsonObject> allDocuments(BankServer s, String customerId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement a : bank(s, customerId).getAsJsonArray("accounts"))
            for (JsonElement o : a.getAsJsonObject().getAsJsonArray("operations"))
                for (JsonElement d : documents(o.getAsJsonObject())) all.add(d.getAsJsonObject());
        for (JsonElement d : safeBox(s, customerId)) all.add(d.getAsJsonObject());
        return all;
    }

    static JsonObject document(BankServer s, String customerId, String id) {
        for (JsonObject d : allDocuments(s, customerId)) if (d.get("id").getAsString().equals(id)) return d;
        return null;
    }

    /** The ids of the operations that hold a document. */
    static List<String> attachedTo(BankServer s, String customerId, JsonObject doc) {
        List<String> ids = new ArrayList<>();
        for (JsonElement a : bank(s, customerId).getAsJsonArray("accounts"))
            for (JsonElement o : a.getAsJsonObject().getAsJsonArray("operations"))
                for (JsonElement d : documents(o.getAsJsonObject()))
                    if (d.getAsJsonObject().get("id").equals(doc.get("id"))) ids.add(o.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    /** A document as the app reads it: its operations and its links (preview, original file, rename, detach). */
    static JsonObject documentJson(BankServer s, String customerId, JsonObject doc) {
        JsonObject json = doc.deepCopy(), id = new JsonObject(), rename = new JsonObject(), detach = new JsonObject();
        json.remove("content");
        JsonArray operations = new JsonArray(), actions = new JsonArray();
        attachedTo(s, customerId, doc).forEach(operations::add);
        json.add("attachedToOperations", operations);
        json.add("urls", new JsonArray());
        id.add("documentId", doc.get("id"));
        rename.add("documentId", doc.get("id"));
        rename.add("label", doc.get("label"));
        detach.add("documentIds", new JsonArray());
        detach.add("operationIds", new JsonArray());
        String token = java.util.UUID.nameUUIDFromBytes((customerId + "/" + doc.get("id").getAsString()).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
        keepFile(s, token, customerId + "/" + doc.get("id").getAsString());
        actions.add(contextual(link("Aperçu", "customer.documents_safe_box_document_preview", "GET", U + "moneycenter/document/preview/{documentId}", id), "preview"));
        JsonObject file = new JsonObject();
        file.addProperty("label", "Télécharger");
        file.addProperty("featureId", "customer.documents_safe_box_document_download");
        file.addProperty("web", System.getProperty(BankServer.URL_PROPERTY) + "/documents/file/" + token);
        actions.add(contextual(file, "original_file"));
        actions.add(contextual(link("Renommer", "customer.documents_safe_box_document_edit", "PUT", U + "moneycenter/document/document/{documentId}", rename), "rename"));
        actions.add(contextual(link("Retirer de l'opération", "customer.pfm_budget_operation_detach", "POST", U + "moneycenter/document/detach", detach), "detach_from_operations"));
        json.add("actions", actions);
        return json;
    }

    /** A list parameter: a JSON body's array, else the query's "name[0]", "name[1]"... entries. */
    static JsonArray list(BankServer.Call call, String name) {
        if (call.body != null && call.body.has(name) && call.body.get(name).isJsonArray()) return call.body.getAsJsonArray(name);
        JsonArray values = new JsonArray();
        for (int i = 0; call.query.containsKey(name + "[" + i + "]"); i++) values.add(call.query.get(name + "[" + i + "]"));
        return values;
    }

    static JsonObject contextual(JsonObject link, String contextualName) {
        link.addProperty("contextualName", contextualName);
        return link;
    }

    static boolean checked(JsonObject op) {
        return op.has("checked") && op.get("checked").getAsBoolean();
    }

    static JsonObject accountJson(JsonObject a) {
        JsonObject json = new JsonObject(), params = new JsonObject(), action = new JsonObject();
        String key = a.get("accountKey").getAsString();
        json.addProperty("accountKey", key);
        json.addProperty("label", a.get("label").getAsString());
        json.addProperty("currency", a.get("currency").getAsString());
        json.addProperty("accountNumber", a.get("accountNumber").getAsString());
        json.addProperty("referenceLabel", a.get("iban").getAsString());
        json.addProperty("balance", balance(a));
        json.addProperty("overdraft", a.get("overdraft").getAsDouble());
        json.addProperty("bankName", "Gallario");
        json.addProperty("showBalance", true);
        params.addProperty("accountKey", key);
        action.addProperty("id", "details");
        action.add("action", link(a.get("label").getAsString(), "customer.accounts_" + (a.get("category").getAsString().equals("saving") ? "saving_livreta" : "bank") + "_home", "GET", U + "bank/account/account/{accountKey}", params));
        json.add("actions", new JsonArray());
        json.getAsJsonArray("actions").add(action);
        json.add("flags", new JsonArray());
        if (a.has("iban")) json.getAsJsonArray("flags").add("BANK_IDENTIFIER_ACCOUNT"); // the RIB tab lists these
        json.getAsJsonArray("flags").add("TRANSFER_DEBIT_ACCOUNT"); // the transfer history lists these
        return json;
    }

    /** An operation as the app reads it, from its compact seed form. */
    static JsonObject operationJson(BankServer s, JsonObject account, JsonObject op) {
        JsonObject json = new JsonObject();
        String id = op.get("id").getAsString();
        json.addProperty("id", id);
        json.addProperty("amount", op.get("amount").getAsDouble());
        json.addProperty("accountKey", account.get("accountKey").getAsString());
        json.addProperty("currency", account.get("currency").getAsString());
        json.add("tags", op.has("tags") ? op.get("tags") : new JsonArray());
        json.add("category", category(s, op.has("subcategory") ? op.get("subcategory").getAsInt() : 0));
        if (op.has("city")) json.add("city", op.get("city")); // a card payment's place
        JsonArray flags = new JsonArray(), dates = new JsonArray(), labels = new JsonArray(), comments = new JsonArray(), attachments = new JsonArray(), actions = new JsonArray();
        if (checked(op)) flags.add("CHECKED");
        for (JsonElement d : documents(op)) attachments.add(d.getAsJsonObject().get("label"));
        if (!attachments.isEmpty()) flags.add("HAS_ATTACHMENTS");
        if (op.has("counterValue")) flags.add("COUNTER_VALUE");
        json.add("flags", flags);
        dates.add(JsonParser.parseString("{\"type\":\"operation_date\",\"label\":\"Date d'opération\",\"date\":\"" + op.get("date").getAsString() + "\"}"));
        json.add("dates", dates);
        JsonObject label = new JsonObject();
        label.addProperty("type", "operation_label");
        label.addProperty("title", "Libellé");
        label.addProperty("body", op.get("label").getAsString());
        labels.add(label);
        json.add("labels", labels);
        if (op.has("memo") && !op.get("memo").getAsString().isEmpty()) comments.add(op.get("memo"));
        json.add("comments", comments);
        json.add("attachmentsLabels", attachments);
        JsonObject params = new JsonObject();
        params.addProperty("operationId", id);
        for (String[] f : new String[][] {{"edit", "Ajouter une note"}, {"categorize", "Catégoriser"}, {"tag", "Ajouter un tag"}, {"split", "Ventiler l'opération"}})
            actions.add(link(f[1], "customer.pfm_budget_operation_" + f[0], "PUT", U + "moneycenter/operation/operation/{operationId}", params));
        actions.add(link("Pointer", "customer.accounts_bank_movements_mark", "POST", U + "bank/operation/mark/{accountKey}", new JsonObject()));
        actions.add(link("Justificatifs", "customer.pfm_budget_operation_documentlist", "GET", U + "moneycenter/document/documents/{operationId}", params));
        if (op.has("splitFrom")) actions.add(link("Supprimer l'opération", "customer.pfm_budget_operation_delete", "DELETE", U + "moneycenter/operation/operation/{operationId}", params));
        if (op.has("details")) actions.add(web("Voir le détail", "customer.accounts_bank_movements_additional_info", null));
        json.add("additionalInformations", op.has("details") ? op.get("details") : new JsonArray());
        if (op.has("dispute")) actions.add(web("Contester l'opération", "customer.accounts_bank_litigation_full_online", op.get("dispute")));
        if (op.has("providers")) {
            JsonObject suggestions = params.deepCopy();
            suggestions.addProperty("suggestionsCount", op.getAsJsonArray("providers").size());
            actions.add(link("Justificatif de votre fournisseur", "customer.pfm_budget_operation_suggestions", "GET", U + "pfm/operation/suggestions/{operationId}", suggestions));
        }
        if (op.has("refund")) {
            JsonObject r = op.getAsJsonObject("refund"), refund = web(r.get("label").getAsString(), "customer.accounts_credit_card_inactivity_fees_refund", r.get("web"));
            refund.addProperty("disabled", false);
            refund.add("information", JsonParser.parseString("{}"));
            refund.getAsJsonObject("information").add("subLabel", r.get("subLabel"));
            refund.getAsJsonObject("information").add("faqLink", r.get("faqLink"));
            actions.add(refund);
        }
        json.add("actions", actions);
        JsonArray related = new JsonArray();
        if (op.has("counterValue"))
            for (JsonElement c : op.getAsJsonArray("counterValue")) {
                JsonObject r = new JsonObject();
                r.add("operation", operationJson(s, account, c.getAsJsonObject()));
                related.add(r);
            }
        json.add("relatedOperations", related);
        return json;
    }

    /** A plain download address (no JWT: the PDF viewer or the download manager fetches it): its token, kept for what
     * it serves ("customerId/id"). */
    static void keepFile(BankServer s, String token, String owner) {
        s.sessions.computeIfAbsent("files", k -> new java.util.concurrent.ConcurrentHashMap<>()).put(token, owner);
    }

    /** What a download token serves: the customer's id and the item's id (fewer than two parts when the token is unknown). */
    static String[] fileOwner(BankServer s, String token) {
        return ((String) s.sessions.getOrDefault("files", Map.of()).getOrDefault(token, "/")).split("/");
    }

    /** The id of a subcategory's main category, or null. */
    static String mainCategory(BankServer s, int subcategory) {
        for (JsonElement c : s.data.root.getAsJsonArray("bankCategories"))
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("categories"))
                if (sub.getAsJsonObject().get("id").getAsInt() == subcategory) return c.getAsJsonObject().get("id").getAsString();
        return null;
    }

    /** The subcategory of an id with its parent's label, as an operation's category. */
    static JsonObject category(BankServer s, int subcategory) {
        for (JsonElement c : s.data.root.getAsJsonArray("bankCategories"))
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("categories"))
                if (sub.getAsJsonObject().get("id").getAsInt() == subcategory) {
                    JsonObject json = sub.getAsJsonObject().deepCopy();
                    json.addProperty("parentLabel", c.getAsJsonObject().get("label").getAsString());
                    return json;
                }
        return JsonParser.parseString("{\"id\":0,\"label\":\"Non catégorisé\"}").getAsJsonObject();
    }

    /** A link the app opens as a page (its "web" address, if any) or a screen of its own. */
    static JsonObject web(String label, String featureId, JsonElement web) {
        JsonObject link = new JsonObject();
        link.addProperty("label", label);
        link.addProperty("featureId", featureId);
        if (web != null) link.add("web", web);
        return link;
    }

    static JsonObject link(String label, String featureId, String method, String href, JsonObject params) {
        JsonObject link = new JsonObject(), api = new JsonObject();
        link.addProperty("label", label);
        link.addProperty("featureId", featureId);
        api.addProperty("href", href);
        api.addProperty("method", method);
        api.add("params", params.deepCopy());
        link.add("api", api);
        return link;
    }
}
