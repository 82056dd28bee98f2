package io.didomi.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import io.didomi.sdk.banner.PrivacyBannerViewModel;
import io.didomi.sdk.dialogs.UiStateRepository;
import io.didomi.sdk.event.AgreeAllEvent;
import io.didomi.sdk.event.ConsentChangedEvent;
import io.didomi.sdk.event.ListenerAdapter;
import io.didomi.sdk.purposes.BasePurposesViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The consent SDK on the app's shipped notice configuration: the notice's agree-to-all stores the IAB TCF strings
 * and publishes the events; a purpose turned off in the preferences stays off once saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ConsentFlowTest {
  private final List<Object> events = new ArrayList<>();

  private Didomi start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Didomi didomi = Didomi.getInstance();
    didomi.addEventListener(new ListenerAdapter() {
      @Override public void onAgreeAll(AgreeAllEvent event) { events.add(event); }
      @Override public void onConsentChanged(ConsentChangedEvent event) { events.add(event); }
    });
    didomi.initialize(app, "YOUR_DIDOMI_API_KEY", null, null, null, false);
    for (int i = 0; i < 100 && !didomi.isReady(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(didomi.isReady());
    return didomi;
  }

  @Test
  public void agreeToAllStoresTcfStringsAndPublishesConsent() throws Exception {
    Didomi didomi = start();
    assertTrue(didomi.shouldConsentBeCollected());
    assertNull(didomi.getUserConsentStatusForVendor("c:googlefir-nhbDLhxX"));

    new PrivacyBannerViewModel(didomi.configLoader, didomi.consentRepository, didomi.languagesHelper, new UiStateRepository()).agreeToAll();
    shadowOf(Looper.getMainLooper()).idle();

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    assertTrue(prefs.getString("IABTCF_TCString", "").length() > 20);
    assertEquals("100000110000000000000000", prefs.getString("IABTCF_PurposeConsents", null));
    assertEquals('1', prefs.getString("IABTCF_VendorConsents", "").charAt(11));
    assertEquals(7, prefs.getInt("IABTCF_CmpSdkID", 0));
    assertTrue(events.get(0) instanceof AgreeAllEvent && events.get(1) instanceof ConsentChangedEvent);
    assertTrue(didomi.getUserConsentStatusForVendor("c:googlefir-nhbDLhxX"));
    assertTrue(didomi.getUserConsentStatusForVendorAndRequiredPurposes("c:adjustbrs-NDFckwKf"));
    assertFalse(didomi.shouldConsentBeCollected());
    assertTrue(didomi.getQueryStringForWebView().startsWith("didomiConfig.user.externalConsent.value=%7B"));
  }

  @Test
  public void purposeTurnedOffInPreferencesIsKept() throws Exception {
    Didomi didomi = start();
    BasePurposesViewModel model = new BasePurposesViewModel(didomi.configLoader, didomi.consentRepository, didomi.vendorRepository,
        didomi.languagesHelper, didomi.configurationHelper, didomi.apiEventHelper);
    Purpose measure = didomi.vendorRepository.getPurpose("measure_content_performance");
    model.changeVendorState(measure, 0);
    model.saveConsent();

    BasePurposesViewModel reopened = new BasePurposesViewModel(didomi.configLoader, didomi.consentRepository, didomi.vendorRepository,
        didomi.languagesHelper, didomi.configurationHelper, didomi.apiEventHelper);
    assertEquals(0, reopened.getVendorStatus(measure));
    assertEquals('0', PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .getString("IABTCF_PurposeConsents", null).charAt(7));
  }
}
