package com.gallario.android.clients.cashtransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import androidx.viewpager.widget.ViewPager;
import com.gallario.android.clients.core.ui.BaseEditTextIban;
import com.gallario.android.clients.core.ui.BaseTextInputEditText;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Transfers confirmed with the SMS code (between own accounts, to a phone contact, a standing order), their history, the recipients. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashTransferJobsTest {
    @Rule public final JobRule job = JobRule.loggedIn();

    /** Taps a blue button of the screen (its click listener is on the inner action button), which shows and takes the tap. */
    private AppDriver press(String id) throws InterruptedException {
        View button = LaunchApp.find(job.driver.await(id), "actionButton");
        assertTrue(id + " shows on the screen", button.getGlobalVisibleRect(new Rect()));
        assertTrue(id + " takes the tap", AppDriver.click(button));
        job.driver.settle();
        return job.driver;
    }

    /** A view of the screen that shows on it (not 0 px, not off the screen), as a finger finds it. */
    private AppDriver shown(String key) throws InterruptedException {
        assertTrue(key + " shows on the screen", job.driver.await(key).getGlobalVisibleRect(new Rect()));
        return job.driver;
    }

    /** Confirms the transfer of the summary, then with the code the bank sends by SMS. */
    private void confirm() throws InterruptedException {
        press("nextButton").tap("Valider");
        smsCode();
    }

    private void smsCode() throws InterruptedException {
        job.driver.tap("Continuer").tap("Recevoir le code");
        job.driver.type("otpCodeBaseEditText", job.driver.sms()).tap("Valider");
    }

    private AppDriver amount(String amount) throws InterruptedException {
        job.driver.tap("Virements").tap("Virement immédiat").tap("Compte de dépôt").tap("Livret A");
        if (!amount.isEmpty()) job.driver.type("amountEditText", amount); // an empty amount is a field left as it is
        return press("nextButton");
    }

    @Test
    public void transferBetweenOwnAccountsMovesTheMoneyAndShowsInTheHistory() throws Exception {
        amount("100").type("labelEditText", "EPARGNE JUIN");
        press("button_right");
        assertEquals("Virement instantané", job.driver.text("instantPaymentSwitch")); // on by default, it says what it is
        job.driver.top().onBackPressed(); // each step steps back: the summary to the label, the label's arrow to the amount
        job.driver.settle();
        assertEquals("EPARGNE JUIN", job.driver.text("labelEditText"));
        assertEquals("100,00", job.driver.tap("Retour").text("amountEditText"));
        press("nextButton");
        press("button_right");
        confirm();
        job.driver.await("Votre virement de 100 € a bien été effectué.");
        shown("Retour à l'accueil").tap("Retour à l'accueil").tap("Pas mal"); // the bank's rating prompt after a transfer
        job.driver.await("2 503,05 €");
        job.driver.await("545,10 €");
        // to a phone contact: none in the phone's contacts, so a name and number typed in the dialog's two fields (found empty)
        job.driver.tap("Virements").tap("Virement à un contact").tap("Compte de dépôt").grant("android.permission.READ_CONTACTS").tap("Autre contact");
        job.driver.type("", "Camille").type("", "0612345678").tap("Suivant").type("amountEditText", "20");
        press("nextButton").type("labelEditText", "CINEMA");
        press("button_right");
        confirm();
        job.driver.await("Votre virement de 20 € a bien été effectué.");
        shown("Voir mes virements").tap("Voir mes virements").await("Camille");
        job.driver.await("+33 6 12 34 56 78"); // the contact's number on its row of the history
        shown("Virements permanents").tap("Virements permanents");
        assertEquals(1, ((ViewPager) job.driver.await("tracking_pager")).getCurrentItem());
        job.driver.tap("Virements ponctuels").tap("EPARGNE JUIN");
        assertTrue(job.driver.text("statusDataDetails"), job.driver.text("statusDataDetails").startsWith("Exécuté le "));
        job.driver.tap("Recevoir le justificatif par e-mail").type("labelInputEditText", "alex.martin@mail.example");
        press("submitButton");
        assertTrue(message(), message().contains("a été envoyé à alex.martin@mail.example."));
    }

    /** The message of the dialog showing (a web view of HTML). */
    private String message() throws InterruptedException {
        return job.driver.html("confirmDetails");
    }

    /** The phone turns (the screen is made again) on the SMS code's first step, then while the code is being sent: the steps come back. */
    @Test
    public void theSmsCodeStepsComeBackWhenThePhoneTurns() throws Exception {
        amount("100").type("labelEditText", "EPARGNE JUIN");
        press("button_right");
        press("nextButton").tap("Valider").tap("Continuer");
        job.driver.stack.get(job.driver.stack.size() - 1).recreate();
        AppDriver.click(job.driver.await("Recevoir le code"));
        job.driver.stack.get(job.driver.stack.size() - 1).recreate();
        job.driver.settle();
        job.driver.await("otpCodeBaseEditText");
    }

    /** A label pasted longer than the bank allows (140 characters) is cut to that length, and the transfer goes on. */
    @Test
    public void aTooLongLabelIsCutToTheAllowedLength() throws Exception {
        String label = "LOYER DECEMBRE ".repeat(10); // 150 characters
        amount("100").type("labelEditText", label);
        assertEquals(label.substring(0, 140), job.driver.text("labelEditText"));
        assertTrue(job.driver.await("button_right").isEnabled());
    }

    @Test
    public void aMissingOrTooLargeAmountIsRefused() throws Exception {
        amount("");
        assertTrue(message(), message().contains("Le montant minimum autorisé est de 1.0 €."));
        job.driver.tap("Retour au virement").tap("Livret A").type("amountEditText", "5000"); // the dialog leaves the step, as Back does
        assertTrue(job.driver.text("maximumAmountInfo"), job.driver.text("maximumAmountInfo").startsWith("Le montant maximum autorisé est de "));
        assertFalse(LaunchApp.find(job.driver.await("nextButton"), "actionButton").isEnabled());
    }

    /** The screens' frame holds one screen and draws nothing else (no screen taken away left drawn over it). */
    private void drawnAlone() throws InterruptedException {
        ViewGroup frame = (ViewGroup) job.driver.await("fragmentFrameLayout");
        assertEquals(1, frame.getChildCount());
        assertTrue("one screen drawn alone", drawn(frame).sameAs(drawn(frame.getChildAt(0))));
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecipientAddedWithTheSmsCodeIsListedThenRemoved() throws Exception {
        job.driver.tap("Virements").tap("Bénéficiaires").tap("Ajouter un bénéficiaire").tap("Un compte d'une autre personne");
        job.driver.top().onBackPressed(); // back on the recipients, drawn alone
        job.driver.settle();
        job.driver.await("Mes bénéficiaires");
        drawnAlone();
        job.driver.tap("Ajouter un bénéficiaire").tap("Un compte d'une autre personne");
        job.driver.type("labelInputEditText", "Camille").type("firstNameInputEditText", "Camille").type("lastNameInputEditText", "Durand");
        job.driver.type("ibanInputEditText", "FR7630006000011234567890188").type("bankInputEditText", "Banque Durand");
        assertTrue("another person's names are typed, not the customer's", job.driver.await("lastNameInputEditText").isEnabled());
        press("submitButton");
        assertTrue(message(), message().contains("L'IBAN saisi n'est pas valide."));
        job.driver.tap("Retour au formulaire").type("ibanInputEditText", "FR7630006000011234567890189");
        press("submitButton");
        smsCode();
        assertTrue(message(), message().contains("Le bénéficiaire Camille a été ajouté."));
        JsonObject added = job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678").getAsJsonArray("recipients").get(1).getAsJsonObject();
        assertEquals("Camille Durand, holder 0", added.get("name").getAsString() + ", holder " + added.get("isHolder").getAsInt());
        job.driver.tap("exitButton").tap("Virements");
        drawnAlone(); // nothing of the recipients left drawn over a later screen
        job.driver.tap("Bénéficiaires").tap("Camille");
        assertEquals("Libellé", String.valueOf(((TextInputLayout) job.driver.await("labelInputEditText").getParent().getParent()).getHint()));
        ViewGroup serverFields = (ViewGroup) job.driver.await("scrollForm");
        assertTrue("the server's fields one under the other", serverFields.getChildAt(1).getTop() >= serverFields.getChildAt(0).getBottom());
        job.driver.tap("deleteButton").tap("Supprimer");
        assertTrue(message(), message().contains("Le bénéficiaire Camille a été supprimé."));
        assertEquals(1, job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678").getAsJsonArray("recipients").size());
    }

    @Test
    public void aRecipientOpenedFromALinkIsRenamed() throws Exception {
        job.driver.link("https://clients.bank.example/feature-redirect?featureId=customer.accounts_cashtransfer_external_accounts_edit&accountKey=R100");
        View label = job.driver.await("inputEditText"); // the server's first field, the label
        assertTrue("the label takes the keyboard", label.isFocusable() && label.onCheckIsTextEditor());
        EditorInfo keyboard = new EditorInfo();
        label.onCreateInputConnection(keyboard);
        assertEquals("the keyboard is told a text is typed", InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
        job.driver.type("inputEditText", "Samuel");
        press("saveButton");
        assertTrue(message(), message().contains("Le bénéficiaire Samuel a été modifié."));
        assertEquals("Samuel", job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678").getAsJsonArray("recipients").get(0).getAsJsonObject().get("label").getAsString());
    }

    /** A field of the recipient whose keyboard is turned back on (the IBAN's, a text's) takes the focus when a finger touches it. */
    @Test
    public void aFieldWhoseKeyboardIsTurnedBackOnTakesTheFocusWhenTouched() throws Exception {
        job.driver.link("https://clients.bank.example/feature-redirect?featureId=customer.accounts_cashtransfer_external_accounts_edit&accountKey=R100");
        BaseEditTextIban iban = (BaseEditTextIban) job.driver.await("ibanInputEditText");
        iban.setEnabledKeyboard(true); // the screen turned it off
        assertTrue("the IBAN field takes the focus", touched(iban).hasFocus());
        BaseTextInputEditText bank = (BaseTextInputEditText) job.driver.await("bankInputEditText");
        bank.setDisabledKeyboard(true); // true turns it on
        assertTrue("the bank field takes the focus", touched(bank).hasFocus());
    }

    private static View touched(View field) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, action, field.getWidth() / 2f, field.getHeight() / 2f, 0));
        return field;
    }

    @Test
    public void aStandingOrderIsCreatedThenCancelled() throws Exception {
        job.driver.tap("Virements").tap("Virement programmé").tap("Compte de dépôt").tap("Livret A").type("amountEditText", "50");
        press("nextButton").type("labelEditText", "MENSUEL");
        press("button_right").tap("permanentButton");
        press("nextButton").tap("monthly").await("Début"); // the dates' titles
        job.driver.await("Fin");
        press("btn_next");
        confirm();
        job.driver.await("Votre virement de 50 € a bien été programmé.");
        JsonArray transfers = job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678").getAsJsonArray("transfers");
        job.driver.tap("Retour à l'accueil").tap("Pas mal").tap("Virements").tap("Virements permanents").tap("MENSUEL").tap("Modifier le virement");
        job.driver.type("amountInputEditText", "60");
        press("validation");
        assertEquals(60, transfers.get(transfers.size() - 1).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        job.driver.tap("Virements").tap("Virements permanents").tap("MENSUEL").tap("Annuler le virement");
        job.driver.tap("Valider");
        assertEquals("canceled", transfers.get(transfers.size() - 1).getAsJsonObject().get("state").getAsString());
    }

    @Test
    public void aStandingOrderIsCancelledFromTheMenuOfItsDetails() throws Exception {
        job.driver.tap("Virements").tap("Virement programmé").tap("Compte de dépôt").tap("Livret A").type("amountEditText", "50");
        press("nextButton").type("labelEditText", "MENSUEL");
        press("button_right").tap("permanentButton");
        press("nextButton").tap("monthly");
        press("btn_next");
        confirm();
        job.driver.await("Votre virement de 50 € a bien été programmé.");
        JsonArray transfers = job.server.data.root.getAsJsonObject("payments").getAsJsonObject("12345678").getAsJsonArray("transfers");
        job.driver.tap("Retour à l'accueil").tap("Pas mal").tap("Virements").tap("Virements permanents").tap("MENSUEL").menu("Annuler");
        job.driver.tap("Valider"); // the toolbar's "Annuler" asks as the button does
        assertEquals("canceled", transfers.get(transfers.size() - 1).getAsJsonObject().get("state").getAsString());
    }
}
