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

import io.didomi.sdk.config.ConfigLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The consent SDK on the app's shipped notice configuration: agree-to-all and disagree-to-all store their IAB TCF
 * strings and publish the events; a fresh cached configuration is read before the asset, a stale one is not.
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
  public void disagreeToAllWritesRefusalAndStopsAsking() throws Exception {
    Didomi didomi = start();
    new PrivacyBannerViewModel(didomi.configLoader, didomi.consentRepository, didomi.languagesHelper, new UiStateRepository()).disagreeToAll();
    shadowOf(Looper.getMainLooper()).idle();

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    assertTrue(prefs.getString("IABTCF_TCString", "").length() > 20);
    assertEquals("000000000000000000000000", prefs.getString("IABTCF_PurposeConsents", null));
    assertEquals("000000000000", prefs.getString("IABTCF_VendorConsents", null));
    assertFalse(didomi.getUserConsentStatusForVendor("c:googlefir-nhbDLhxX"));
    assertFalse(didomi.shouldConsentBeCollected());
  }

  @Test
  public void freshCacheIsReadBeforeTheAssetStaleCacheIsNot() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File cache = new File(app.getFilesDir(), "didomi_config_cache.json");
    Files.write(cache.toPath(), ConfigLoader.readAssetFile(app, "didomi_config.json").replace("\"enable\": true", "\"enable\": false").getBytes());
    assertFalse(start().shouldConsentBeCollected());
    cache.setLastModified(System.currentTimeMillis() - 7200_000);
    assertTrue(start().shouldConsentBeCollected());
    assertTrue(new String(Files.readAllBytes(cache.toPath())).contains("\"enable\": true"));
  }
}
