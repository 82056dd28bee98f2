package com.gallario.android.clients.talratia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.gallario.android.clients.core.LoginActivity;
import com.gallario.android.clients.settings.model.Settings;
import com.gallario.android.clients.talratia.config.ClientInfo;
import com.gallario.android.clients.talratia.config.TalratiaConfig;
import com.talratia.security.atasImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * The device-risk SDK as the app drives it: initialisation with the settings' client information fails here
 * (its native engine can't be loaded) and turns the module off; behind that point, a rooted-device assessment
 * handed to the module shows the login screen's integrity alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = TalratiaModuleTest.ShadowTalratiaSdkWrapper.class)
public class TalratiaModuleTest {

  /** Hands the module a rooted, clean-of-malware assessment instead of asking the native engine. */
  @Implements(TalratiaSdkWrapper.class)
  public static class ShadowTalratiaSdkWrapper {
    @Implementation
    protected TalratiaReport getRiskAssessment(int timOutSec) {
      return new TalratiaReport(1, 0, "");
    }
  }

  private static Settings settings() {
    com.google.gson.JsonObject json = new com.google.gson.JsonObject();
    json.add("talratia", new com.google.gson.Gson().toJsonTree(new TalratiaConfig(true, 0, false, "", true, "Appareil rooté", true, "", false, "",
        new ClientInfo("gallario", "gallario-android", "stand-in server", ""))));
    return new com.google.gson.Gson().fromJson(json, Settings.class);
  }

  private static DialogFragment warningDialog(LoginActivity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WarningDialog");
  }

  @Test
  public void initialisationFailsWithoutTheEngineAndTurnsTheModuleOff() {
    TalratiaModule.applySettings(settings());
    TalratiaModule.initializeSdkAndSession();
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(atasImpl.isInitialized());
    assertTrue(ShadowLog.getLogs().stream()
        .anyMatch(log -> log.type == Log.ERROR && log.msg.contains("java.library.path")));
    // The module is off, so even a rooted assessment shows nothing and login goes on.
    assertNull(warningDialog(Robolectric.buildActivity(LoginActivity.class).setup().get()));
  }

  @Test
  public void rootedDeviceGetsANonCancelableAlertOnceOnTheLoginScreen() {
    TalratiaModule.applySettings(settings());

    DialogFragment dialog = warningDialog(Robolectric.buildActivity(LoginActivity.class).setup().get());
    assertNotNull(dialog);
    assertFalse(dialog.isCancelable());
    android.webkit.WebView details = dialog.requireView().findViewById(com.gallario.android.clients.R.id.confirmDetails);
    assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("Appareil rooté"));

    // The root part is shown once per install.
    assertNull(warningDialog(Robolectric.buildActivity(LoginActivity.class).setup().get()));
  }
}
