package com.gallario.android.clients.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enrol fingerprint login after a login with the secret code, turn it off and on in the settings; log in again with the fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void enrolledFingerprintLogsInWithTheSingleUseTouchToken() throws Exception {
        AppDriver.enrolFinger();
        AppDriver driver = job.driver.launch().enterCode("12345678", "246810").tap("activeFingerPrintButton").touchFinger(true).home();
        assertTrue(PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED));
        String enrolled = PreferencesStore.getString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN);
        assertEquals(job.server.data.customer("12345678").get("touchToken").getAsString(), enrolled);
        // the settings' switch turns it off, and on again through the enrolment
        driver.tap("Menu (3)").tap("Réglages - Biométrie").tap("switchSettingsFingerPrint");
        assertFalse(PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED));
        driver.tap("switchSettingsFingerPrint").tap("activeFingerPrintButton").touchFinger(true);
        assertTrue(PreferencesStore.getBoolean(PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED));
        enrolled = PreferencesStore.getString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN);

        driver.tap("Menu").tap("Se déconnecter").tap("Oui").tap("loginButton").touchFinger(true).home();
        assertEquals(CustomerActivity.class, driver.top().getClass());
        String renewed = PreferencesStore.getString(PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN);
        assertEquals(job.server.data.customer("12345678").get("touchToken").getAsString(), renewed);
        assertTrue(!renewed.equals(enrolled));
        assertEquals("touch", PreferencesStore.getString(PreferenceKey.USER_LAST_LOGIN_TYPE));
    }
}
