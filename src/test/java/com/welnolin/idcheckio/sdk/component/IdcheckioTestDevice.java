package com.welnolin.idcheckio.sdk.component;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Field;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The device side the ID SDK's tests share: a camera as Robolectric reports it, and looks into the SDK's views and fields. */
final class IdcheckioTestDevice {
  private IdcheckioTestDevice() {}

  /** A back or front camera as Robolectric's camera services report it (camera2 at the legacy level, so the SDK uses camera1). */
  static void addCamera(FragmentActivity activity, boolean front) {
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
