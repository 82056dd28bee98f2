package com.welnolin.idcheckio.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.welnolin.idcheckio.sdk.bean.CheckType;
import com.welnolin.idcheckio.sdk.bean.OnlineConfig;
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;
import com.welnolin.idcheckio.sdk.bean.ConfirmationType;
import com.welnolin.idcheckio.sdk.bean.DocumentType;
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg;
import com.welnolin.idcheckio.sdk.bean.Forceable;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The capture (with its analysis, upload, liveness, chip and video steps) starts behind the licence: after the app's
 * preload and refused activation, an online start as the app's identity capture makes it ends in the SDK's own NOT_ACTIVATED error,
 * delivered to the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class IdcheckioViewLicenceTest {

  @Test
  public void onlineCaptureIsRefusedWithoutAnActivatedLicence() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    Idcheckio.preload(activity, true);
    Idcheckio.activate("licence", (ok, msg) -> { }, activity, true, true, SdkEnvironment.PROD);
    Object[] received = new Object[2];
    IdcheckioView view = new IdcheckioView.Builder()
        .docType(DocumentType.ID)
        .scanBothSides(Forceable.FORCED)
        .confirmType(ConfirmationType.CROPPED_PICTURE)
        .onlineConfig(new OnlineConfig(true, CheckType.CHECK_FULL, null, null, null, true))
        .listener((interaction, msg) -> { received[0] = interaction; received[1] = msg; })
        .build();
    activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, view).commitNow();
    Locale locale = Locale.getDefault();
    try {
      view.startOnline();
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      Locale.setDefault(locale); // the view switches the process locale to its language until stopped
    }

    assertEquals(IdcheckioInteraction.ERROR, received[0]);
    assertEquals(IdcheckioError.NOT_ACTIVATED, ((ErrorMsg) received[1]).getType());
  }
}
