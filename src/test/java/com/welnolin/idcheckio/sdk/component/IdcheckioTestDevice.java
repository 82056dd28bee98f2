package com.welnolin.idcheckio.sdk.component;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnolin.android.sdkapi.ComponentType;
import com.welnolin.android.sdkapi.SdkApi;
import com.welnolin.android.sdkapi.SdkPipe;
import com.welnolin.idcheckio.sdk.bean.OnlineContext;
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;
import com.welnolin.idcheckio.sdk.module.EnumModule;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The device and host side the ID SDK's tests share: a capture device as Robolectric reports it, the host's start behind
 * the licence check, the engine's pipes, the view started online, and looks into the SDK's views and fields.
 */
public final class IdcheckioTestDevice {
  private IdcheckioTestDevice() {}

  /**
   * Camera and audio allowed, a screen brightness, and a back or front camera as Robolectric's camera services report it
   * (camera2 at the legacy level, so the SDK uses camera1).
   */
  static void captureDevice(FragmentActivity activity, boolean front) {
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
    shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
        .addOutputSize(new Size(640, 480)).addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).build());
    shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, front ? 270 : 90);
    shadow.set(CameraCharacteristics.LENS_FACING, front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK);
    shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(4.8f, 3.6f));
    shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4f});
    shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
    shadowOf(activity.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    Camera.CameraInfo info = new Camera.CameraInfo();
    if (front) info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    ShadowCamera.addCameraInfo(0, info);
    Camera camera = Camera.open(0);
    Camera.Parameters parameters = camera.getParameters();
    parameters.unflatten(parameters.flatten() + ";preview-size-values=640x480;picture-size-values=640x480;video-size-values=640x480;horizontal-view-angle=60;vertical-view-angle=45;focal-length=4"
        + ";exposure-compensation=0;auto-exposure-lock=false;auto-whitebalance-lock=false;video-stabilization=false");
    camera.setParameters(parameters);
    camera.release();
  }

  /** The host's start: preload, the refused activation, the SDK's graph, then the session it gives; returns its token. */
  static String startHost(FragmentActivity activity) throws Exception {
    Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    Idcheckio.preload(activity, true);
    Idcheckio.activate("licence", (ok, msg) -> { }, activity, true, true, SdkEnvironment.PROD);
    shadowOf(Looper.getMainLooper()).idle();
    Idcheckio.INSTANCE.initDagger$clients(activity.getApplication()); // the graph as a fresh process builds it, on this gateway
    String token = gatewayToken();
    Idcheckio.setExternalCredentials(token, "gallario");
    return token;
  }

  /** The session the host gives: a gateway token of its client. */
  public static String gatewayToken() throws Exception {
    return gateway("auth/protocol/openid-connect/token", "grant_type=client_credentials&client_id=gallario-onboarding&client_secret=onboarding-secret-7f3a", null)
        .get("access_token").getAsString();
  }

  /** A call to the stand-in gateway as the host's own client makes it: JSON with the session's token, or (no token) the token request's form. */
  public static JsonObject gateway(String path, String body, String token) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("idcheckio.gateway.url") + path).openConnection();
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", token == null ? "application/x-www-form-urlencoded" : "application/json");
    if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  /** The engine pipes, as the SDK registers them when its native API starts. */
  static void openEnginePipes() throws Exception {
    Map<String, SdkPipe> pipes = new HashMap<>();
    pipes.put(EnumModule.CAMERA.getSeqModule(), SdkApi.registerLocalComponentWithImage(ComponentType.CAMERA));
    for (EnumModule module : new EnumModule[]{EnumModule.DEVICE, EnumModule.SENSOR, EnumModule.UI, EnumModule.NETWORK, EnumModule.NFC})
      pipes.put(module.getSeqModule(), SdkApi.registerLocalComponent(ComponentType.valueOf(module.name())));
    SdkApi.start(0);
    Idcheckio.INSTANCE.getMsgHandler$clients().start(pipes);
  }

  /** The view shown, then going on from where a successful activation lets it (its private doStartOnline). */
  static void showOnline(FragmentActivity activity, IdcheckioView view, OnlineContext context) throws Exception {
    activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, view).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    Method start = IdcheckioView.class.getDeclaredMethod("doStartOnline", OnlineContext.class);
    start.setAccessible(true);
    start.invoke(view, context);
  }

  static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  static <T extends View> T find(View view, Class<T> type) {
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
