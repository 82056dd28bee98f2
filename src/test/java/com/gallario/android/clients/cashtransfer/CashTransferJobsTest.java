package com.gallario.android.clients.cashtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import com.google.gson.JsonArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Jobs 23, 24 and 25: transfers confirmed with the SMS code (between own accounts, a standing order), their history, the recipients. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashTransferJobsTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    /** Clicks a blue button of the screen (its click listener is on the inner action button). */
    private AppDriver press(String id) throws InterruptedException {
        LaunchApp.find(job.driver.await(id), "actionButton").performClick();
        job.driver.settle();
        return job.driver;
    }

    /** Confirms the transfer of the summary, then with the code the bank sends by SMS. */
    private void confirm() throws InterruptedException {
        press("nextButton").tap("Valider");
        smsCode();
    }

    private void smsCode() throws InterruptedException {
        job.driver.tap("Continuer").tap("Recevoir le code");
        job.driver.type("otpCodeBaseEditText", job.server.data.customer("12345678").get("lastSms").getAsString()).tap("Valider");
    }

    private AppDriver amount(String amount) throws InterruptedException {
        job.driver.tap("Virements").tap("Virement immédiat").tap("Compte de dépôt").tap("Livret A").type("amountEditText", amount);
        return press("nextButton");
    }

    @Test
    public void transferBetweenOwnAccountsMovesTheMoneyAndShowsInTheHistory() throws Exception {
        amount("100").type("labelEditText", "EPARGNE JUIN");
        press("button_right");
        confirm();
        job.driver.await("Votre virement de 100 € a bien été effectué.");
        job.driver.tap("Retour à l'accueil").tap("Pas mal"); // the bank's rating prompt after a transfer
        job.driver.await("2 640,00 €");
        job.driver.await("545,10 €");
        job.driver.tap("Virements").tap("Historique des virements");
        job.driver.await("EPARGNE JUIN");
    }

    /** The message of the dialog showing (a web view of HTML). */
    private String message() throws InterruptedException {
        return Shadows.shadowOf((WebView) job.driver.await("confirmDetails")).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aMissingOrTooLargeAmountIsRefused() throws Exception {
        amount("");
        assertTrue(message(), message().contains("Le montant minimum autorisé est de 1.0 €."));
        job.driver.tap("Retour au virement").type("amountEditText", "5000");
        press("nextButton").type("labelEditText", "TROP");
        press("button_right");
        assertTrue(message(), message().contains("Le montant dépasse le solde disponible du compte."));
    }

    @Test
    public void aRecipientAddedWithTheSmsCodeIsListedThenRemoved() throws Exception {
        job.driver.tap("Virements").tap("Bénéficiaires").tap("Ajouter un bénéficiaire").tap("Un compte d'une autre personne");
        job.driver.type("labelInputEditText", "Camille").type("firstNameInputEditText", "Camille").type("lastNameInputEditText", "Durand");
        job.driver.type("ibanInputEditText", "FR7630006000011234567890189");
        press("submitButton");
        smsCode();
        assertTrue(message(), message().contains("Le bénéficiaire Camille a été ajouté."));
        job.driver.tap("exitButton").tap("Virements").tap("Bénéficiaires").tap("Camille").tap("deleteButton").tap("Supprimer");
        assertTrue(message(), message().contains("Le bénéficiaire Camille a été supprimé."));
        assertEquals(1, job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678").getAsJsonArray("recipients").size());
    }

    @Test
    public void aStandingOrderIsCreatedThenCancelled() throws Exception {
        job.driver.tap("Virements").tap("Virement programmé").tap("Compte de dépôt").tap("Livret A").type("amountEditText", "50");
        press("nextButton").type("labelEditText", "MENSUEL");
        press("button_right").tap("permanentButton");
        press("nextButton").tap("monthly");
        press("btn_next");
        confirm();
        job.driver.await("Votre virement de 50 € a bien été programmé.");
        job.driver.tap("Retour à l'accueil").tap("Pas mal").tap("Virements").tap("Virements permanents").tap("MENSUEL").tap("Annuler le virement");
        job.driver.tap("Valider");
        JsonArray transfers = job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678").getAsJsonArray("transfers");
        assertEquals("canceled", transfers.get(transfers.size() - 1).getAsJsonObject().get("state").getAsString());
    }
}
