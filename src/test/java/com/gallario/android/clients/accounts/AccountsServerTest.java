package com.gallario.android.clients.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallario.stubserver.BankServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The accounts part of the stand-in bank server: answers computed from the seed, changes kept. */
public class AccountsServerTest {
    private BankServer server;
    private final String base = "/api/_user_/_" + BankServer.Data.userHash("12345678") + "_/";

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonElement call(String method, String path, String body) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + base + path))
                .header("Authorization", "Bearer " + BankServer.jwt("12345678")).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body().isEmpty() ? "{}" : r.body());
    }

    private JsonObject operation(String id) throws Exception {
        return call("GET", "bank/account/operation/" + id, null).getAsJsonObject().getAsJsonObject("operation");
    }

    @Test
    public void summaryListsTheCustomersAccountsWithBalances() throws Exception {
        JsonObject section = call("GET", "bank/accounts/summary", null).getAsJsonArray().get(0).getAsJsonObject();
        JsonObject current = section.getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("banks").get(0)
                .getAsJsonObject().getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertEquals("A100", current.get("accountKey").getAsString());
        assertEquals(2740.0, current.get("balance").getAsDouble(), 0.001);
        assertEquals(2740.0 + 445.10, section.getAsJsonArray("balances").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void operationsPageThroughWithTheContinuationToken() throws Exception {
        int total = 0;
        String token = null;
        do {
            JsonObject page = call("GET", "bank/account/operations/A100" + (token == null ? "" : "?continuationToken=" + token), null).getAsJsonObject();
            total += page.getAsJsonArray("operations").size();
            JsonArray actions = page.getAsJsonArray("actions");
            token = actions.isEmpty() ? null : actions.get(0).getAsJsonObject().getAsJsonObject("api").getAsJsonObject("params").get("continuationToken").getAsString();
        } while (token != null);
        assertEquals(12, total);
    }

    @Test
    public void renameIsKeptAndAnEmptyNameRefused() throws Exception {
        call("PUT", "bank/account/account/A100", "{\"alias\":\"Compte joint\"}");
        assertEquals("Compte joint", call("GET", "bank/account/account/A100", null).getAsJsonObject().getAsJsonObject("account").get("label").getAsString());
        assertTrue(call("PUT", "bank/account/account/A100", "{\"alias\":\" \"}").getAsJsonObject().has("error"));
    }

    @Test
    public void labelCategoryAndTagsAreKept() throws Exception {
        call("PUT", "moneycenter/operation/operation/O103", "{\"label\":\"Dîner\",\"comment\":\"anniversaire\"}");
        call("PUT", "moneycenter/operation/operation/O103", "{\"subcategory\":\"101\",\"applyToAll\":false}");
        call("PUT", "moneycenter/operation/operation/O103", "{\"tags\":[\"famille\"]}");
        JsonObject op = operation("O103");
        assertEquals("Dîner", op.getAsJsonArray("labels").get(0).getAsJsonObject().get("body").getAsString());
        assertEquals("anniversaire", op.getAsJsonArray("comments").get(0).getAsString());
        assertEquals(101, op.getAsJsonObject("category").get("id").getAsInt());
        assertEquals("famille", op.getAsJsonArray("tags").get(0).getAsString());
    }

    @Test
    public void attachmentIsAddedAndRemoved() throws Exception {
        JsonObject doc = call("POST", "moneycenter/document/upload/O101", "{\"file\":\"aGVsbG8=\",\"filename\":\"ticket.jpg\"}").getAsJsonObject();
        assertTrue(operation("O101").getAsJsonArray("flags").toString().contains("HAS_ATTACHMENTS"));
        call("POST", "moneycenter/document/detach", "{\"documentIds\":[\"" + doc.get("id").getAsString() + "\"],\"operationIds\":[\"O101\"]}");
        assertFalse(operation("O101").getAsJsonArray("flags").toString().contains("HAS_ATTACHMENTS"));
    }

    @Test
    public void bankIdentifierShowsTheIban() throws Exception {
        JsonObject id = call("GET", "bank/account/accountidentifierfromaccount/A200", null).getAsJsonObject().getAsJsonObject("identifier");
        assertEquals("FR76 3000 4000 0100 0000 0067 890", id.get("iban").getAsString());
        assertEquals("Alex Martin", id.get("holder").getAsString());
    }

    @Test
    public void searchFindsOperationsByAWordOfTheirLabel() throws Exception {
        JsonArray elements = call("GET", "search/search/summary?query=Loyer&limit=6", null).getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("elements");
        assertEquals(2, elements.size());
        assertTrue(elements.get(0).getAsJsonObject().get("title").getAsString().contains("LOYER"));
    }

    @Test
    public void advancedSearchFiltersByAmountRange() throws Exception {
        JsonArray ops = call("GET", "bank/account/operations/A100?fromAmount=-100&toAmount=-50", null).getAsJsonObject().getAsJsonArray("operations");
        assertEquals(3, ops.size());
        for (JsonElement op : ops) {
            double amount = op.getAsJsonObject().get("amount").getAsDouble();
            assertTrue(amount >= -100 && amount <= -50);
        }
    }
}
