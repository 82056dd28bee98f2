package com.gallario.android.clients.cashtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallario.stubserver.BankServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The payments part of the stand-in bank server: checks refuse what the app's error shapes expect, confirmations need the OTP. */
public class PaymentsServerTest {
    private BankServer server;
    private final String base = "/api/_user_/_" + BankServer.Data.userHash("12345678") + "_/";
    private int status;

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + base + path))
                .header("Authorization", "Bearer " + BankServer.jwt("12345678")).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString());
        status = r.statusCode();
        JsonElement json = JsonParser.parseString(r.body().isEmpty() ? "{}" : r.body());
        return json.isJsonObject() ? json.getAsJsonObject() : JsonParser.parseString("{\"list\":" + json + "}").getAsJsonObject();
    }

    private void validateOtp() {
        server.sessions.computeIfAbsent("12345678", k -> new HashMap<>()).put("otpValidated", true);
    }

    private double balance(String accountKey) throws Exception {
        for (JsonElement a : call("GET", "bank/cashtransfer/debitaccountlist", null).getAsJsonArray("list"))
            if (a.getAsJsonObject().get("accountKey").getAsString().equals(accountKey)) return a.getAsJsonObject().get("balance").getAsDouble();
        throw new AssertionError(accountKey);
    }

    private String checked(String body) throws Exception {
        String dataId = call("GET", "bank/cashtransfer/prepare?process=immediate", null).get("dataId").getAsString();
        call("POST", "bank/cashtransfer/check/" + dataId + "?step=5", body);
        return dataId;
    }

    @Test
    public void checkRefusesAnAmountAboveTheBalanceAndAnEmptyLabel() throws Exception {
        String dataId = call("GET", "bank/cashtransfer/prepare", null).get("dataId").getAsString();
        JsonObject tooMuch = call("POST", "bank/cashtransfer/check/" + dataId + "?step=3", "{\"debit\":\"A100\",\"credit\":\"A200\",\"amount\":100000,\"label\":\"x\"}");
        assertEquals(400, status);
        assertEquals("amount", tooMuch.getAsJsonArray("errors").get(0).getAsJsonObject().get("target").getAsString());
        JsonObject noLabel = call("POST", "bank/cashtransfer/check/" + dataId + "?step=3", "{\"amount\":10,\"label\":\" \"}");
        assertEquals("label", noLabel.getAsJsonArray("errors").get(0).getAsJsonObject().get("target").getAsString());
        assertEquals("Saisissez un libellé.", noLabel.getAsJsonObject("error").get("message").getAsString());
    }

    @Test
    public void confirmedTransferBetweenOwnAccountsMovesTheMoneyAfterTheOtp() throws Exception {
        double from = balance("A100"), to = balance("A200");
        String dataId = checked("{\"debit\":\"A100\",\"credit\":\"A200\",\"amount\":25.5,\"label\":\"Epargne\"}");
        call("POST", "bank/cashtransfer/confirm/" + dataId, "{}");
        assertEquals(401, status);
        validateOtp();
        call("POST", "bank/cashtransfer/confirm/" + dataId, "{}");
        assertEquals(200, status);
        assertEquals(from - 25.5, balance("A100"), 0.001);
        assertEquals(to + 25.5, balance("A200"), 0.001);
        assertEquals("Epargne", call("GET", "bank/cashtransfer/onetimecashtransfers/A100", null)
                .getAsJsonArray("transfers").get(0).getAsJsonObject().get("label").getAsString());
    }

    @Test
    public void standingOrderIsRecordedWithoutMovingMoneyAndCanBeCancelled() throws Exception {
        double from = balance("A100");
        String dataId = checked("{\"debit\":\"A100\",\"credit\":\"R100\",\"amount\":40,\"label\":\"Loyer\",\"schedulingType\":3,\"periodicity\":\"3\"}");
        validateOtp();
        call("POST", "bank/cashtransfer/confirm/" + dataId, "{}");
        assertEquals(from, balance("A100"), 0.001);
        JsonObject order = call("GET", "bank/cashtransfer/standingordercashtransfers/A100", null).getAsJsonArray("transfers").get(0).getAsJsonObject();
        assertEquals("in_effect", order.get("state").getAsString());
        call("DELETE", "bank/cashtransfer/cashtransfer?agency=00010&accountKey=A100&reference=" + order.get("reference").getAsString(), null);
        assertEquals("canceled", call("GET", "bank/cashtransfer/cashtransfer/" + order.get("transferId").getAsString(), null).get("state").getAsString());
        call("DELETE", "bank/cashtransfer/cashtransfer?agency=00010&accountKey=A100&reference=" + order.get("reference").getAsString(), null);
        assertEquals(400, status);
    }

    @Test
    public void recipientNeedsAValidIbanAndTheOtpAndIsGoneOnceRemoved() throws Exception {
        String dataId = call("GET", "bank/cashtransfer/preparerecipient", null).get("dataId").getAsString();
        call("POST", "bank/cashtransfer/checkrecipient/" + dataId, "{\"label\":\"Marie\",\"iban\":\"FR7630006000011234567890188\"}");
        assertEquals(400, status);
        dataId = call("GET", "bank/cashtransfer/preparerecipient", null).get("dataId").getAsString();
        String resourceId = call("POST", "bank/cashtransfer/checkrecipient/" + dataId, "{\"label\":\"Marie\",\"iban\":\"FR76 3000 6000 0112 3456 7890 189\"}")
                .getAsJsonObject("data").get("resourceId").getAsString();
        call("POST", "bank/cashtransfer/confirmrecipient/" + dataId, "{\"resourceId\":\"" + resourceId + "\"}");
        assertEquals(401, status);
        validateOtp();
        call("POST", "bank/cashtransfer/confirmrecipient/" + dataId, "{\"resourceId\":\"" + resourceId + "\"}");
        JsonObject added = call("GET", "bank/cashtransfer/recipients", null).getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("Marie", added.get("label").getAsString());
        call("POST", "bank/cashtransfer/removerecipient", "{\"accountKey\":\"" + added.get("accountKey").getAsString() + "\"}");
        assertFalse(call("GET", "bank/cashtransfer/recipients", null).toString().contains("Marie"));
    }

    @Test
    public void secure3dPaymentIsDecidedOnceThroughItsLinks() throws Exception {
        JsonObject prepared = call("POST", "bank/3dsecure/preparetransaction", "{\"transactionId\":\"3DS200\"}");
        assertEquals("customer.transactions_3ds_process_refuse", prepared.getAsJsonArray("actions").get(1).getAsJsonObject().get("featureId").getAsString());
        JsonObject refused = call("POST", "bank/3dsecure/refusetransaction/3DS200", "{}");
        JsonObject confirm = refused.getAsJsonArray("actions").get(0).getAsJsonObject().getAsJsonObject("api");
        assertEquals("refuse", confirm.getAsJsonObject("params").get("decision").getAsString());
        assertEquals("refused", call("POST", "bank/3dsecure/confirmtransaction/3DS200", "{\"decision\":\"refuse\"}").get("state").getAsString());
        call("POST", "bank/3dsecure/preparetransaction", "{\"transactionId\":\"3DS200\"}");
        assertEquals(410, status);
    }

    @Test
    public void prebuiltTransferIsRefusedAboveTheBalanceAndOAuthNeedsAKnownClient() throws Exception {
        call("POST", "payment/prebuilttransfer/confirm/PB100", "{}");
        assertEquals(400, status);
        assertTrue(call("POST", "payment/prebuilttransfer/check/PB100", "{\"origin\":\"A100\"}").getAsJsonObject("data").has("origin"));
        call("GET", "authentication/oauth/prepareclient?client_id=budget-app&redirect_uri=https://evil.example/", null);
        assertEquals(400, status);
        String resourceId = call("GET", "authentication/oauth/prepareclient?client_id=budget-app&redirect_uri=https://budget.example/callback&state=s1", null)
                .get("resourceId").getAsString();
        call("POST", "authentication/oauth/checkclient/" + resourceId, "{}");
        validateOtp();
        assertTrue(call("POST", "authentication/oauth/confirmclient/" + resourceId, "{}").get("redirect").getAsString().contains("state%3Ds1"));
    }
}
