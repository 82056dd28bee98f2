package com.gallario.android.clients.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gallario.stubserver.BankServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the login screens rest on, as the stand-in bank server applies them: the secret code is typed as keypad
 * positions of a one-time challenge, three wrong codes block the access, a first-connection customer creates a code
 * that then logs in, and a session that needs strong authentication passes only with the SMS code.
 */
public class LoginRulesTest {
    private BankServer server;
    private String jwt;

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> post(String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + "/api" + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json");
        if (jwt != null) request.header("Authorization", "Bearer " + jwt);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        response.headers().firstValue("Authorization").ifPresent(header -> jwt = header.substring(7));
        return response;
    }

    private static JsonObject json(HttpResponse<String> response) {
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    /** A fresh keypad, and the positions where the digits of {@code code} are shown on it. */
    private String[] type(String code) throws Exception {
        JsonObject matrix = json(post("/_public_/session/auth/generatematrix", "{\"imageset\":\"appV6\",\"maxButton\":10}"));
        JsonObject keys = matrix.getAsJsonObject("keymap").getAsJsonObject("keys");
        StringBuilder positions = new StringBuilder();
        for (char digit : code.toCharArray())
            for (String position : keys.keySet())
                if (keys.get(position).getAsString().equals(String.valueOf(digit))) positions.append(position);
        return new String[] {matrix.get("matrixRandomChallenge").getAsString(), positions.toString()};
    }

    private HttpResponse<String> login(String login, String code) throws Exception {
        String[] typed = type(code);
        return post("/_public_/session/auth/login", "{\"login\":\"" + login + "\",\"password\":\"" + typed[1]
                + "\",\"matrixRandomChallenge\":\"" + typed[0] + "\"}");
    }

    @Test
    public void secretCodeIsCheckedOnTheScrambledKeypadAndThreeWrongCodesBlock() throws Exception {
        assertEquals(403, login("12345678", "111111").statusCode());
        HttpResponse<String> right = login("12345678", "246810");
        assertEquals(200, right.statusCode());
        assertNotNull(jwt);
        assertTrue(json(right).get("touchToken").getAsString().length() > 0);
        for (int i = 0; i < 3; i++) assertEquals(60000, json(login("12345678", "000000")).getAsJsonObject("error").get("code").getAsInt());
        assertEquals(60001, json(login("12345678", "246810")).getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void aChallengeServesOnce() throws Exception {
        String[] typed = type("246810");
        String body = "{\"login\":\"12345678\",\"password\":\"" + typed[1] + "\",\"matrixRandomChallenge\":\"" + typed[0] + "\"}";
        assertEquals(200, post("/_public_/session/auth/login", body).statusCode());
        assertEquals(403, post("/_public_/session/auth/login", body).statusCode());
    }

    @Test
    public void firstConnectionCreatesTheCodeThatThenLogsIn() throws Exception {
        assertTrue(json(post("/_public_/session/auth/checkfirstconnectionstatus", "{\"login\":\"87654321\"}")).get("isFirstConnection").getAsBoolean());
        post("/_public_/session/auth/initlogin", "{\"login\":\"87654321\"}");
        String hash = "_u" + Integer.toHexString("87654321".hashCode()) + "_";
        String resource = json(post("/_user_/" + hash + "/customer/credentials/preparefirstpassword", "{}")).get("resourceId").getAsString();
        String[] weak = type("11111111");
        assertEquals(400, post("/_user_/" + hash + "/customer/credentials/checkfirstpassword/" + resource,
                "{\"password\":\"" + weak[1] + "\",\"matrixRandomChallenge\":\"" + weak[0] + "\"}").statusCode());
        String[] typed = type("13572468");
        assertEquals(200, post("/_user_/" + hash + "/customer/credentials/checkfirstpassword/" + resource, "{\"password\":\"" + typed[1]
                + "\",\"confirmPassword\":\"" + typed[1] + "\",\"matrixRandomChallenge\":\"" + typed[0] + "\"}").statusCode());
        assertEquals(200, post("/_user_/" + hash + "/customer/credentials/confirmfirstpassword/" + resource, "{}").statusCode());
        jwt = null;
        assertEquals(200, login("87654321", "13572468").statusCode());
    }

    @Test
    public void strongAuthenticationPassesOnlyWithTheSmsCode() throws Exception {
        assertEquals(200, login("11223344", "135790").statusCode());
        String hash = "_u" + Integer.toHexString("11223344".hashCode()) + "_";
        HttpResponse<String> challenge = post("/_user_/" + hash + "/session/strongcustomerauthentication/confirm", "{}");
        assertEquals(401, challenge.statusCode());
        assertTrue(challenge.headers().firstValue("Www-Authenticate").orElse("").contains("brs-otp"));
        JsonObject actions = json(challenge).getAsJsonObject("data").getAsJsonArray("challenges").get(0).getAsJsonObject()
                .getAsJsonObject("parameters").getAsJsonObject("formScreen").getAsJsonObject("actions");
        String check = actions.getAsJsonObject("check").getAsJsonObject("api").get("href").getAsString();
        post(actions.getAsJsonObject("restart").getAsJsonObject("api").get("href").getAsString(), "{}");
        assertEquals(400, post(check, "{\"token\":\"bad\"}").statusCode());
        String sms = server.data.customer("11223344").get("lastSms").getAsString();
        assertEquals(200, post(check, "{\"token\":\"" + sms + "\"}").statusCode());
        assertEquals(200, post("/_user_/" + hash + "/session/strongcustomerauthentication/confirm", "{}").statusCode());
    }
}
