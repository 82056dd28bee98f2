package com.welnolin.idcheckio.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.util.SizeF;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.gallario.testing.JobRule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnolin.android.sdkapi.ComponentType;
import com.welnolin.android.sdkapi.SdkApi;
import com.welnolin.android.sdkapi.SdkPipe;
import com.welnolin.idcheckio.sdk.bean.CheckType;
import com.welnolin.idcheckio.sdk.bean.DocumentType;
import com.welnolin.idcheckio.sdk.bean.OnlineConfig;
import com.welnolin.idcheckio.sdk.bean.OnlineContext;
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction;
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult;
import com.welnolin.idcheckio.sdk.module.EnumModule;
import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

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
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    addFrontCamera(activity);
    Idcheckio.preload(activity, true);
    Idcheckio.activate("licence", (ok, msg) -> { }, activity, true, true, SdkEnvironment.PROD);
    shadowOf(Looper.getMainLooper()).idle();
    Idcheckio.INSTANCE.initDagger$clients(activity.getApplication());
    String token = post("auth/protocol/openid-connect/token", "grant_type=client_credentials&client_id=gallario-onboarding&client_secret=onboarding-secret-7f3a", null).get("access_token").getAsString();
    Idcheckio.setExternalCredentials(token, "gallario");
    String reference = post("cis/v1/gallario/document", "{\"type\":\"ID\",\"images\":[{\"data\":\"AAEC\"}]}", token).get("documentUid").getAsString();
    String referenceTask = post("cis/v1/gallario/document/" + reference + "/check", "{}", token).get("taskUid").getAsString();
    Map<String, SdkPipe> pipes = new HashMap<>();
    pipes.put(EnumModule.CAMERA.getSeqModule(), SdkApi.registerLocalComponentWithImage(ComponentType.CAMERA));
    for (EnumModule module : new EnumModule[]{EnumModule.DEVICE, EnumModule.SENSOR, EnumModule.UI, EnumModule.NETWORK, EnumModule.NFC})
      pipes.put(module.getSeqModule(), SdkApi.registerLocalComponent(ComponentType.valueOf(module.name())));
    SdkApi.start(0);
    Idcheckio.INSTANCE.getMsgHandler$clients().start(pipes);

    List<Object[]> received = new ArrayList<>();
    IdcheckioView view = new IdcheckioView.Builder()
        .docType(DocumentType.LIVENESS)
        .onlineConfig(new OnlineConfig(false, CheckType.CHECK_FULL, null, null, true, true))
        .listener((interaction, msg) -> received.add(new Object[]{interaction, msg}))
        .build();
    activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, view).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    Method start = IdcheckioView.class.getDeclaredMethod("doStartOnline", OnlineContext.class);
    start.setAccessible(true);
    start.invoke(view, new OnlineContext(null, null, null, reference, referenceTask));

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

  /** A front camera as Robolectric's camera services report it (camera2 at the legacy level, so the SDK uses camera1). */
  private static void addFrontCamera(FragmentActivity activity) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
    shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
        .addOutputSize(new Size(640, 480)).addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).build());
    shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
    shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
    shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(4.8f, 3.6f));
    shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4f});
    shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
    shadowOf(activity.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    ShadowCamera.addCameraInfo(0, info);
    Camera camera = Camera.open(0);
    Camera.Parameters parameters = camera.getParameters();
    parameters.unflatten(parameters.flatten() + ";preview-size-values=640x480;picture-size-values=640x480;video-size-values=640x480;horizontal-view-angle=60;vertical-view-angle=45;focal-length=4"
        + ";exposure-compensation=0;auto-exposure-lock=false;auto-whitebalance-lock=false;video-stabilization=false");
    camera.setParameters(parameters);
    camera.release();
  }

  /** A call to the stand-in gateway as the host's own client makes it (form for the token, else JSON with the token). */
  private static JsonObject post(String path, String body, String token) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("idcheckio.gateway.url") + path).openConnection();
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", token == null ? "application/x-www-form-urlencoded" : "application/json");
    if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
