package com.gallario.android.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;
import com.gallario.android.clients.core.api.DefaultState;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.gallario.testing.LaunchApp;
import com.google.gson.JsonObject;
import com.welnolin.idcheckio.sdk.component.Idcheckio;
import com.welnolin.idcheckio.sdk.interfaces.InitStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 41 and 42: opening a bank account online from the welcome screen, through the identity check to the contract. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private BankServer server;
    private final AppDriver driver = new AppDriver();

    @Before
    public void start() throws Exception {
        server = new BankServer().start();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_RESOURCE_ID);
        PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_USER_KEY);
        server.stop();
    }

    /** Welcome → consent → card → introduction → terms → phone → e-mail → birth place → tax → address → contact summary. */
    private JsonObject answerUpToTheIdentityCheck() throws Exception {
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").tap("actionButton");
        ((ViewPager2) driver.await("pager")).setCurrentItem(2, false);
        driver.settle();
        driver.tap("nextButton").tap("primary_action_button");
        ShadowDialog.getLatestDialog().onBackPressed(); // closes the terms PDF
        driver.tap("Oui").tap("switchHtml").tap("nextButton");
        driver.type("phoneNumberEditText", "0612345678").tap("nextButton");
        driver.type("emailEditText", "camille.martin");
        assertFalse(driver.await("nextButton").isEnabled());
        assertEquals(" ", String.valueOf(((com.google.android.material.textfield.TextInputLayout) driver.await("emailField")).getError()));
        driver.type("emailEditText", "camille.martin@example.fr").tap("nextButton").tap("actionButton"); // keeps the phone's offer code
        driver.tap("birthCountryEditText").tap("France").type("zipCodeEditText", "75001").settle();
        assertEquals("Paris", ((TextView) driver.await("birthCityEditText")).getText().toString());
        driver.tap("nextButton").tap("taxCountryEditText").tap("France").tap("Non").tap("nextButton");
        driver.type("zipCodeEditText", "75002").type("address1EditText", "12 rue de la Paix").settle();
        driver.tap("nextButton").await("Mobile : 0612345678");
        driver.tap("nextButton").tap("button1").await("Vérifions votre identité");
        for (String id : server.data.root.getAsJsonObject("prospects").keySet())
            if (!id.startsWith("P9")) return server.data.root.getAsJsonObject("prospects").getAsJsonObject(id);
        throw new AssertionError("no prospect");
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

    @Test
    public void identityCheckStartsTheSdkWhoseLicenceIsRefused() throws Exception {
        JsonObject prospect = answerUpToTheIdentityCheck();
        driver.tap("primary_action_button").await("Réessayer");
        assertEquals(InitStatus.FAILED, Idcheckio.getInitStatus());
        JsonObject event = prospect.getAsJsonArray("sdkEvents").get(0).getAsJsonObject();
        assertEquals("error", event.get("type").getAsString());
        assertEquals("La vérification d'identité n'est pas disponible pour le moment.", event.get("message").getAsString());
    }

    /** A stored resource id and user key resume the prospect past its identity check, at the identity summary. */
    @Test
    public void resumesFromTheStoredResourceId() throws Exception {
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID, "P900001");
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_USER_KEY, "Kresume1");
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").await("Votre identité");
        assertEquals("FRA", server.data.root.getAsJsonObject("prospects").getAsJsonObject("P900001").getAsJsonObject("data").get("crsCountry").getAsString());
    }

    /**
     * A prospect whose identity check the server holds as done is resumed; the test opens the screen that the ID SDK's
     * selfie capture opens once it succeeds (under test the SDK's licence is refused), then the questions, the card, the
     * summaries, the identity status and the contract lead to the success screen, whose action goes to the login.
     */
    @Test
    public void answersTheQuestionsAfterTheIdentityCheckThenSignsTheContract() throws Exception {
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID, "P900002");
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_USER_KEY, "Kresume2");
        driver.launch().tap("firstConnectionButton").tap("didomi_agree").await("Votre identité");
        // As after an identity check in one go: the app stores the resource id only at the identity status step, and
        // the flow has no identity status yet (a new activity clears the repository; the resume's would be seen again).
        PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_RESOURCE_ID);
        SubscriptionRepository.INSTANCE.getMutableLiveDataRefreshProcessStatusResponse().setValue(new DefaultState<>());
        Navigation.findNavController(driver.top(), R.id.subscriptionNavHost).navigate(R.id.identityCheckTransitionalFragment);
        driver.tap("Continuer").tap("familySituationEditText").tap("Marié(e)").tap("numberOfChildrenEditText").tap("1").tap("nextButton");
        driver.tap("csp_group_edit_text").tap("Salarié").tap("cspDetailEditText").tap("Cadre").tap("businessSectorEditText").tap("Informatique").tap("nextButton");
        driver.tap("incomesNatureEditText").tap("Salaires").tap("validateButton").tap("1 500 à 3 000 €").tap("Oui").tap("nextButton");
        driver.tap("10 à 30 %").tap("Non").tap("nextButton");
        driver.tap("housingSituationEditText").tap("Locataire").tap("Moins de 50 000 €").tap("nextButton");
        driver.tap("primary_action_button").await("Situation familiale : Marié(e)");
        driver.tap("nextButton").await("Logement : Locataire");
        driver.tap("nextButton").await("Votre identité");
        driver.tap("nextButton").await("Votre contrat");
        for (String terms : new String[] {"generalConditionsGallarioSwitch", "certifyTaxInformationSwitch"})
            LaunchApp.find(driver.await(terms), "switchHtml").performClick();
        driver.tap("nextButton").await("Bienvenue !");
        driver.tap("Me connecter").await("loginEditText");
        JsonObject prospect = server.data.root.getAsJsonObject("prospects").getAsJsonObject("P900002"), data = prospect.getAsJsonObject("data");
        assertEquals("confirmed", prospect.get("status").getAsString());
        assertEquals("https://example.invalid/contract-P900002.pdf", data.get("contractUrl").getAsString());
        assertEquals("executive", data.get("csp").getAsString());
        assertEquals("tenant", data.get("housingSituation").getAsString());
    }
}
