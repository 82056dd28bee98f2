package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in bank server: incoming operations of an account, the trading accounts with their positions, the fund accounts
 * with their fund and its composition, the dashboard's
 * promotion cards and videos, computed from the seed {@code wealth.json} (one entry a customer under "wealth") and the
 * cards' pending operations of {@code accounts.json}.
 */
final class WealthEndpoints {
    private static final String U = "/_user_/_{userHash}_/";

    private WealthEndpoints() {}

    static void register(BankServer s) {
        s.on("GET", U + "moneycenter/operation/incomings/{accountKey}", call -> {
            JsonObject a = AccountsEndpoints.account(s, call.customerId, call.pathParams.get("accountKey"));
            if (a == null) return s.error(404, 404, "Compte inconnu");
            List<JsonObject> found = incomings(s, call.customerId, a, !Boolean.parseBoolean(call.param("withoutCreditCards")));
            found.sort(Comparator.comparing(op -> op.get("operationDate").getAsString()));
            JsonArray body = new JsonArray();
            for (JsonObject op : found) {
                JsonObject json = op.deepCopy();
                json.remove("accountKey");
                json.addProperty("accountId", a.get("accountKey").getAsString());
                json.addProperty("currency", a.get("currency").getAsString());
                json.addProperty("isIncoming", true);
                body.add(json);
            }
            return s.ok(body);
        });
        s.on("GET", U + "trading/accounts/summary/{resourceId}", call -> {
            JsonObject t = trading(s, call.customerId, call.pathParams.get("resourceId"));
            return t == null ? s.error(404, 404, "Compte titres inconnu") : s.ok(t.has("fund") ? fundSummary(t) : summary(t));
        });
        s.on("GET", U + "customer/promotioncards/cards", call -> {
            // A card promotes a product: it is shown to the customers who don't hold it yet.
            List<String> held = new ArrayList<>();
            for (JsonElement a : AccountsEndpoints.bank(s, call.customerId).getAsJsonArray("accounts")) held.add(a.getAsJsonObject().get("category").getAsString());
            if (!customer(s, call.customerId).getAsJsonArray("trading").isEmpty()) held.add("trading");
            JsonArray cards = new JsonArray();
            for (JsonElement e : s.data.root.getAsJsonArray("promotionCards"))
                if (!held.contains(e.getAsJsonObject().get("product").getAsString())) {
                    JsonObject card = e.getAsJsonObject().deepCopy();
                    card.getAsJsonObject("media").addProperty("url", s.url() + card.getAsJsonObject("media").get("url").getAsString());
                    cards.add(card);
                }
            return s.ok(cards);
        });
        s.on("GET", U + "content/video/parlonscash", call -> {
            // The videos first published between minDate and maxDate (days), newest first.
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement e : s.data.root.getAsJsonArray("parlonsCash")) {
                String day = e.getAsJsonObject().getAsJsonObject("dates").get("first").getAsString().substring(0, 10);
                if ((call.param("minDate") == null || day.compareTo(call.param("minDate")) >= 0) && (call.param("maxDate") == null || day.compareTo(call.param("maxDate")) <= 0))
                    videos.add(e.getAsJsonObject());
            }
            videos.sort(Comparator.comparing((JsonObject v) -> v.getAsJsonObject("dates").get("first").getAsString()).reversed());
            JsonArray articles = new JsonArray();
            for (JsonObject v : videos.subList(0, Math.min(videos.size(), call.param("limit") == null ? videos.size() : Integer.parseInt(call.param("limit"))))) articles.add(v);
            JsonObject body = new JsonObject();
            body.addProperty("count", articles.size());
            body.add("articles", articles);
            return s.ok(body);
        });
    }

    /** The account's incoming operations: its own, then (with cards) the pending operations of its cards. */
    static List<JsonObject> incomings(BankServer s, String customerId, JsonObject account, boolean withCards) {
        String key = account.get("accountKey").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : customer(s, customerId).getAsJsonArray("incomings"))
            if (e.getAsJsonObject().get("accountKey").getAsString().equals(key)) found.add(e.getAsJsonObject());
        if (withCards)
            for (JsonElement c : AccountsEndpoints.bank(s, customerId).getAsJsonArray("cards"))
                if (c.getAsJsonObject().get("accountKey").getAsString().equals(key))
                    for (JsonElement p : c.getAsJsonObject().getAsJsonArray("pending")) {
                        JsonObject op = new JsonObject();
                        op.addProperty("accountKey", key);
                        op.addProperty("operationDate", p.getAsJsonObject().get("date").getAsString());
                        op.add("label", p.getAsJsonObject().get("label"));
                        op.add("amount", p.getAsJsonObject().get("amount"));
                        found.add(op);
                    }
        return found;
    }

    /** The pending balances of an account's details: without and with its cards, and the balance they lead to. */
    static JsonArray balances(BankServer s, String customerId, JsonObject account) {
        double without = sum(incomings(s, customerId, account, false)), all = sum(incomings(s, customerId, account, true));
        JsonArray balances = new JsonArray();
        balances.add(balance("pendingMovementsWithoutCreditCards", "Opérations à venir", without, account));
        balances.add(balance("pendingMovementsWithCreditCards", "Opérations carte à venir", all - without, account));
        balances.add(balance("upcomingAccountBalance", "Solde à venir", AccountsEndpoints.balance(account) + all, account));
        return balances;
    }

    /** The dashboard categories of the trading and fund accounts (their value is not part of the bank accounts' balance). */
    static JsonArray categories(BankServer s, String customerId) {
        JsonArray categories = new JsonArray();
        category(categories, "trading", "Bourse", customer(s, customerId).getAsJsonArray("trading"));
        category(categories, "fund", "Épargne financière", customer(s, customerId).getAsJsonArray("funds"));
        return categories;
    }

    private static void category(JsonArray categories, String id, String label, JsonArray entries) {
        JsonArray accounts = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject t = e.getAsJsonObject(), json = new JsonObject(), action = new JsonObject(), params = new JsonObject();
            String key = t.get("accountKey").getAsString();
            json.addProperty("accountKey", key);
            json.addProperty("label", t.get("label").getAsString());
            json.addProperty("currency", "EUR");
            json.addProperty("accountNumber", t.get("accountNumber").getAsString());
            json.addProperty("balance", (t.has("fund") ? fundSummary(t) : summary(t)).get(0).getAsJsonObject().getAsJsonObject("account").getAsJsonObject("total").get("value").getAsDouble());
            json.addProperty("bankName", "Gallario");
            json.addProperty("showBalance", true);
            params.addProperty("accountKey", key);
            params.addProperty("resourceId", key);
            action.addProperty("id", "details");
            action.add("action", AccountsEndpoints.link(t.get("label").getAsString(), t.get("featureId").getAsString(), "GET", U + "trading/accounts/summary/{resourceId}", params));
            json.add("actions", new JsonArray());
            json.getAsJsonArray("actions").add(action);
            json.add("flags", new JsonArray());
            accounts.add(json);
        }
        if (accounts.isEmpty()) return;
        JsonObject category = new JsonObject(), bank = new JsonObject();
        bank.add("accounts", accounts);
        category.addProperty("id", id);
        category.addProperty("label", label);
        category.add("banks", new JsonArray());
        category.getAsJsonArray("banks").add(bank);
        categories.add(category);
    }

    /**
     * A trading account's summary: the "account" section (cash, valuation, latent gain; total at the last prices for
     * the instant view, balance at the previous close for the accounting view) and the "positions" section.
     */
    static JsonArray summary(JsonObject t) {
        JsonArray positions = new JsonArray(), sections = new JsonArray();
        double valuation = 0, closing = 0, cost = 0, cash = t.get("cash").getAsDouble();
        for (JsonElement e : t.getAsJsonArray("positions")) {
            JsonObject p = e.getAsJsonObject(), json = new JsonObject();
            double quantity = p.get("quantity").getAsDouble(), buying = p.get("buyingPrice").getAsDouble(), close = p.get("previousClose").getAsDouble();
            double price = p.get("last").getAsDouble(), amount = round(quantity * price);
            valuation += amount;
            closing += quantity * close;
            cost += quantity * buying;
            json.add("isin", p.get("isin"));
            json.add("label", p.get("label"));
            json.add("lastMovementDate", p.get("lastMovementDate"));
            json.add("quantity", number(quantity, 0));
            json.add("last", amount(price));
            json.add("buyingPrice", amount(buying));
            json.add("amount", amount(amount));
            json.add("gainLoss", amount(amount - quantity * buying));
            json.add("gainLossPercent", number((price - buying) / buying * 100, 2));
            json.add("var", number((price - close) / close * 100, 2));
            // buying and selling are the bank's order pages
            json.add("tradingActions", new JsonArray());
            for (String[] side : new String[][] {{"buy", "Acheter", "achat"}, {"sell", "Vendre", "vente"}}) {
                JsonObject action = new JsonObject(), link = new JsonObject();
                link.addProperty("label", side[1]);
                link.addProperty("featureId", "ext.www_authenticated");
                link.addProperty("web", "http://127.0.0.1/bourse/ordre/" + side[2] + "/" + p.get("isin").getAsString());
                action.addProperty("id", side[0]);
                action.add("action", link);
                json.getAsJsonArray("tradingActions").add(action);
            }
            positions.add(json);
        }
        JsonObject account = new JsonObject(), section = new JsonObject(), positionsSection = new JsonObject();
        account.add("name", t.get("label"));
        account.add("reference", t.get("accountNumber"));
        account.add("activationDate", t.get("openedOn"));
        account.addProperty("currency", "EUR");
        account.add("cash", amount(cash));
        account.add("valuation", amount(valuation));
        account.add("total", amount(valuation + cash));
        account.add("balance", amount(closing + cash));
        account.add("gainLoss", amount(valuation - cost));
        account.add("gainLossPercent", number(cost == 0 ? 0 : (valuation - cost) / cost * 100, 2));
        section.addProperty("id", "account");
        section.add("account", account);
        section.add("headings", headings("cash", "Espèces", "valuation", "Valorisation", "gainLoss", "+/- values latentes"));
        section.add("actions", new JsonArray());
        positionsSection.addProperty("id", "positions");
        positionsSection.add("positions", positions);
        positionsSection.add("headings", headings("name", "Valeur", "amount", "Montant", "quantity", "Quantité", "buyingPrice", "Prix de revient",
                "amountVariation", "+/- values latentes", "lastMovementDate", "Dernier mouvement"));
        sections.add(section);
        sections.add(positionsSection);
        return sections;
    }

    /**
     * A fund account's summary: the "account" section (valuation at the fund's last price, latent gain) and the "fund"
     * section (the fund, the account's units and the fund's composition).
     */
    static JsonArray fundSummary(JsonObject t) {
        JsonObject f = t.getAsJsonObject("fund"), fund = new JsonObject(), composition = new JsonObject(), account = new JsonObject();
        JsonObject section = new JsonObject(), fundSection = new JsonObject();
        double quantity = f.get("quantity").getAsDouble(), price = f.get("price").getAsDouble(), buying = f.get("buyingPrice").getAsDouble();
        JsonArray instruments = new JsonArray(), sections = new JsonArray();
        for (JsonElement e : f.getAsJsonArray("instruments")) {
            JsonObject i = e.getAsJsonObject(), json = new JsonObject();
            json.add("isin", i.get("isin"));
            json.add("label", i.get("label"));
            json.add("weight", number(i.get("weight").getAsDouble(), 2));
            json.add("price", amount(i.get("price").getAsDouble()));
            instruments.add(json);
        }
        composition.add("instruments", instruments);
        composition.add("headings", headings("label", "Composition du fonds", "price", "Cours"));
        fund.add("isin", f.get("isin"));
        fund.add("label", f.get("label"));
        fund.addProperty("currency", "EUR");
        fund.add("price", amount(price));
        fund.add("priceDate", f.get("priceDate"));
        fund.addProperty("quantity", String.format(Locale.FRANCE, "%.4f", quantity));
        fund.add("composition", composition);
        account.add("name", t.get("label"));
        account.add("reference", t.get("accountNumber"));
        account.addProperty("currency", "EUR");
        account.add("total", amount(quantity * price));
        account.add("gainLoss", amount(quantity * (price - buying)));
        account.add("gainLossPercent", number((price - buying) / buying * 100, 2));
        section.addProperty("id", "account");
        section.add("account", account);
        section.add("headings", headings("gainLoss", "+/- values latentes"));
        section.add("actions", new JsonArray());
        fundSection.addProperty("id", "fund");
        fundSection.add("fund", fund);
        fundSection.add("headings", headings("price", "Valeur liquidative", "quantity", "Nombre de parts", "isin", "Code ISIN"));
        sections.add(section);
        sections.add(fundSection);
        return sections;
    }

    static JsonObject customer(BankServer s, String customerId) {
        JsonObject wealth = s.data.root.getAsJsonObject("wealth");
        if (customerId != null && wealth.has(customerId)) return wealth.getAsJsonObject(customerId);
        JsonObject none = new JsonObject();
        none.add("incomings", new JsonArray());
        none.add("trading", new JsonArray());
        none.add("funds", new JsonArray());
        return none;
    }

    /** A trading or fund account of the customer. */
    static JsonObject trading(BankServer s, String customerId, String accountKey) {
        for (String kind : new String[] {"trading", "funds"})
            for (JsonElement e : customer(s, customerId).getAsJsonArray(kind))
                if (e.getAsJsonObject().get("accountKey").getAsString().equals(accountKey)) return e.getAsJsonObject();
        return null;
    }

    private static double sum(List<JsonObject> operations) {
        double sum = 0;
        for (JsonObject op : operations) sum += op.get("amount").getAsDouble();
        return round(sum);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject balance(String id, String label, double amount, JsonObject account) {
        JsonObject balance = new JsonObject();
        balance.addProperty("id", id);
        balance.addProperty("label", label);
        balance.addProperty("amount", round(amount));
        balance.add("currency", account.get("currency"));
        return balance;
    }

    private static JsonObject amount(double value) {
        JsonObject amount = number(value, 2);
        amount.addProperty("currency", "EUR");
        return amount;
    }

    private static JsonObject number(double value, int decimals) {
        JsonObject number = new JsonObject();
        number.addProperty("value", Math.round(value * Math.pow(10, decimals)) / Math.pow(10, decimals));
        number.addProperty("decimals", decimals);
        return number;
    }

    private static JsonArray headings(String... idsAndLabels) {
        JsonArray headings = new JsonArray();
        for (int i = 0; i < idsAndLabels.length; i += 2) {
            JsonObject heading = new JsonObject();
            heading.addProperty("id", idsAndLabels[i]);
            heading.addProperty("label", idsAndLabels[i + 1]);
            headings.add(heading);
        }
        return headings;
    }
}
