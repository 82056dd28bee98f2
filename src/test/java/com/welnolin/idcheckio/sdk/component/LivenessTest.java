package com.welnolin.idcheckio.sdk.component;

import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.captureDevice;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.field;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.find;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.gateway;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.openEnginePipes;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.showOnline;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.startHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;

import androidx.fragment.app.FragmentActivity;

import com.gallario.testing.JobRule;
import com.google.gson.JsonObject;
import com.welnolin.idcheckio.sdk.bean.CheckType;
import com.welnolin.idcheckio.sdk.bean.DocumentType;
import com.welnolin.idcheckio.sdk.bean.OnlineConfig;
import com.welnolin.idcheckio.sdk.bean.OnlineContext;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction;
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;
import com.welnolin.idcheckio.sdk.module.EnumModule;
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The liveness session behind the licence check, which stays in force: the host gives the session (token, realm). */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest {
  @Rule public final JobRule job = JobRule.server();

  /**
   * From where a successful activation lets IdcheckioView go on online, after the reference document's check: the SDK
   * waits for the reference task, starts the liveness at the stand-in gateway, the engine opens the liveness WebSocket
   * with the task's token and sends the front camera's frame, the liveness server ends the task, and the result with
   * the liveness task reaches the listener.
   */
  @Test
  public void livenessFrameGoesToTheLivenessServerAndTheResultToTheListener() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    captureDevice(activity, true);
    String token = startHost(activity);
    String reference = gateway("cis/v1/gallario/document", "{\"type\":\"ID\",\"images\":[{\"data\":\"AAEC\"}]}", token).get("documentUid").getAsString();
    String referenceTask = gateway("cis/v1/gallario/document/" + reference + "/check", "{}", token).get("taskUid").getAsString();
    openEnginePipes();

    List<Object[]> received = new ArrayList<>();
    IdcheckioView view = new IdcheckioView.Builder()
        .docType(DocumentType.LIVENESS)
        .onlineConfig(new OnlineConfig(false, CheckType.CHECK_FULL, null, null, true, true))
        .listener((interaction, msg) -> received.add(new Object[]{interaction, msg}))
        .build();
    showOnline(activity, view, new OnlineContext(null, null, null, reference, referenceTask));

    byte[] frame = new byte[640 * 480 * 3 / 2];
    IdcheckioResult result = null;
    boolean surfaced = false;
    for (int i = 0; i < 200 && result == null; i++, Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      TextureView preview = surfaced || view.getView() == null ? null : find(view.requireView(), TextureView.class);
      if (preview != null) {
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        surfaced = true;
      }
      Object camera = view.getView() == null ? null : ((Map<?, ?>) field(field(view, "sdkManager"), "modules")).get(EnumModule.CAMERA);
      camera = camera == null ? null : ((Camera1Service) field(field(camera, "cameraService"), "cameraService")).getmCamera();
      if (camera != null && shadowOf((Camera) camera).isPreviewing()) shadowOf((Camera) camera).invokePreviewCallback(frame);
      for (Object[] r : received) {
        if (r[0] == IdcheckioInteraction.ERROR) throw new AssertionError("error " + r[1]);
        if (r[0] == IdcheckioInteraction.RESULT) result = (IdcheckioResult) r[1];
      }
    }

    assertNotNull("no result", result);
    JsonObject state = job.server.data.root.getAsJsonObject("idcheckio");
    JsonObject task = state.getAsJsonObject("tasks").getAsJsonObject(result.getOnlineContext().getTaskUid());
    for (int i = 0; i < 100 && task.get("status").getAsString().equals("LIVENESS_STARTED"); i++) Thread.sleep(20);
    assertEquals("ENDED", task.get("status").getAsString());
    assertEquals(frame.length, task.get("received").getAsInt());
    assertEquals(reference, state.getAsJsonObject("documents").getAsJsonObject(result.getOnlineContext().getDocumentUid()).get("referenceDocumentUid").getAsString());
  }
}
