package com.gallario.android.clients.cashtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.gallario.android.clients.transaction3dsecure.ui.Transaction3DSecureActivity;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Opened from their links: a third party's prebuilt transfer, an OAuth consent, a 3-D Secure card payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLinksTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    private AppDriver open(String query) throws InterruptedException {
        return job.driver.link("https://clients.bank.example/feature-redirect?" + query);
    }

    private JsonObject payments() {
        return job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678");
    }

    @Test
    public void aCardPaymentIsAcceptedFromItsLink() throws Exception {
        AppDriver driver = open("featureId=customer.transactions_3ds_process&params%5BtransactionId%5D=3DS100");
        AppDriver.click(LaunchApp.find(driver.await("positiveAction"), "actionButton"));
        driver.settle();
        assertEquals("accepted", payments().getAsJsonObject("secure3d").getAsJsonObject("3DS100").get("state").getAsString());
        // the customer is told the outcome, and the button of that message closes the payment's screen
        String told = driver.html("confirmDetails");
        assertTrue(told, told.contains("Le paiement est validé."));
        driver.tap("actionButton");
        assertFalse(driver.top() instanceof Transaction3DSecureActivity);
    }

    @Test
    public void aCardPaymentIsRefusedFromItsLink() throws Exception {
        AppDriver driver = open("featureId=customer.transactions_3ds_process&params%5BtransactionId%5D=3DS200");
        AppDriver.click(LaunchApp.find(driver.await("negativeAction"), "secondaryButton"));
        driver.settle();
        assertEquals("refused", payments().getAsJsonObject("secure3d").getAsJsonObject("3DS200").get("state").getAsString());
    }

    /** The payment was handled elsewhere (another phone) while its screen showed: the bank's reason is the dialog's message. */
    @Test
    public void aCardPaymentHandledElsewhereShowsTheBanksReason() throws Exception {
        AppDriver driver = open("featureId=customer.transactions_3ds_process&params%5BtransactionId%5D=3DS100");
        View accept = LaunchApp.find(driver.await("positiveAction"), "actionButton");
        payments().getAsJsonObject("secure3d").getAsJsonObject("3DS100").addProperty("state", "accepted");
        AppDriver.click(accept);
        driver.settle();
        String told = driver.html("confirmDetails");
        assertTrue(told, told.contains("Ce paiement a déjà été traité."));
    }

    private void smsCode(AppDriver driver) throws InterruptedException {
        driver.tap("Continuer").tap("Recevoir le code");
        driver.type("otpCodeBaseEditText", driver.sms()).tap("Valider");
    }

    @Test
    public void aPrebuiltTransferIsPaidFromItsLink() throws Exception {
        AppDriver driver = open("featureId=customer.accounts_cashtransfer_prebuilt_transfer_form&params%5BresourceId%5D=PB100");
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals("Résumé de l'opération via Boutique Exemple le " + today, driver.text("textViewTitle"));
        driver.tap("Payer");
        smsCode(driver);
        assertEquals("completed", payments().getAsJsonObject("prebuilt").getAsJsonObject("PB100").get("state").getAsString());
        JsonObject operation = job.server.data.root.getAsJsonObject("bank").getAsJsonObject("12345678").getAsJsonArray("accounts")
                .get(0).getAsJsonObject().getAsJsonArray("operations").get(0).getAsJsonObject();
        assertEquals(-59.90, operation.get("amount").getAsDouble(), 0.001);
        driver.await("2 543,15 €"); // back on the dashboard, with the summary the bank now answers
        assertEquals("2 988,25 €", driver.text("headerAmountTextView"));
    }

    @Test
    public void anOAuthConsentIsGivenFromItsLink() throws Exception {
        AppDriver driver = open("featureId=customer.oauth2_authorization_add&params%5Bclient_id%5D=budget-app&params%5Bredirect_uri%5D=https%3A%2F%2Fbudget.example%2Fcallback&params%5Bstate%5D=s1");
        smsCode(driver);
        assertTrue(payments().getAsJsonObject("oauthClients").getAsJsonObject("budget-app").get("consented").getAsBoolean());
    }
}
