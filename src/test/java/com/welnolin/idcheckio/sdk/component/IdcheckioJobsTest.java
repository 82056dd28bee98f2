package com.welnolin.idcheckio.sdk.component;

import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.captureDevice;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.field;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.find;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.openEnginePipes;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.showOnline;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.startHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnolin.idcheckio.sdk.bean.CaptureParams;
import com.welnolin.idcheckio.sdk.bean.CheckType;
import com.welnolin.idcheckio.sdk.bean.ConfirmationType;
import com.welnolin.idcheckio.sdk.bean.DocumentType;
import com.welnolin.idcheckio.sdk.bean.Forceable;
import com.welnolin.idcheckio.sdk.bean.OnlineConfig;
import com.welnolin.idcheckio.sdk.bean.OnlineContext;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction;
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType;
import com.welnolin.idcheckio.sdk.interfaces.InitStatus;
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;
import com.welnolin.idcheckio.sdk.module.EnumModule;
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service;
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's jobs behind its licence check, which stays in force: the activation is refused (no licence) and the SDK
 * stays unactivated; the host gives the session (a gateway token and realm, Idcheckio.setExternalCredentials).
 */
@RunWith(RobolectricTestRunner.class)
public class IdcheckioJobsTest {

  /**
   * The online capture from where a successful activation lets IdcheckioView go on (its private doStartOnline), with
   * the engine's pipes opened as the SDK opens them: the capture screen shows the camera, a preview frame goes through
   * the stand-in engine, the user accepts the picture it shows, the picture is uploaded to the stand-in gateway, checked
   * and filed, and the result reaches the listener.
   */
  @Test
  public void capturedPictureIsAnalysedUploadedAndReturned() throws Exception {
    BankServer server = new BankServer().start();
    Locale locale = Locale.getDefault();
    try {
      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      captureDevice(activity, false);
      startHost(activity);
      openEnginePipes();

      List<Object[]> received = new ArrayList<>();
      IdcheckioView view = new IdcheckioView.Builder()
          .docType(DocumentType.ID)
          .scanBothSides(Forceable.DISABLED)
          .confirmType(ConfirmationType.CROPPED_PICTURE)
          .onlineConfig(new OnlineConfig(true, CheckType.CHECK_FULL, null, null, null, true))
          .listener((interaction, msg) -> received.add(new Object[]{interaction, msg}))
          .build();
      showOnline(activity, view, new OnlineContext());
      byte[] frame = new byte[640 * 480 * 3 / 2];
      for (int i = 0; i < frame.length; i++) frame[i] = (byte) i;
      IdcheckioResult result = capture(view, received, frame);

      assertNotNull(result.getDocumentUid());
      JsonObject document = server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("documents").getAsJsonObject(result.getDocumentUid());
      assertEquals("ID", document.get("type").getAsString());
      assertEquals(frame.length, document.getAsJsonArray("images").get(0).getAsJsonObject().get("size").getAsInt());
      assertTrue(server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("files").getAsJsonObject(result.getFolderUid())
          .getAsJsonArray("documents").toString().contains(result.getDocumentUid()));
      assertTrue(result.getImages().get(0).getSource().startsWith(activity.getCacheDir().getPath()));

      // then the A4 proof of address in the same online context, as the app follows a passport: kept as the file's attachment
      received.clear();
      IdcheckioView proof = new IdcheckioView.Builder().docType(DocumentType.A4).confirmType(ConfirmationType.CROPPED_PICTURE)
          .onlineConfig(new OnlineConfig(false, CheckType.CHECK_FULL, CISType.OTHER, null, null, false))
          .listener((interaction, msg) -> received.add(new Object[]{interaction, msg})).build();
      openEnginePipes(); // as the SDK's restart registers them for its next view
      showOnline(activity, proof, result.getOnlineContext());
      capture(proof, received, frame);
      JsonArray attachments = server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("files").getAsJsonObject(result.getFolderUid()).getAsJsonArray("attachments");
      assertEquals(1, attachments.size());
      JsonObject attachment = server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("documents").getAsJsonObject(attachments.get(0).getAsString());
      assertEquals(frame.length, attachment.getAsJsonArray("images").get(0).getAsJsonObject().get("size").getAsInt());
      assertEquals(InitStatus.FAILED, Idcheckio.getInitStatus());
    } finally {
      Locale.setDefault(locale);
      server.stop();
    }
  }

