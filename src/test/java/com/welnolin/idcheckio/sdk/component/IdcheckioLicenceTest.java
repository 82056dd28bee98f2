package com.welnolin.idcheckio.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError;
import com.welnolin.idcheckio.sdk.interfaces.InitStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Preload then activation with the licence name the app passes: the SDK loads its (stand-in) engine, finds no
 * licence and ends its activation with its licence error; it stays unactivated. It runs in the app tests' sandbox, since
 * the engine's native library loads once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class IdcheckioLicenceTest {

  @Test
  public void activationIsRefusedWithTheLicenceError() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Idcheckio.preload(activity, true);
    ErrorMsg[] error = new ErrorMsg[1];
    boolean[] success = {true};
    Idcheckio.activate("licence", (ok, msg) -> { success[0] = ok; error[0] = msg; }, activity, true, true, SdkEnvironment.PROD);
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(success[0]);
    assertNotNull(error[0]);
    assertEquals(IdcheckioError.MISSING_LICENSE_FILE, error[0].getType());
    assertEquals(InitStatus.FAILED, Idcheckio.getInitStatus());
  }
}
