package com.gallario.android.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.gallario.testing.LaunchApp;
import com.google.gson.JsonObject;
import com.welnolin.idcheckio.sdk.bean.OnlineContext;
import com.welnolin.idcheckio.sdk.component.Idcheckio;
import com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface;
import com.welnolin.idcheckio.sdk.interfaces.InitStatus;
import com.welnolin.idcheckio.sdk.interfaces.result.Document;
import com.welnolin.idcheckio.sdk.interfaces.result.FieldData;
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Opening a bank account online from the welcome screen, through the identity check to the contract. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private BankServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // as a device has
    }

    @After
    public void stop() {
        PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_RESOURCE_ID);
        PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_USER_KEY);
        server.stop();
    }

    /** Welcome → consent → card → introduction → terms → phone → e-mail → birth place → tax → address → contact summary. */
    private JsonObject answerUpToTheIdentityCheck() throws Exception {
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").tap("Une autre carte ?").tap("J'ai compris");
        driver.top().onBackPressed(); // back on the card screen leaves the opening, which starts again from the welcome screen
        driver.tap("firstConnectionButton").tap("actionButton");
        ((ViewPager2) driver.await("pager")).setCurrentItem(2, false);
        driver.settle();
        driver.tap("nextButton").tap("primary_action_button");
        ShadowDialog.getLatestDialog().onBackPressed(); // closes the terms PDF
        assertEquals("Acceptez-vous la vérification biométrique de votre identité ?", html(LaunchApp.find(driver.await("biometryTermOfUseChoice"), "title")));
        driver.tap("Oui").tap("switchHtml").tap("nextButton");
        driver.type("phoneNumberEditText", "0612345678");
        driver.settle(); // the app checks what was typed before "Suivant" is enabled
        driver.tap("nextButton").type("emailEditText", "camille.martin");
        assertFalse(driver.await("nextButton").isEnabled());
        assertEquals(" ", String.valueOf(((com.google.android.material.textfield.TextInputLayout) driver.await("emailField")).getError()));
        driver.type("emailEditText", "camille.martin@example.fr");
        driver.settle();
        driver.tap("nextButton").tap("actionButton"); // keeps the phone's offer code
        driver.await("birthCountryEditText");
        driver.top().onBackPressed(); // back on the e-mail, which goes on
        driver.await("emailEditText");
        driver.tap("nextButton").tap("actionButton");
        driver.tap("birthCountryEditText").tap("France").type("zipCodeEditText", "75001").settle();
        assertEquals("Paris", ((TextView) driver.await("birthCityEditText")).getText().toString());
        driver.tap("nextButton").tap("taxCountryEditText").tap("France");
        assertEquals("Êtes-vous contribuable américain ?", html(LaunchApp.find(driver.await("usTaxMultiChoice"), "title")));
        driver.tap("Non").tap("nextButton");
        driver.type("zipCodeEditText", "75002").type("address1EditText", "12 rue de la Paix").settle();
        driver.tap("nextButton").await("Mobile : 0612345678");
        driver.tap("nextButton").tap("button1").await("Vérifions votre identité");
        return server.data.root.getAsJsonObject("prospects").getAsJsonObject(SubscriptionRepository.INSTANCE.getMutableLiveDataSubscriptionData().getValue().getResourceId());
    }

    @Test
    public void openAnAccountUpToTheIdentityCheck() throws Exception {
        JsonObject prospect = answerUpToTheIdentityCheck();
        JsonObject data = prospect.getAsJsonObject("data");
        assertTrue(prospect.get("lead").getAsBoolean());
        assertEquals(PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_USER_KEY), prospect.get("userKey").getAsString());
        assertEquals("camille.martin@example.fr", data.get("email").getAsString());
        assertEquals("BIENVENUE80", data.get("incentiveOfferCode").getAsString());
        assertEquals("Paris", data.get("birthCity").getAsString());
        assertEquals("FRA", data.get("crsCountry").getAsString());
        assertEquals("12 rue de la Paix", data.get("homeAddress1").getAsString());
        assertEquals("Paris", data.get("homeCity").getAsString());
    }

    /** Back from the terms, the introduction shows again the page it was left on. */
    @Test
    public void backOnTheIntroductionShowsItsLastPage() throws Exception {
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").tap("actionButton");
        ((ViewPager2) driver.await("pager")).setCurrentItem(2, false);
        driver.settle();
        driver.tap("nextButton").await("primary_action_button");
        driver.top().onBackPressed();
        driver.settle();
        assertEquals(2, ((ViewPager2) driver.await("pager")).getCurrentItem());
    }

    /** The address step's content may come without its optional alert on the third address line. */
    @Test
    public void addressStepWithoutItsOptionalAlertIsAnswered() throws Exception {
        server.data.root.getAsJsonObject("subscription").getAsJsonObject("informations").getAsJsonObject("steps")
            .getAsJsonObject("SubscriptionPostalAddress").getAsJsonObject("alerts").remove("homeAddress3");
        assertEquals("12 rue de la Paix", answerUpToTheIdentityCheck().getAsJsonObject("data").get("homeAddress1").getAsString());
    }

    @Test
    public void identityCheckStartsTheSdkWhoseLicenceIsRefused() throws Exception {
        JsonObject prospect = answerUpToTheIdentityCheck();
        driver.tap("primary_action_button").await("Réessayer");
        assertEquals(InitStatus.FAILED, Idcheckio.getInitStatus());
        JsonObject event = prospect.getAsJsonArray("sdkEvents").get(0).getAsJsonObject();
        assertEquals("error", event.get("type").getAsString());
        assertEquals("La vérification d'identité n'est pas disponible pour le moment. Erreur lors de l'initialisation du SDK : message=Failed to open licence file : licence.axt", event.get("message").getAsString());
    }

    /** The birth country's list, open when the screen turns, is there again and its choice fills the field. */
    @Test
    public void birthCountryListOpenWhenTheScreenTurnsStillPicks() throws Exception {
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").await("actionButton");
        Navigation.findNavController(driver.top(), R.id.subscriptionNavHost).navigate(R.id.placeOfBirthFragment);
        driver.tap("birthCountryEditText").await("France");
        driver.stack.get(driver.stack.size() - 1).recreate();
        driver.tap("France");
        assertEquals("France", ((TextView) driver.await("birthCountryEditText")).getText().toString());
    }

    /** So is the incomes' list, with what was ticked in it. */
    @Test
    public void incomesListOpenWhenTheScreenTurnsKeepsItsTicks() throws Exception {
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").await("actionButton");
        Navigation.findNavController(driver.top(), R.id.subscriptionNavHost).navigate(R.id.yourIncomesFragment);
        driver.tap("incomesNatureEditText").tap("Salaires");
        driver.stack.get(driver.stack.size() - 1).recreate();
        driver.tap("validateButton");
        assertEquals("Salaires", ((TextView) driver.await("incomesNatureEditText")).getText().toString());
    }

    /** A card's details, from the card screen, show its name on top, then its conditions and its price. */
    @Test
    public void cardDetailsShowTheCardsNameOnTop() throws Exception {
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").tap("Carte Classic");
        ViewGroup details = (ViewGroup) driver.await("Gratuite").getParent();
        assertEquals("Carte Classic", ((TextView) details.getChildAt(1)).getText().toString());
        assertEquals("Sans condition de revenus", ((TextView) details.getChildAt(3)).getText().toString());
        assertEquals("Gratuite", ((TextView) details.getChildAt(4)).getText().toString());
    }

    /** Its close at the top leaves the card's details for the card screen. */
    @Test
    public void cardDetailsCloseBackToTheCard() throws Exception {
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").tap("Carte Classic").tap("Fermer").await("actionButton");
    }

    /**
     * Stored ids resume each seeded prospect where its state leads: P900001 (identity checked) at the identity summary,
     * which shows the identity the server holds; P900002 (contract drawn up) at the contract.
     */
    @Test
    public void resumesFromTheStoredResourceId() throws Exception {
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID, "P900001");
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_USER_KEY, "Kresume1");
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").await("Votre identité");
        assertEquals("Camille Martin<br>Né(e) le 12/04/1990 à Paris", html(driver.await("identitySummaryBody")));
        assertEquals("FRA", server.data.root.getAsJsonObject("prospects").getAsJsonObject("P900001").getAsJsonObject("data").get("crsCountry").getAsString());
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID, "P900002");
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_USER_KEY, "Kresume2");
        driver.launch().tap("firstConnectionButton").await("Votre contrat");
        driver.top().onBackPressed(); // nothing under the contract but the welcome screen
        driver.await("firstConnectionButton");
    }

    /**
     * The identity check behind the ID SDK's refused licence: the test plays the SDK's part (the folder of the captured
     * document on its gateway, then the capture's result handed to the app: a Belgian ID card gets the bank's refusal, a
     * French one goes on); the loading milestone polls the folder's status, the liveness screen hands on its result, then
     * the questions, the summaries, the identity its code line names and the contract lead to the success screen, whose
     * action goes to the login.
     */
    @Test
    public void answersTheQuestionsAfterTheIdentityCheckThenSignsTheContract() throws Exception {
        JsonObject prospect = answerUpToTheIdentityCheck(), data = prospect.getAsJsonObject("data");
        driver.tap("primary_action_button").await("Réessayer"); // the SDK's licence is refused; the test goes on behind it
        ShadowDialog.getLatestDialog().dismiss();
        String folder = capturedFolder();
        Navigation.findNavController(driver.top(), R.id.subscriptionNavHost).navigate(R.id.identityCaptureFragment);
        handSdkResult(idCard("IDBELPEETERS<<<<<<<<<<<<<<<<<<<<<<<<", folder));
        assertTrue(driver.html("confirmDetails").contains("Ce document n'est pas accepté : utilisez une pièce d'identité, un passeport ou un titre de séjour français."));
        ShadowDialog.getLatestDialog().dismiss();
        ((IdcheckioInteractionInterface) shown()).onIdcheckioInteraction(IdcheckioInteraction.RESULT,
            idCard("IDFRAMARTIN<<<<<<<<<<<<<<<<<<<750123\n9004750123456CAMILLE<<<<<<<9004121F8", folder));
        driver.settle();
        driver.await("Analyse de votre pièce");
        driver.tap("primary_action_button");
        handSdkResult(null); // the selfie's
        assertEquals(folder, data.get("identityAnalysisId").getAsString());
        driver.tap("Continuer").tap("familySituationEditText").tap("Marié(e)").tap("numberOfChildrenEditText").tap("1").tap("nextButton");
        driver.tap("csp_group_edit_text").tap("Salarié").tap("cspDetailEditText").tap("Cadre").tap("businessSectorEditText").tap("Informatique").tap("nextButton");
        driver.tap("incomesNatureEditText").tap("Salaires").tap("validateButton").tap("1 500 à 3 000 €").tap("Oui").tap("nextButton");
        driver.tap("10 à 30 %").tap("Non").tap("nextButton");
        driver.tap("housingSituationEditText").tap("Locataire").tap("Moins de 50 000 €").tap("nextButton");
        driver.tap("primary_action_button").await("Situation familiale : Marié(e)");
        driver.tap("nextButton").await("Logement : Locataire");
        driver.tap("nextButton").await("Votre identité");
        assertEquals("Camille Martin<br>Né(e) le 12/04/1990 à Paris", html(driver.await("identitySummaryBody")));
        driver.tap("nextButton").await("Votre contrat");
        driver.top().onBackPressed(); // back on the identity, not on the contract's preparation
        driver.await("Votre identité");
        driver.tap("nextButton").await("Votre contrat");
        driver.tap("switchHtml").tap("switchHtml#2"); // both terms' switches have one id; the app enables "Suivant" once both are accepted
        driver.tap("nextButton").await("Bienvenue !");
        driver.tap("Me connecter").await("loginEditText");
        assertEquals("confirmed", prospect.get("status").getAsString());
        assertEquals("https://example.invalid/contract-" + data.get("resourceId").getAsString() + ".pdf", data.get("contractUrl").getAsString());
        assertEquals("executive", data.get("csp").getAsString());
        assertEquals("tenant", data.get("housingSituation").getAsString());
    }

    /** The text an HtmlTextView (a WebView) was given to show. */
    private static String html(View view) {
        return Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("(?s).*<body>|</body>.*", "");
    }

    /** An ID card's result as the ID SDK hands it: its code line, in the online context of the folder. */
    private static IdcheckioResult idCard(String codeLine, String folder) {
        Document.IdentityDocument document = new Document.IdentityDocument();
        document.getFields().put(Document.IdentityDocument.Field.codeLine, new FieldData(codeLine));
        IdcheckioResult result = new IdcheckioResult();
        result.setDocument(document);
        result.setOnlineContext$clients(new OnlineContext(folder));
        return result;
    }

    /** The ID SDK's view, its licence refused, reports an error; then the test hands its result to the screen showing it, as the SDK does. */
    private void handSdkResult(IdcheckioResult result) throws Exception {
        driver.await("Réessayer");
        ShadowDialog.getLatestDialog().dismiss();
        ((IdcheckioInteractionInterface) shown()).onIdcheckioInteraction(IdcheckioInteraction.RESULT, result);
        driver.settle();
    }

    /** The screen the subscription shows (the navigation host's current fragment). */
    private Fragment shown() {
        return ((FragmentActivity) driver.top()).getSupportFragmentManager().findFragmentById(R.id.subscriptionNavHost).getChildFragmentManager().getFragments().get(0);
    }

    /** What the ID SDK's capture leaves on its gateway: a folder holding the captured document; returns the folder's uid. */
    private static String capturedFolder() throws Exception {
        String token = IdcheckioTestDevice.gatewayToken();
        String folder = IdcheckioTestDevice.gateway("cis/v1/gallario/file", "{}", token).get("folderUid").getAsString();
        IdcheckioTestDevice.gateway("cis/v1/gallario/document?fileUid=" + folder, "{\"type\":\"ID\",\"images\":[{\"documentPart\":\"FRONT\",\"data\":\"AQID\"}]}", token);
        return folder;
    }
}
