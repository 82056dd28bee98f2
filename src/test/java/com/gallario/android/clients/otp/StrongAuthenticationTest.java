package com.gallario.android.clients.otp;

import static org.junit.Assert.assertEquals;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.firebase.FirebasePushNotificationMessagingService;
import com.gallario.android.clients.navigation.BrowserWebviewActivity;
import com.gallario.android.clients.otp.ui.StrongAuthResolveActivity;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the bank answers a call with an SMS challenge; the code received lets the call, here the login, through.
 * Job 11: an action asked elsewhere waits for the customer's approval in the app. Job 12: a silent push brings the
 * strong-auth form that the website asked for. */
@RunWith(RobolectricTestRunner.class)
public class StrongAuthenticationTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void theSmsCodeLetsTheLoginThrough() throws Exception {
        AppDriver driver = job.driver.launch().enterCode("11223344", "135790").tap("Continuer").tap("Recevoir le code");
        String sms = job.server.data.customer("11223344").get("lastSms").getAsString();
        driver.type("otpCodeBaseEditText", sms).tap("Valider").home();
        assertEquals(CustomerActivity.class, driver.top().getClass());
    }

    @Test
    public void anActionAskedOnTheWebIsApprovedInTheAppAfterLogin() throws Exception {
        job.server.data.customer("12345678").add("strongAuthRequests", JsonParser.parseString(
                "[{\"id\": \"web-1\", \"topicLabel\": \"Ajout du bénéficiaire Léa Roux\", \"date\": \"2026-12-14T10:00:00+0100\", \"state\": \"pending\"}]"));
        AppDriver driver = job.driver.launch().login();
        driver.await("Ajout du bénéficiaire Léa Roux");
        assertEquals(StrongAuthResolveActivity.class, driver.top().getClass());
        driver.tap("Je valide").tap("J'ai compris");
        assertEquals("approved", job.server.data.customer("12345678").getAsJsonArray("strongAuthRequests").get(0).getAsJsonObject().get("state").getAsString());
        assertEquals(CustomerActivity.class, driver.top().getClass());
    }

    @Test
    public void aSilentPushBringsTheWebsitesStrongAuthFormToTheApp() throws Exception {
        AppDriver driver = job.driver.launch().login().tap("Menu (3)").tap("Profil").tap("Mes coordonnées");
        job.server.data.customer("12345678").add("strongAuthForms", JsonParser.parseString(
                "{\"form-1\": {\"redirectAction\": {\"featureId\": \"customer.profile_contact_details\", \"web\": \"" + job.server.url() + "/mon-profil/coordonnees\"}}}"));
        String form = "{\"featureId\": \"customer.strong_authentication_form\", \"api\": {\"method\": \"POST\", \"href\": \"/_user_/_"
                + BankServer.Data.userHash("12345678") + "_/session/strongauthentication/form/form-1\"}}";
        Robolectric.buildService(FirebasePushNotificationMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("bank")
                .addData("json", "{\"alertId\": \"customer.strong_authentication_form\", \"actions\": [" + form + "]}").build());
        driver.tap("Continuer").tap("Recevoir le code");
        driver.type("otpCodeBaseEditText", job.server.data.customer("12345678").get("lastSms").getAsString()).tap("Valider");
        assertEquals(0, job.server.data.customer("12345678").getAsJsonObject("strongAuthForms").size());
        assertEquals(BrowserWebviewActivity.class, driver.top().getClass());
    }
}
