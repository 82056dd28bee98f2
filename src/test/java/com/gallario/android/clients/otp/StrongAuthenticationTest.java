package com.gallario.android.clients.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.navigation.BrowserWebviewActivity;
import com.gallario.android.clients.otp.ui.StrongAuthResolveActivity;
import com.gallario.android.clients.transaction3dsecure.ui.Transaction3DSecureActivity;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank answers a call with an SMS challenge; the code received lets the call, here the login, through
 * (cancelled, the login goes back to the keypad).
 * An action asked elsewhere waits for the customer's approval in the app (so does a card payment).
 * A silent push brings the strong-auth form that the website asked for. */
@RunWith(RobolectricTestRunner.class)
public class StrongAuthenticationTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void theSmsCodeLetsTheLoginThrough() throws Exception {
        AppDriver driver = job.driver.launch().enterCode("11223344", "135790").tap("Continuer").tap("Recevoir le code").tap("Annuler"); // back on the keypad
        for (char c : "135790".toCharArray()) driver.tap(String.valueOf(c));
        driver.tap("loginButton").tap("Continuer").tap("Recevoir le code");
        driver.type("otpCodeBaseEditText", driver.sms()).tap("Valider").home();
        assertEquals(CustomerActivity.class, driver.top().getClass());
    }

    /** The seed customer 13572468 has an action and a card payment waiting; one more action is asked here. */
    @Test
    public void actionsAskedElsewhereAreApprovedOrRefusedInTheAppAfterLogin() throws Exception {
        JsonArray requests = job.server.data.customer("13572468").getAsJsonArray("strongAuthRequests");
        requests.add(JsonParser.parseString("{\"id\": \"web-8\", \"topicLabel\": \"Nouvel appareil de confiance\", \"date\": \"2026-12-14T10:30:00+0100\", \"state\": \"pending\"}"));
        AppDriver driver = job.driver.launch().enterCode("13572468", "975310").home();
        driver.await("Ajout du bénéficiaire Léa Roux");
        assertEquals(StrongAuthResolveActivity.class, driver.top().getClass());
        driver.tap("Je valide").tap("J'ai compris");
        driver.await("Nouvel appareil de confiance");
        driver.tap("Je refuse");
        assertEquals("approved", requests.get(0).getAsJsonObject().get("state").getAsString());
        assertEquals("refused", requests.get(1).getAsJsonObject().get("state").getAsString());
        driver.await("BILLETTERIE EXPRESS"); // then the card payment waiting for its 3-D Secure approval
        assertEquals(Transaction3DSecureActivity.class, driver.top().getClass());
        View dashboard = driver.tap("Refuser").tap("J'ai compris").await("swipeRefreshAccounts");
        requests.add(JsonParser.parseString("{\"id\": \"web-9\", \"topicLabel\": \"Nouvelle adresse e-mail\", \"date\": \"2026-12-14T10:40:00+0100\", \"state\": \"pending\"}"));
        driver.drag(dashboard, 0.2f, 0.9f).await("Nouvelle adresse e-mail"); // a pull offers what waits: the action asked since, not the refused one
    }

    @Test
    public void aSilentPushBringsTheWebsitesStrongAuthFormToTheApp() throws Exception {
        AppDriver driver = job.driver.launch().login().tap("Menu (3)").tap("Profil").tap("Mes coordonnées");
        pushForm(); // the seed's form, which the website asked for
        driver.tap("Continuer").tap("Recevoir le code");
        driver.type("otpCodeBaseEditText", driver.sms()).tap("Valider");
        assertEquals(0, job.server.data.customer("12345678").getAsJsonObject("strongAuthForms").size());
        assertEquals(BrowserWebviewActivity.class, driver.top().getClass());
        // the same form again: no longer valid, and cancelling leaves the customer on the screen under the page
        pushForm();
        assertTrue(driver.html("confirmDetails").contains("Ce formulaire n'est plus valable."));
        driver.tap("Annuler");
        assertEquals(CustomerActivity.class, driver.top().getClass());
    }

    private void pushForm() throws Exception {
        String form = "{\"featureId\": \"customer.strong_authentication_form\", \"api\": {\"method\": \"POST\", \"href\": \"/_user_/_"
                + BankServer.Data.userHash("12345678") + "_/session/strongauthentication/form/form-1\"}}";
        job.driver.push(Map.of("json", "{\"alertId\": \"customer.strong_authentication_form\", \"actions\": [" + form + "]}"));
    }
}
