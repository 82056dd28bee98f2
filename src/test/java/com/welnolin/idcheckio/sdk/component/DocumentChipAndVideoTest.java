package com.welnolin.idcheckio.sdk.component;

import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.captureDevice;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.field;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.find;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.openEnginePipes;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.showOnline;
import static com.welnolin.idcheckio.sdk.component.IdcheckioTestDevice.startHost;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welnolin.idcheckio.sdk.R;
import com.welnolin.idcheckio.sdk.bean.CheckType;
import com.welnolin.idcheckio.sdk.bean.ConfirmationType;
import com.welnolin.idcheckio.sdk.bean.DocumentType;
import com.welnolin.idcheckio.sdk.bean.Forceable;
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck;
import com.welnolin.idcheckio.sdk.bean.OnlineConfig;
import com.welnolin.idcheckio.sdk.bean.OnlineContext;
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction;
import com.welnolin.idcheckio.sdk.interfaces.InitStatus;
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;
import com.welnolin.idcheckio.sdk.manager.NfcManagerActivity;
import com.welnolin.idcheckio.sdk.module.EnumModule;
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service;
import com.welnolin.idcheckio.sdk.utils.FileUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The document chip (eMRTD) read over NFC and the document filmed for its video proof, behind the licence check, which
 * stays in force: the activation is refused and the host gives the session (a gateway token and realm,
 * Idcheckio.setExternalCredentials).
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentChipAndVideoTest {
  @Rule public final JobRule job = JobRule.server();

  private static final int FRAME = 640 * 480 * 3 / 2;
  private static final byte[] SELECT_EMRTD = {0x00, (byte) 0xA4, 0x04, 0x0C, 0x07, (byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};

  /** A document chip as the phone's IsoDep sees it: it answers the selection of the eMRTD application, else "not found". */
  @Implements(IsoDep.class)
  public static class Chip extends ShadowIsoDep {
    static final List<byte[]> commands = new ArrayList<>();
    static byte[] historicalBytes;

    @Implementation
    protected byte[] getHistoricalBytes() {
      return historicalBytes;
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] command) {
      commands.add(command);
      return Arrays.equals(command, SELECT_EMRTD) ? new byte[]{(byte) 0x90, 0x00} : new byte[]{0x6A, (byte) 0x82};
    }
  }

  /**
   * From where a successful activation lets IdcheckioView go on online, with the chip reading asked: after the capture
   * the gateway finds the chip reading available (the phone has NFC), the NFC tutorial's start opens the NFC screen, the
   * chip put on the phone is found, the engine's APDU reaches it, its answer goes to the chip-reading server, and the
   * result reaches the listener.
   */
  @Test
  @Config(shadows = Chip.class)
  public void documentChipIsReadOverNfc() throws Exception {
    readChip(new byte[]{(byte) 0x80, 0x31});
  }

  /** As above, with a chip whose tag offers neither historical bytes nor a higher-layer response. */
  @Test
  @Config(shadows = Chip.class)
  public void documentChipWithoutHistoricalBytesIsReadOverNfc() throws Exception {
    readChip(null);
  }

  private void readChip(byte[] historicalBytes) throws Exception {
    Chip.historicalBytes = historicalBytes;
    Chip.commands.clear();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true);
    List<Object[]> received = new ArrayList<>();
    IdcheckioView view = startOnline(activity, new IdcheckioView.Builder().docType(DocumentType.ID).scanBothSides(Forceable.DISABLED)
        .confirmType(ConfirmationType.CROPPED_PICTURE).readEmrtd(true), received);

    byte[] frame = new byte[FRAME];
    Set<TextureView> shown = new HashSet<>();
    ActivityController<NfcManagerActivity> nfc = null;
    boolean tutorialStarted = false;
    Tag tag = null;
    IdcheckioResult result = null;
    boolean pictureLost = false, retried = false;
    for (int i = 0; i < 200 && result == null; i++, Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      preview(view, frame, shown);
      View accept = view.getView() == null ? null : view.requireView().findViewById(R.id.idcheckio_sdk_button_accept);
      if (accept != null && !pictureLost) { // the first picture's file is gone when it is sent (the phone cleared its cache): its quality is refused
        for (File picture : FileUtilsKt.getImageOutputCacheFolder(activity).listFiles()) picture.delete();
        pictureLost = true;
      }
      retried |= accept != null && ((TextView) accept).getText().toString().equals(activity.getString(R.string.idcheckio_sdk_tutorial_retry));
      click(view, R.id.idcheckio_sdk_button_accept); // the picture's, then the retry popup's: once, back to the capture
      tutorialStarted = tutorialStarted || click(view, R.id.idcheckio_sdk_emrtd_tutorial_next_button);
      Intent started = shadowOf(activity).getNextStartedActivity();
      if (started != null) nfc = Robolectric.buildActivity(NfcManagerActivity.class, started).setup();
      if (nfc != null && tag == null && shadowOf(NfcAdapter.getDefaultAdapter(activity)).getEnabledActivity() == nfc.get()) {
        tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ClassParameter.from(byte[].class, new byte[]{1, 2, 3, 4}),
            ClassParameter.from(int[].class, new int[]{3}), ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}), ClassParameter.from(long.class, 0L));
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
      }
      result = result(received);
    }

    assertTrue(retried);
    assertArrayEquals(SELECT_EMRTD, Chip.commands.get(0));
    JsonObject task = sessionTask();
    assertEquals(task.toString(), "ENDED", task.get("status").getAsString());
    assertEquals(2, task.get("received").getAsInt());
    assertEquals(result.getDocumentUid(), task.getAsJsonArray("documentUids").get(0).getAsString());
    Idcheckio.activate("licence", (ok, msg) -> { }, activity, true, true, SdkEnvironment.PROD); // the session restarted the engine's pipes
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(InitStatus.FAILED, Idcheckio.getInitStatus());
  }

  /**
   * One two-sided capture with video proof (an ID card, both sides, as the app asks for it), from where a successful
   * activation lets IdcheckioView go on online: after the front's picture the gateway finds the video scan available
   * and opens its session for the recto, the camera films the document, the prompt for the back (its skip hidden, the
   * back being forced) is accepted, the back is filmed once the recto's session is found ended (GET videoscan), the
   * engine hands the video's fragments to the video-scan server, and the result reaches the listener.
   */
  @Test
  public void documentIsFilmedForItsVideoProof() throws Exception {
    // the phone's video encoder, which reads NV12 (U before V); here it gives each frame on as it is
    byte[] chroma = new byte[2];
    ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(FRAME, FRAME, (in, out) -> {
      if (in.remaining() == FRAME) in.duplicate().position(in.position() + FRAME * 2 / 3).get(chroma);
      out.put(in);
    }));
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    List<Object[]> received = new ArrayList<>();
    IdcheckioView view = startOnline(activity, new IdcheckioView.Builder().docType(DocumentType.ID).scanBothSides(Forceable.FORCED)
        .confirmType(ConfirmationType.CROPPED_PICTURE).integrityCheck(new IntegrityCheck(false, true)), received);

    byte[] frame = new byte[FRAME];
    for (int i = FRAME * 2 / 3; i < FRAME; i += 2) frame[i] = 1; // the preview's NV21: each chroma pair V (1) before U (0)
    Set<TextureView> shown = new HashSet<>();
    IdcheckioResult result = null;
    View prompt = null;
    for (int i = 0; i < 200 && result == null; i++, Thread.sleep(50)) {
      shadowOf(Looper.getMainLooper()).idle();
      preview(view, frame, shown);
      if (prompt == null && view.getView() != null) prompt = view.requireView().findViewById(R.id.idcheckio_sdk_verso_view_text);
      click(view, R.id.idcheckio_sdk_button_accept);
      result = result(received);
    }

    assertEquals(View.GONE, ((View) prompt.getParent()).findViewById(R.id.idcheckio_sdk_button_decline).getVisibility());
    JsonObject task = sessionTask(), scans = job.server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("documents")
        .getAsJsonObject(result.getDocumentUid()).getAsJsonObject("videoScans");
    assertEquals(task.toString(), "ENDED", task.get("status").getAsString());
    assertEquals(FRAME, task.get("received").getAsInt());
    assertEquals(task.get("uid"), scans.get("VERSO"));
    assertEquals("ENDED", job.server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("tasks")
        .getAsJsonObject(scans.get("RECTO").getAsString()).get("status").getAsString());
    assertArrayEquals(new byte[]{0, 1}, chroma);
  }

  /** The session the gateway opened for the engine's server (the task given a token), once the engine closed it. */
  private JsonObject sessionTask() throws InterruptedException {
    JsonObject task = null;
    for (Map.Entry<String, JsonElement> t : job.server.data.root.getAsJsonObject("idcheckio").getAsJsonObject("tasks").entrySet())
      if (t.getValue().getAsJsonObject().has("token")) task = t.getValue().getAsJsonObject();
    for (int i = 0; i < 100 && task.get("status").getAsString().endsWith("_STARTED"); i++) Thread.sleep(20);
    return task;
  }

  /** The host's start (preload, the refused activation, the session it gives), the engine's pipes, then the view online. */
  private IdcheckioView startOnline(FragmentActivity activity, IdcheckioView.Builder builder, List<Object[]> received) throws Exception {
    captureDevice(activity, false);
    startHost(activity);
    openEnginePipes();
    IdcheckioView view = builder.onlineConfig(new OnlineConfig(true, CheckType.CHECK_FULL, null, null, null, true))
        .listener((interaction, msg) -> received.add(new Object[]{interaction, msg})).build();
    showOnline(activity, view, new OnlineContext());
    return view;
  }

  /** The camera's preview shows (each preview view once) and gives the frame while the engine asks for one. */
  private static void preview(IdcheckioView view, byte[] frame, Set<TextureView> shown) throws Exception {
    TextureView preview = view.getView() == null ? null : find(view.requireView(), TextureView.class);
    if (preview != null && shown.add(preview)) preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
    Object camera = view.getView() == null ? null : ((Map<?, ?>) field(field(view, "sdkManager"), "modules")).get(EnumModule.CAMERA);
    camera = camera == null ? null : ((Camera1Service) field(field(camera, "cameraService"), "cameraService")).getmCamera();
    if (camera != null && shadowOf((Camera) camera).isPreviewing()) shadowOf((Camera) camera).invokePreviewCallback(frame);
  }

  private static boolean click(IdcheckioView view, int id) {
    View button = view.getView() == null ? null : view.requireView().findViewById(id);
    return button != null && AppDriver.click(button);
  }

  private static IdcheckioResult result(List<Object[]> received) {
    for (Object[] r : received) {
      if (r[0] == IdcheckioInteraction.ERROR) throw new AssertionError("error " + r[1]);
      if (r[0] == IdcheckioInteraction.RESULT) return (IdcheckioResult) r[1];
    }
    return null;
  }
}
