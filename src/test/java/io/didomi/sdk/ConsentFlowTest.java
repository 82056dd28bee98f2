package io.didomi.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import io.didomi.sdk.banner.PrivacyBannerViewModel;
import io.didomi.sdk.dialogs.UiStateRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The consent notice's refusal on the app's shipped configuration: disagree-to-all stores IAB TCF strings that consent
 * to no purpose and no vendor. The agree-to-all path is PrivacyInstanceTest's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ConsentFlowTest {
  @Test
  public void disagreeToAllWritesRefusal() throws Exception {
    Didomi didomi = Didomi.getInstance();
    didomi.initialize(RuntimeEnvironment.getApplication(), "YOUR_DIDOMI_API_KEY", null, null, null, false);
    for (int i = 0; i < 100 && !didomi.isReady(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(didomi.isReady());
    new PrivacyBannerViewModel(didomi.configLoader, didomi.consentRepository, didomi.languagesHelper, new UiStateRepository()).disagreeToAll();
    shadowOf(Looper.getMainLooper()).idle();

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    assertEquals("000000000000000000000000", prefs.getString("IABTCF_PurposeConsents", null));
    assertEquals("000000000000", prefs.getString("IABTCF_VendorConsents", null));
  }
}
