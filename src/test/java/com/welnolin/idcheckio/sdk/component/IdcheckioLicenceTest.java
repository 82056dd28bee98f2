package com.welnolin.idcheckio.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError;
import com.welnolin.idcheckio.sdk.interfaces.InitStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Preload then activation with the licence name the app passes: the SDK loads its (stand-in) engine, copies the
 * engine's data bundles from its assets and starts the engine on them (early init), then finds no licence and ends its
 * activation with its licence error; it stays unactivated. It runs in the app tests' sandbox, since the engine's native
 * library loads once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class IdcheckioLicenceTest {

  @Test
  public void activationIsRefusedWithTheLicenceError() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ReflectionHelpers.setStaticField(Idcheckio.class, "earlyInitDone", false); // preloads as a fresh process
    Idcheckio.preload(activity, true);
    for (int i = 0; i < 1000 && Idcheckio.getInitStatus() == InitStatus.PRELOADING; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
    assertEquals(InitStatus.PRELOAD_DONE, Idcheckio.getInitStatus());
    for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("CopyAssetsTask")) assertNotEquals(log.msg, Log.ERROR, log.type);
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
