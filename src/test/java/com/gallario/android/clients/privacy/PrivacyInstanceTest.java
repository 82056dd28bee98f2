package com.gallario.android.clients.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.fragment.app.FragmentActivity;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.subscription.bankaccount.ui.SubscriptionProductDetailsFragment;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The consent SDK's notice and preferences as the app asks for them (flag customer.didomi_privacy on in the seed). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyInstanceTest {
    @Rule public final JobRule job = JobRule.server();

    /** Opening an account asks for consent first: agreeing stores the IAB TCF strings and the subscription goes on. */
    @Test
    public void subscriptionStartAsksConsent() throws Exception {
        AppDriver driver = job.driver.launch();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        driver.tap("firstConnectionButton").tap("Accepter");
        SharedPreferences tcf = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("100000110000000000000000", tcf.getString("IABTCF_PurposeConsents", null));
        assertEquals("000000000001", tcf.getString("IABTCF_VendorConsents", null));
        assertTrue(PreferencesStore.INSTANCE.getBoolean(PreferenceKey.USER_PRIVACY_CONSENT_STATUS, false));
        FragmentActivity subscription = (FragmentActivity) driver.top();
        assertTrue(subscription.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0)
                instanceof SubscriptionProductDetailsFragment);
    }

    /**
     * The menu's privacy entry opens the preferences (again after Back closed them), whose switches show what is saved:
     * on a first visit nothing is, so none is on; a purpose turned on is saved as given, synced to the bank and shown on again.
     */
    @Test
    public void privacyMenuSavesWhatItShows() throws Exception {
        AppDriver driver = job.driver.launch().login();
        ((ViewGroup) driver.await("bottomNavigationView")).getChildAt(4).performClick();
        driver.tap("Confidentialité").await("Enregistrer");
        ShadowDialog.getLatestDialog().onBackPressed(); // Back closes the preferences, which open again
        driver.settle();
        assertFalse(((Switch) driver.tap("Confidentialité").await("Mesurer la performance du contenu")).isChecked());
        driver.tap("Mesurer la performance du contenu").tap("Enregistrer");
        JsonObject customer = job.server.data.customer("12345678");
        for (int i = 0; i < 20 && customer.get("privacyConsent") == null; i++) driver.settle();
        assertEquals("[\"measure_content_performance\"]",
                customer.getAsJsonObject("privacyConsent").getAsJsonObject("purposes").get("enabled").toString());
        assertTrue(((Switch) driver.tap("Confidentialité").await("Mesurer la performance du contenu")).isChecked());
    }
}
