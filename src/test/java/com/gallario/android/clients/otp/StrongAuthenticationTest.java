package com.gallario.android.clients.otp;

import static org.junit.Assert.assertEquals;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.firebase.FirebasePushNotificationMessagingService;
import com.gallario.android.clients.navigation.BrowserWebviewActivity;
import com.gallario.android.clients.otp.ui.StrongAuthResolveActivity;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the bank answers a call with an SMS challenge; the code received lets the call, here the login, through.
 * Job 11: an action asked elsewhere waits for the customer's approval in the app. Job 12: a silent push brings the
 * strong-auth form that the website asked for. */
@RunWith(RobolectricTestRunner.class)
public class StrongAuthenticationTest {
    @Test
    public void theSmsCodeLetsTheLoginThrough() throws Exception {
        BankServer server = new BankServer().start();
        try {
            AppDriver driver = new AppDriver().launch().enterCode("11223344", "135790").tap("Continuer").tap("Recevoir le code");
            String sms = server.data.customer("11223344").get("lastSms").getAsString();
            driver.type("otpCodeBaseEditText", sms).tap("Valider").home();
            assertEquals(CustomerActivity.class, driver.top().getClass());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anActionAskedOnTheWebIsApprovedInTheAppAfterLogin() throws Exception {
        BankServer server = new BankServer().start();
        try {
            server.data.customer("12345678").add("strongAuthRequests", JsonParser.parseString(
                    "[{\"id\": \"web-1\", \"topicLabel\": \"Ajout du bénéficiaire Léa Roux\", \"date\": \"2026-12-14T10:00:00+0100\", \"state\": \"pending\"}]"));
            AppDriver driver = new AppDriver().launch().login();
            driver.await("Ajout du bénéficiaire Léa Roux");
            assertEquals(StrongAuthResolveActivity.class, driver.top().getClass());
            driver.tap("Je valide").tap("J'ai compris");
            assertEquals("approved", server.data.customer("12345678").getAsJsonArray("strongAuthRequests").get(0).getAsJsonObject().get("state").getAsString());
            assertEquals(CustomerActivity.class, driver.top().getClass());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSilentPushBringsTheWebsitesStrongAuthFormToTheApp() throws Exception {
        BankServer server = new BankServer().start();
        try {
            AppDriver driver = new AppDriver().launch().login().tap("Menu (3)").tap("Profil").tap("Mes coordonnées");
            server.data.customer("12345678").add("strongAuthForms", JsonParser.parseString(
                    "{\"form-1\": {\"redirectAction\": {\"featureId\": \"customer.profile_contact_details\", \"web\": \"" + server.url() + "/mon-profil/coordonnees\"}}}"));
            String form = "{\"featureId\": \"customer.strong_authentication_form\", \"api\": {\"method\": \"POST\", \"href\": \"/_user_/_"
                    + BankServer.Data.userHash("12345678") + "_/session/strongauthentication/form/form-1\"}}";
            Robolectric.buildService(FirebasePushNotificationMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("bank")
                    .addData("json", "{\"alertId\": \"customer.strong_authentication_form\", \"actions\": [" + form + "]}").build());
            driver.tap("Continuer").tap("Recevoir le code");
            driver.type("otpCodeBaseEditText", server.data.customer("12345678").get("lastSms").getAsString()).tap("Valider");
            assertEquals(0, server.data.customer("12345678").getAsJsonObject("strongAuthForms").size());
            assertEquals(BrowserWebviewActivity.class, driver.top().getClass());
        } finally {
            server.stop();
        }
    }
}