  /** A picture the user already has: analysed by the stand-in engine, uploaded online, the result to the listener; one gone, an error. */
  @Test
  public void existingPictureIsAnalysedUploadedAndReturned() throws Exception {
    BankServer server = new BankServer().start();
    try {
      FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      startHost(activity);
      File picture = new File(activity.getCacheDir(), "id.jpg");
      try (OutputStream out = new FileOutputStream(picture)) {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      CaptureParams params = new CaptureParams();
      params.setDocumentType(DocumentType.ID);
      List<Object[]> received = new ArrayList<>();
      Idcheckio.analyze(activity, (interaction, msg) -> received.add(new Object[]{interaction, msg}), params, Uri.fromFile(picture), null, true, new OnlineContext());
      IdcheckioResult result = await(received, () -> { });

      JsonObject document = server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("documents").getAsJsonObject(result.getOnlineContext().getDocumentUid());
      assertEquals(picture.length(), document.getAsJsonArray("images").get(0).getAsJsonObject().get("size").getAsLong());
      assertEquals(InitStatus.FAILED, Idcheckio.getInitStatus());

      // a picture that is gone when the analysis reads it: the listener gets an error, not silence
      received.clear();
      Idcheckio.analyze(activity, (interaction, msg) -> received.add(new Object[]{interaction, msg}), params, Uri.fromFile(new File(activity.getCacheDir(), "gone.jpg")), null, true, new OnlineContext());
      AssertionError error = assertThrows(AssertionError.class, () -> await(received, () -> { }));
      assertTrue(error.getMessage(), error.getMessage().startsWith("error ErrorMsg(type=INTERNAL_ERROR"));
    } finally {
      server.stop();
    }
  }

  /** The capture screen shows the camera preview, its first frame goes to the engine, the picture shown is accepted. */
  private static IdcheckioResult capture(IdcheckioView view, List<Object[]> received, byte[] frame) throws Exception {
    boolean[] shown = {false}, shot = {false};
    return await(received, () -> {
      if (view.getView() == null) return;
      TextureView preview = find(view.requireView(), SurfaceViewRenderer.class);
      if (!shown[0] && preview != null) preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
      shown[0] |= preview != null;
      Camera camera = shown[0] ? ((Camera1Service) cameraService(view)).getmCamera() : null;
      if (!shot[0] && camera != null && shadowOf(camera).isPreviewing()) {
        shadowOf(camera).invokePreviewCallback(frame);
        shot[0] = true;
      }
      View accept = view.requireView().findViewById(com.welnolin.idcheckio.sdk.R.id.idcheckio_sdk_button_accept);
      if (accept != null) AppDriver.click(accept);
    });
  }

  private interface Frame {
    void send() throws Exception;
  }

  private static IdcheckioResult await(List<Object[]> received, Frame frame) throws Exception {
    for (int i = 0; i < 200; i++) {
      frame.send();
      shadowOf(Looper.getMainLooper()).idle();
      for (Object[] r : received) {
        if (r[0] == IdcheckioInteraction.RESULT) return (IdcheckioResult) r[1];
        if (r[0] == IdcheckioInteraction.ERROR) throw new AssertionError("error " + r[1]);
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no result; received " + received.size());
  }

  private static Object cameraService(IdcheckioView view) throws Exception {
    Object modules = field(field(view, "sdkManager"), "modules");
    Object cameraModule = ((Map<?, ?>) modules).get(EnumModule.CAMERA);
    return field(field(cameraModule, "cameraService"), "cameraService");
  }
}
