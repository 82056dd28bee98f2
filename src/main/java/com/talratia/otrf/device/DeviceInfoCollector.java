/*
 * Gathers device, app, network, battery, audio, camera, security and identity readings from
 * Android system services, system properties, Settings and reflection. Each reading comes from its
 * own static helper, which turns a missing service, a missing permission or an exception into a
 * fallback value such as -1, 0, false, "" or null instead of throwing. Several helpers build on
 * others: getLockScreenType reads getLockSecureState, getCameraPixelSize wraps
 * getCameraResolution, and getCpuUsage picks one of two CPU readers by SDK level. getDeviceId
 * falls from a DRM id to a phone id to a serial, and getSignatureInfo chains getSignatures,
 * toX509Certificate, getCertificateDigest and appendCertificateField. Results come back as
 * primitives, strings, tagged byte arrays or flat string lists split by ";" entries, most steps
 * log through NativeLog, and only getSystemProperty is public.
 */
package com.talratia.otrf.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.view.WindowManager;

import app.util.CommonUtils;

import com.talratia.otrf.util.HexCodec;
import com.talratia.otrf.strings.MessageKey;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Every member shown is static, so callers use the helpers without an instance, and the class is
 * final so it cannot be subclassed.
 */
public final class DeviceInfoCollector extends ResultBase {

    private static int ONE_VALUE = 1;
    private static int DEFAULT_TWO_CODE = 2;
    private static int DEFAULT_THREE_CODE = 3;
    private static int DEFAULT_FOUR_CODE = 4;
    private static int DEFAULT_NETWORK_TYPE = 18;
    private static int DEVICE_ID_TYPE_LEGACY = 5;
    private static int DRM_ID_MARKER = 6;
    private static int DEFAULT_ID_COUNT = 3;
    private static float NO_VALUE_FLOAT = -1F;
    private static int MEGAPIXEL_DIVISOR = 1000000;
    private static int IMEI_TYPE = 2;
    private static int SERIAL_MARKER = 4;
    private static int cachedValue;
    /**
     * Phone identifiers equal to one of these entries count as absent in getDeviceId;
     * isPlaceholderId walks them with a fixed bound of 2, so adding an entry also needs that bound
     * raised.
     */
    private static String[] PLACEHOLDER_IMEIS = {"", "000000000000000"};
    /**
     * Serials equal to one of these entries count as absent in getDeviceId; isPlaceholderSerial
     * uses a fixed bound of 3 that must track this array's length.
     */
    private static String[] PLACEHOLDER_SERIALS = {"", "unknown", "0123456789ABCDEF"};

    private static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Integer property 2 is divided by 1000 with integer division, so a reading of 1234567 becomes
     * 1234 and -999 becomes 0; a missing BatteryManager also gives 0.
     */
    private static int getBatteryCurrent(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(MessageKey.battery_manager.getText());
        return batteryManager != null ? batteryManager.getIntProperty(2) / 1000 : 0;
    }

    private static int getBatteryPlugged(Context context) {
        // Registering a null receiver only returns the current sticky battery broadcast without
        // subscribing to later ones; -1 covers both a missing broadcast and a missing extra. The
        // voltage, temperature, level and charging helpers below read the same broadcast this way.
        Intent intent = context.registerReceiver(null, new IntentFilter(MessageKey.intent_action_battery_changed.getText()));
        return intent != null ? intent.getIntExtra(MessageKey.battery_plugged.getText(), -1) : -1;
    }

    private static int getBatteryVoltage(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(MessageKey.intent_action_battery_changed.getText()));
        return intent != null ? intent.getIntExtra(MessageKey.battery_voltage.getText(), -1) : -1;
    }

    private static int getBatteryTemperature(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(MessageKey.intent_action_battery_changed.getText()));
        return intent != null ? intent.getIntExtra(MessageKey.battery_temperature.getText(), -1) : -1;
    }

    /**
     * Used memory is total minus available, divided by 1000: 4000000000 total and 1500000000
     * available give 2500000.
     */
    private static long getUsedMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return (memoryInfo.totalMem - memoryInfo.availMem) / 1000L;
    }

    private static boolean isPowerSaveEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        return powerManager != null ? powerManager.isPowerSaveMode() : false;
    }

    private static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        return wifiManager != null ? wifiManager.isWifiEnabled() : false;
    }

    private static boolean isWifiHidden(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        // getConnectionInfo is called twice, once for the null test and once for the value; with
        // no manager or no connection info the result is false.
        return wifiManager != null && wifiManager.getConnectionInfo() != null ? wifiManager.getConnectionInfo().getHiddenSSID() : false;
    }

    private static int getWifiRssi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        // 999 serves as the fallback when there is no WifiManager or no connection info, so
        // callers can tell it apart from a real reading.
        return wifiManager != null && wifiManager.getConnectionInfo() != null ? wifiManager.getConnectionInfo().getRssi() : 999;
    }

    /**
     * Both the NfcManager and its default adapter can be null on devices without NFC, and either
     * case yields false.
     */
    private static boolean isNfcEnabled(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        if (nfcManager != null) {
            NfcAdapter adapter = nfcManager.getDefaultAdapter();
            if (adapter != null) {
                return adapter.isEnabled();
            }
        }

        return false;
    }

    /**
     * -1 means the lookup threw, 0 means the setting is unset or empty, and otherwise the result
     * counts colon-separated entries: "a/.S:b/.T" gives 2. Because split drops trailing empty
     * strings, "a/.S:" gives 1.
     */
    private static int getAccessibilityServiceCount(Context context) {
        int count = -1;

        try {
            String services = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            count = services != null && !services.isEmpty() ? services.split(":").length : 0;
        } catch (Exception ignored) {
        }

        return count;
    }

    /**
     * The advertising id is reached only by reflection: a class named by MessageKey is loaded, a
     * static method taking a Context returns an info object, and a getter on that object returns
     * the id. A missing class, a null info object or a failing call is logged and leaves the
     * result as "".
     */
    private static String getAdvertisingId(Context context) {
        String advertisingId = "";

        try {
            Class<?> clientClass = Class.forName(MessageKey.class_advertising_id_client.getText());
            Object info = clientClass.getDeclaredMethod(MessageKey.method_get_advertising_idinfo.getText(), Context.class)
                    .invoke(clientClass, context);
            // The getter is looked up on the runtime class of the returned object, so any info
            // type that has a public method of that name works.
            advertisingId = (String) info.getClass().getMethod(MessageKey.getId.getText()).invoke(info);
            NativeLog.logInfo(MessageKey.advertising_get_id.getText() + advertisingId);
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.advertising_get_id_failed.getText() + e.getLocalizedMessage());
        }

        return advertisingId;
    }

    /**
     * Returns 0 when the own package cannot be looked up; the exception message is logged instead
     * of being thrown.
     */
    private static int getAppVersionCode(Context context) {
        int versionCode = 0;

        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            NativeLog.logInfo(MessageKey.client_appliction_version_code.getText() + versionCode);
        } catch (Exception e) {
            NativeLog.logInfo(e.getMessage());
        }

        return versionCode;
    }

    /**
     * Returns "" when the own package lookup throws, but a package whose versionName is null gives
     * null.
     */
    private static String getAppVersionName(Context context) {
        String versionName = "";

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            NativeLog.logInfo(MessageKey.client_appliction_version_name.getText() + versionName);
        } catch (Exception e) {
            NativeLog.logInfo(e.getMessage());
        }

        return versionName;
    }

    /**
     * Returns "" below Android O, when the app is not a profile owner, or when any step throws.
     * Only for a profile owner does it return "true" or "false", depending on whether
     * pending-update info exists for the first active admin.
     */
    private static String getPendingOsUpdate(Context context) {
        String result = "";

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                NativeLog.logInfo(MessageKey.os_version_str.getText() + Build.VERSION.SDK_INT + MessageKey.no_sys_update_info.getText());
            } else {
                DevicePolicyManager policyManager = (DevicePolicyManager) context.getSystemService("device_policy");
                boolean profileOwnerApp = policyManager.isProfileOwnerApp(context.getApplicationContext().getPackageName());
                String pendingUpdate;
                if (profileOwnerApp) {
                    // getActiveAdmins().get(0) throws if the list is empty or null; the outer
                    // catch turns that into the "" result.
                    pendingUpdate = Boolean.toString(policyManager.getPendingSystemUpdate((ComponentName) policyManager.getActiveAdmins().get(0)) != null);
                } else {
                    pendingUpdate = "";
                }

                // The log call has its own try block, so a failure while building the message
                // cannot discard pendingUpdate, which is only copied into result afterwards.
                try {
                    String negation = profileOwnerApp ? "" : "not ";
                    NativeLog.logInfo(new StringBuilder().append(context.getApplicationContext().getPackageName()).append(" is ")
                            .append(negation).append(MessageKey.registered_as_profile_owner.getText()).toString());
                } catch (Exception e) {
                    NativeLog.logInfo(MessageKey.err_os_update_pending.getText() + e.getMessage());
                }
                result = pendingUpdate;
            }
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_os_update_pending.getText() + e.getMessage());
        }

        NativeLog.logInfo(MessageKey.is_os_update_exist.getText() + result + "'");
        return result;
    }

    private static int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getRingerMode();
        }

        return -1;
    }

    private static int getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(2);
        }

        return -1;
    }

    /**
     * The percentage is truncated: level 45 with scale 50 gives 90, and level 1 with scale 3 gives
     * 33. A negative level or a scale of 0 or less returns -1, which also avoids dividing by zero.
     */
    private static int getBatteryLevelPercent(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(MessageKey.intent_action_battery_changed.getText()));
        if (intent != null) {
            int level = intent.getIntExtra(MessageKey.battery_level.getText(), -1);
            int scale = intent.getIntExtra(MessageKey.battery_scale.getText(), -1);
            if (level >= 0 && scale > 0) {
                return (int) ((float) level / scale * 100.0F);
            }
        }

        return -1;
    }

    /**
     * Without the camera permission it returns -1 before opening any camera. Otherwise it reports
     * megapixels from camera 0's supported picture sizes, or -1 when the list is empty or the
     * camera cannot be used.
     */
    private static float getCameraMegaPixels(Context context) {
        boolean granted = PermissionChecker.hasPermission(context, "android.permission.CAMERA");
        float megaPixels = -1.0F;
        if (!granted) {
            NativeLog.logInfo("android.permission.CAMERA" + MessageKey.camera_permisson_not_defined.getText() + -1.0F);
            return -1.0F;
        }

        Camera camera = null;
        try {
            // Camera 0 is opened and then released, also when reading its parameters throws. If
            // getParameters throws, the RuntimeException is logged and -1 is returned.
            camera = Camera.open(0);
            if (camera != null) {
                List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();
                List<Integer> widths = new ArrayList<>();
                List<Integer> heights = new ArrayList<>();
                for (int index = 0; index < pictureSizes.size(); index++) {
                    Camera.Size size = pictureSizes.get(index);
                    widths.add(Integer.valueOf(size.width));
                    heights.add(Integer.valueOf(size.height));
                }

                // The largest width and the largest height are taken on their own, so they may
                // come from different sizes. Widths {4000, 3264} and heights {3000, 2448} give
                // 4000*3000/1e6 = 12.0, and adding 0.5 before floor rounds half up, so 12.6 would
                // give 13.
                float result = widths.size() != 0 && heights.size() != 0
                        ? (float) Math.floor((float) Collections.max(widths).intValue()
                        * Collections.max(heights).intValue() / 1E06F + 0.5) : -1.0F;
                camera.release();
                megaPixels = result;
            }
        } catch (RuntimeException e) {
            NativeLog.logInfo(MessageKey.get_camera_mega_pixel_size_err.getText() + e.getMessage());
            if (camera != null) {
                camera.release();
            }
        }

        NativeLog.logInfo(MessageKey.get_camera_mega_pixel_size_returned.getText() + megaPixels);
        return megaPixels;
    }

    @SuppressLint({"InlinedApi"})
    private static String getCpuAbi() {
        // Index 0 holds the ABI the platform lists first, which is its preferred one.
        return Build.SUPPORTED_ABIS[0];
    }

    /**
     * Uses the first id from getCameraIdList and its sensor pixel array size. 4032 by 3024 pixels
     * is 12192768, which becomes 12.19 and, after adding 0.5 and flooring, 12. With no
     * CameraManager, no cameras, or one of the two caught exceptions the result stays -1; other
     * exceptions reach the caller.
     */
    private static float getCameraResolution(Context context) {
        new Size(0, 0);
        CameraManager cameraManager = (CameraManager) context.getSystemService("camera");
        float megaPixels = -1.0F;
        if (cameraManager != null) {
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                if (cameraIds.length > 0) {
                    Size size = cameraManager.getCameraCharacteristics(cameraIds[0]).get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                    megaPixels = (float) Math.floor((float) size.getHeight() * size.getWidth() / 1E06F + 0.5);
                }
            } catch (CameraAccessException e) {
                NativeLog.logInfo(MessageKey.get_camera_idlist_cameraaccess.getText() + e.getMessage());
            } catch (IllegalArgumentException e) {
                NativeLog.logInfo(MessageKey.get_camera_idlist_illegal_argument.getText() + e.getMessage());
            }
        }

        NativeLog.logInfo(MessageKey.get_camera_resolution_returned.getText() + megaPixels);
        return megaPixels;
    }

    private static String hasStatus() {
        return Build.VERSION.INCREMENTAL;
    }

    /**
     * Any exception from HexCodec is swallowed and reported as false, so callers cannot tell a
     * failure from a negative answer.
     */
    private static boolean isClassLoadable(String value) {
        boolean result = false;

        try {
            result = HexCodec.isClassLoadable(value);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Returns "" when there is no sticky battery intent or no status extra; otherwise the
     * MessageKey true or false text.
     */
    private static String getChargingStatus(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(MessageKey.intent_action_battery_changed.getText()));
        if (intent != null) {
            int status = intent.getIntExtra(MessageKey.battery_status.getText(), -1);
            if (status == -1) {
                return "";
            }

            // 2 = charging, 5 = full
            return (status == 2 || status == 5 ? MessageKey.str_true : MessageKey.str_false).getText();
        }

        return "";
    }

    /**
     * A missing brightness setting is logged and reported as -1.
     */
    private static int getScreenBrightness(Context context) {
        int brightness;

        try {
            brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            NativeLog.logInfo(MessageKey.err_get_screen_brightness.getText());
            brightness = -1;
        }

        return brightness;
    }

    private static boolean isMusicActive(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        return audioManager != null ? audioManager.isMusicActive() : false;
    }

    /**
     * Like isClassLoadable, an exception from HexCodec becomes false.
     */
    private static boolean isClassPresent(String value) {
        boolean result = false;

        try {
            result = HexCodec.isClassPresent(value);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Returns exactly what getCameraResolution returns and only adds a second log line.
     */
    private static float getCameraPixelSize(Context context) {
        float pixelSize = getCameraResolution(context);
        NativeLog.logInfo(MessageKey.get_camera_pxlsize_returned.getText() + pixelSize);
        return pixelSize;
    }

    /**
     * getLockSecureState is called up to twice, so when no KeyguardManager exists the
     * missing-manager message is logged twice and "" is returned. A "true" state maps to the
     * pin_pattern_password text and a "false" state to the slider_none text.
     */
    private static String getLockScreenType(Context context) {
        if (getLockSecureState(context).equals(MessageKey.str_true.getText())) {
            return MessageKey.pin_pattern_password.getText();
        }
        if (getLockSecureState(context).equals(MessageKey.str_false.getText())) {
            return MessageKey.slider_none.getText();
        }

        return "";
    }

    /**
     * Returns "" without a KeyguardManager, otherwise the true or false text from
     * inKeyguardRestrictedInputMode.
     */
    private static String isKeyguardRestricted(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        if (keyguardManager == null) {
            NativeLog.logInfo(MessageKey.no_keyguard_manager_found.getText());
            return "";
        }
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            return MessageKey.str_true.getText();
        }

        return MessageKey.str_false.getText();
    }

    /**
     * The adapter is read only when ManifestPermissions.hasRequestedPermission passes for the
     * Bluetooth permission key; failing that gate, a missing adapter or a null name all give "".
     */
    private static String getBluetoothName(Context context) {
        if (ManifestPermissions.hasRequestedPermission(context, MessageKey.permission_bluetooth.getText())) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                String name = adapter.getName();
                if (name != null) {
                    NativeLog.logInfo(MessageKey.device_name.getText() + name);
                    return name;
                }
            }
        }

        return "";
    }

    /**
     * Scans the list returned by getDevices(2) and stops at the first entry whose type is 3, 4 or
     * 22. A missing AudioManager, a null list or no match gives false.
     */
    private static boolean hasWiredAudioOutput(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            if (devices != null) {
                for (AudioDeviceInfo device : devices) {
                    if (device.getType() == 3 || device.getType() == 4 || device.getType() == 22) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static String getCpuUsage() {
        // Android O and later sum the output of a shell command; older versions ask a tracker
        // class through reflection. Both paths return the total as a float string.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getCpuUsageSince26() : getCpuUsageBefore26();
    }

    private static int getMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(3);
        }

        return -1;
    }

    /**
     * Only an exception maps to ""; if the property is simply unset, System.getProperty returns
     * null and so does this method.
     */
    private static String getUserAgent() {
        try {
            return System.getProperty(MessageKey.http_agent.getText());
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_user_agent.getText() + e.getMessage());
            return "";
        }
    }

    /**
     * Returns "" when the fingerprint permission is not held or no FingerprintManager exists.
     * Hardware is checked before enrollment, so a device without a sensor reports "false" without
     * asking about fingerprints; only hardware with at least one enrolled print gives "true".
     */
    private static String getFingerprintStatus(Context context) {
        if (!PermissionChecker.hasPermission(context, MessageKey.permission_use_fingerprint.getText())) {
            return "";
        }

        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService("fingerprint");
        if (fingerprintManager == null) {
            NativeLog.logInfo(MessageKey.no_fingerprint_manager_found.getText());
            return "";
        } else if (!fingerprintManager.isHardwareDetected()) {
            return MessageKey.str_false.getText();
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            return MessageKey.str_false.getText();
        } else {
            return MessageKey.str_true.getText();
        }
    }

    /**
     * Tries four DRM schemes in list order and keeps the first that gives a unique id. The output
     * is one byte with the scheme's number, 1 to 4, followed by the UTF-8 bytes of HexCodec's hex
     * text for that id, or an empty array when every scheme fails.
     */
    private static byte[] getDrmDeviceId() {
        List<Pair<UUID, Integer>> schemes = new ArrayList<>();
        schemes.add(new Pair<>(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), Integer.valueOf(1)));
        schemes.add(new Pair<>(UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95"), Integer.valueOf(4)));
        schemes.add(new Pair<>(UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e"), Integer.valueOf(2)));
        schemes.add(new Pair<>(UUID.fromString("1077efec-c0b2-4d02-ace3-3c1e52e2fb4b"), Integer.valueOf(3)));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // The first scheme that yields a unique id wins
        for (Pair<UUID, Integer> scheme : schemes) {
            MediaDrm drm = null;
            try {
                // The MediaDrm session is closed on Android P and later and released on older
                // versions, both on success and in the catch block, so no session stays open.
                drm = new MediaDrm(scheme.first);
                byte[] uniqueId = drm.getPropertyByteArray("deviceUniqueId");
                stream.write(scheme.second.byteValue());
                byte[] hexBytes = HexCodec.toHex(uniqueId).getBytes(MessageKey.utf_8.getText());
                stream.write(hexBytes, 0, hexBytes.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    drm.close();
                } else {
                    drm.release();
                }
            } catch (Exception e) {
                NativeLog.logInfo(MessageKey.error.getText() + e.getLocalizedMessage());
                // reset drops anything written for the failed scheme, such as a tag byte written
                // before the hex conversion threw. Earlier schemes never left data behind, because
                // a success ends the loop at the break.
                stream.reset();
                if (drm != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        drm.close();
                    } else {
                        drm.release();
                    }
                }
                continue;
            }
            break;
        }

        return stream.toByteArray();
    }

    private static String generateUuid() {
        // A new random value on every call, so it is not stable across calls.
        return UUID.randomUUID().toString();
    }

    private static int getTimezoneOffsetMinutes() {
        // getOffset gives milliseconds for the current instant, including daylight saving:
        // UTC+5:30 is 19800000 ms, which is 330 minutes. Zones west of UTC give negative results.
        return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60;
    }

    private static String getOsVersion() {
        String property = System.getProperty(MessageKey.os_version.getText());
        // An unset property becomes "" rather than null.
        return property == null ? "" : property;
    }

    /**
     * Returns "" without a PowerManager, otherwise the true or false text from isInteractive.
     */
    private static String isScreenInteractive(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null) {
            NativeLog.logInfo(MessageKey.no_power_manager_found.getText());
            return "";
        }
        if (powerManager.isInteractive()) {
            return MessageKey.str_true.getText();
        }

        return MessageKey.str_false.getText();
    }

    /**
     * 18 is both the result without the network-state permission and the fallback when no type can
     * be found. From Android Q, transports are tested in the fixed order 1, 0, 4, 3, 2, 6, 5 and
     * the first match wins, so a network that reports both 0 and 4 gives 0. Older versions return
     * NetworkInfo.getType directly.
     */
    private static int getNetworkType(Context context) {
        boolean granted = PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        int networkType = 18;
        if (!granted) {
            NativeLog.logInfo("android.permission.ACCESS_NETWORK_STATE" + MessageKey.permission_not_granted.getText() + "18");
            return 18;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(1)) {
                        networkType = 1;
                    } else if (capabilities.hasTransport(0)) {
                        networkType = 0;
                    } else if (capabilities.hasTransport(4)) {
                        networkType = 4;
                    } else if (capabilities.hasTransport(3)) {
                        networkType = 3;
                    } else if (capabilities.hasTransport(2)) {
                        networkType = 2;
                    } else if (capabilities.hasTransport(6)) {
                        networkType = 6;
                    } else if (capabilities.hasTransport(5)) {
                        networkType = 5;
                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    networkType = activeNetworkInfo.getType();
                }
            }
        }

        return networkType;
    }

    /**
     * Returns the diagonal in inches as the square root of width squared plus height squared. On
     * 1080 by 2400 pixels at 420 dpi the sides are 2.571 and 5.714 inches, and the diagonal is
     * sqrt(6.61 + 32.65), about 6.27.
     */
    private static double getScreenDiagonal(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        float widthInInches, heightInInches;

        // Use WindowMetrics for API 30+, otherwise fall back to Display.getMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R the current window bounds are divided by the configuration's single
            // densityDpi, so both axes share one density and the window size, not the full
            // display, is measured.
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            int widthPixels = bounds.width();
            int heightPixels = bounds.height();

            // Density of the current configuration
            int dpi = context.getResources().getConfiguration().densityDpi;
            widthInInches = widthPixels / (float) dpi;
            heightInInches = heightPixels / (float) dpi;
        } else {
            // Before Android R the display metrics supply separate xdpi and ydpi, so each axis
            // uses its own physical density.
            windowManager.getDefaultDisplay().getMetrics(metrics);

            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            float xdpi = metrics.xdpi;
            float ydpi = metrics.ydpi;

            widthInInches = widthPixels / xdpi;
            heightInInches = heightPixels / ydpi;
        }

        double diagonalInches = Math.sqrt(heightInInches * heightInInches + widthInInches * widthInInches);
        return diagonalInches;
    }

    private static String getStatus() {
        return Build.VERSION.RELEASE;
    }

    private static int getMessage() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Without the permission or a ConnectivityManager the result is false. From Android Q the
     * active network must have capability 16; on older versions isConnectedOrConnecting accepts a
     * network that is still connecting.
     */
    private static boolean isNetworkConnected(Context context) {
        boolean granted = PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        if (!granted) {
            NativeLog.logInfo("android.permission.ACCESS_NETWORK_STATE" + MessageKey.permission_not_granted.getText() + "false");
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities == null || !capabilities.hasCapability(16)) {
                return false;
            }
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns "" without a KeyguardManager, otherwise the true or false text from isDeviceSecure;
     * getLockScreenType maps these texts.
     */
    private static String getLockSecureState(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        if (keyguardManager == null) {
            NativeLog.logInfo(MessageKey.no_keyguard_manager_found.getText());
            return "";
        }

        return keyguardManager.isDeviceSecure() ? MessageKey.str_true.getText() : MessageKey.str_false.getText();
    }

    /**
     * Returns null from Android Q on, without both permission checks passing, without a
     * TelephonyManager, or from O on for a phone type other than 1 or 2. The pair's second value
     * tags the source, 2 for getImei, 3 for getMeid and 5 for getDeviceId, and its first value may
     * itself be null.
     */
    private static Pair<String, Integer> getPhoneIdentity(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }

        Pair<String, Integer> identity = null;
        if (PermissionChecker.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                && ManifestPermissions.hasRequestedPermission(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int phoneType = telephonyManager.getPhoneType();
                    if (phoneType == 1) {
                        identity = new Pair<>(telephonyManager.getImei(), 2);
                    } else if (phoneType == 2) {
                        identity = new Pair<>(telephonyManager.getMeid(), 3);
                    }
                } else {
                    identity = new Pair<>(telephonyManager.getDeviceId(), 5);
                }
            }
        }

        return identity;
    }

    /**
     * Returns null from SDK 29. On SDK 26 to 28, for an app whose target SDK is O or higher and
     * when the check of Build.SERIAL against "unknown" passes, getSerial is called only with the
     * phone-state permission, and null remains otherwise. Every other case returns Build.SERIAL.
     */
    private static String getSerialNumber(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            return null;
        }

        String serial = null;
        if (sdkInt >= 26 && AndroidPackageInfo.getTargetSdkVersion(context) >= Build.VERSION_CODES.O && Build.SERIAL == "unknown") {
            NativeLog.logInfo(MessageKey.build_get_serial_permission.getText());
            if (PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                serial = Build.getSerial();
            }
        } else {
            serial = Build.SERIAL;
        }

        return serial;
    }

    /**
     * A missing setting reads as the default 0 and so as false.
     */
    private static boolean isDevelopmentSettingsEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0;
    }

    /**
     * Returns the sum as a string and "0.0" when the command fails to run or yields nothing
     * usable.
     */
    private static String getCpuUsageSince26() {
        BufferedReader reader = null;
        float totalCpuUsage = 0.0F;

        try {
            // Runs a shell command and sums the ninth column of its output
            String[] commands = new String[]{MessageKey.shell_cmd.getText(), "-c", MessageKey.shell_cmd_skip_summary.getText()};
            Process process = Runtime.getRuntime().exec(commands);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            while ((line = reader.readLine()) != null) {
                // Lines are trimmed and split on runs of whitespace. Only lines with more than
                // eight fields are read, so short or header lines cannot cause an index error, and
                // a non-numeric ninth field is skipped: rows holding 2.5 and 1.0 give "3.5".
                String[] split = line.trim().split("\\s+");
                if (split.length > 8) {
                    try {
                        totalCpuUsage += Float.parseFloat(split[8]);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        } catch (IOException e) {
            NativeLog.logInfo(MessageKey.err_get_cpu_since26.getText() + e.getMessage());
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_get_cpu_since26.getText() + e.getMessage());
        } finally {
            // Close the input stream
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    NativeLog.logInfo(MessageKey.err_get_cpu_since26_close.getText() + e.getMessage());
                }
            }
        }

        return String.valueOf(totalCpuUsage);
    }

    private static SensorManager getSensorManager(Context context) {
        return (SensorManager) context.getSystemService("sensor");
    }

    /**
     * Gets the instance from the static method named by MessageKey, then reads a private map field
     * from it and returns its size. Any reflection failure, a null field value or a non-map value
     * is logged and gives -1.
     */
    private static int getActivityThreadPackageCount() {
        try {
            String className = MessageKey.class_activity_thread.getText();
            Object activityThread = invokeStaticMethod(className, MessageKey.method_current_activity_thread.getText());
            Field packagesField = Class.forName(className).getDeclaredField(MessageKey.mPackages.getText());
            packagesField.setAccessible(true);
            return ((Map<?, ?>) packagesField.get(activityThread)).size();
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_activity_thread_num_packages.getText() + e.getLocalizedMessage());
            return -1;
        }
    }

    /**
     * Reflection builds a tracker with a constructor argument of true, calls the init method named
     * by MessageKey, and then reads a Number from the percent method, in that order. Any failure
     * gives "0.0".
     */
    private static String getCpuUsageBefore26() {
        float cpuPercent;

        try {
            Class<?> trackerClass = Class.forName(MessageKey.class_process_cpu_tracker.getText());
            Object tracker = trackerClass.getConstructor(boolean.class).newInstance(Boolean.TRUE);
            trackerClass.getMethod(MessageKey.init_str.getText()).invoke(tracker);
            cpuPercent = ((Number) trackerClass.getMethod(MessageKey.get_total_cpu_percent.getText()).invoke(tracker)).floatValue();
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_get_cpu_before26.getText());
            cpuPercent = 0.0F;
        }

        return Float.toString(cpuPercent);
    }

    // Each identifier is written after a byte that names its source
    private static byte[] getDeviceId(Context context, boolean useDrm) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            if (useDrm) {
                byte[] drmId = getDrmDeviceId();
                // A length of more than 1 means a scheme produced text after its tag byte. That
                // byte at index 0 is dropped and replaced by 6, so [1, 'a', 'b'] from
                // getDrmDeviceId becomes [6, 'a', 'b'].
                if (drmId != null && drmId.length > 1) {
                    String drmIdText = new String(drmId, 1, drmId.length - 1);
                    NativeLog.logInfo(MessageKey.device_drm_id.getText() + drmIdText);
                    stream.write(6);
                    stream.write(drmId, 1, drmId.length - 1);
                }
            }

            String serial = null;
            if (stream.size() == 0) {
                Pair<String, Integer> identity;
                // This repeats the lookup of getPhoneIdentity inline, with the same tags 5, 2 and
                // 3, and leaves identity null on Android Q and later, without permission or
                // without a TelephonyManager.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PermissionChecker.checkSelfPermission(context, "android.permission.READ_PHONE_STATE")
                        && ManifestPermissions.hasRequestedPermission(context, "android.permission.READ_PHONE_STATE")) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            identity = new Pair<>(telephonyManager.getDeviceId(), 5);
                        } else {
                            int phoneType = telephonyManager.getPhoneType();
                            if (phoneType == 1) {
                                identity = new Pair<>(telephonyManager.getImei(), 2);
                            } else if (phoneType == 2) {
                                identity = new Pair<>(telephonyManager.getMeid(), 3);
                            } else {
                                identity = null;
                            }
                        }
                    } else {
                        identity = null;
                    }
                } else {
                    identity = null;
                }

                // A null id or one listed in PLACEHOLDER_IMEIS leaves the stream empty, so the
                // serial step still runs.
                if (identity != null && identity.first != null && !isPlaceholderId(identity.first)) {
                    NativeLog.logInfo(MessageKey.device_id.getText() + identity.first);
                    stream.write(identity.second.byteValue());
                    stream.write(identity.first.getBytes(MessageKey.utf_8.getText()));
                }
            }

            if (stream.size() == 0) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Same serial selection as getSerialNumber. The serial is written with tag 4
                    // only if it is non-null and not in PLACEHOLDER_SERIALS.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AndroidPackageInfo.getTargetSdkVersion(context) >= Build.VERSION_CODES.O && Build.SERIAL == "unknown") {
                        NativeLog.logInfo(MessageKey.build_get_serial_permission.getText());
                        if (PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                            serial = Build.getSerial();
                        }
                    } else {
                        serial = Build.SERIAL;
                    }
                }

                if (serial != null && !isPlaceholderSerial(serial)) {
                    NativeLog.logInfo(MessageKey.device_serial_number.getText() + serial);
                    stream.write(4);
                    stream.write(serial.getBytes(MessageKey.utf_8.getText()));
                }
            }
        } catch (Exception e) {
            // The exception is logged and whatever was already written is still returned.
            NativeLog.logInfo(MessageKey.device_id_failed.getText());
        }

        return stream.toByteArray();
    }

    private static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive. Manufacturer "Acme" with model "Acme X1" returns the
        // model alone; otherwise CommonUtils.concatThree joins manufacturer, a space and model.
        if (model.startsWith(manufacturer)) {
            return model;
        }

        return CommonUtils.concatThree(manufacturer, " ", model);
    }

    /**
     * Returns 1 when the object behind the named class is a java.lang.reflect.Proxy instance, 0
     * when it is not, and -1 for a class name outside the three handled ones or for any reflection
     * failure. For the package manager case, the field is read from the runtime class of the
     * context's PackageManager.
     */
    private static int checkProxyStatus(Context context, String className) {
        try {
            if (className.equals(MessageKey.class_package_manager.getText())) {
                PackageManager packageManager = context.getPackageManager();
                Field serviceField = packageManager.getClass().getDeclaredField(MessageKey.mPM.getText());
                serviceField.setAccessible(true);
                if (Proxy.isProxyClass(serviceField.get(packageManager).getClass())) {
                    return 1;
                }
            } else if (className.equals(MessageKey.class_activity_thread.getText())) {
                if (Proxy.isProxyClass(invokeStaticMethod(className, MessageKey.method_get_package_manager.getText()).getClass())) {
                    return 1;
                }
            } else {
                if (!className.equals(MessageKey.class_activity_manager_native.getText())) {
                    NativeLog.logInfo(MessageKey.proxy_verify_unable.getText() + className);
                    return -1;
                }
                if (Proxy.isProxyClass(invokeStaticMethod(className, MessageKey.method_get_default.getText()).getClass())) {
                    return 1;
                }
            }

            return 0;
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.proxy_verify_failed.getText() + e.getLocalizedMessage());
            return -1;
        }
    }

    /**
     * Compares with equals, so a value differing only in case does not match.
     */
    private static boolean isPlaceholderId(String value) {
        String[] placeholders = PLACEHOLDER_IMEIS;
        for (int index = 0; index < 2; index++) {
            if (value.equals(placeholders[index])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when the package named by MessageKey is not installed. An installed package is
     * logged with code and name, and its versionName, which may itself be null, is returned.
     */
    private static String getWebViewVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        try {
            packageInfo = packageManager.getPackageInfo(MessageKey.com_google_android_webview.getText(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            NativeLog.logInfo(MessageKey.webview_not_found.getText());
            packageInfo = null;
        }

        if (packageInfo != null) {
            NativeLog.logInfo(String.format(MessageKey.webview_code_version_IntStr.getText(),
                    Integer.valueOf(packageInfo.versionCode), packageInfo.versionName));
            return packageInfo.versionName;
        }

        return null;
    }

    /**
     * From Android P the signing info is read. With several signers the current content signers
     * are returned; otherwise the signing certificate history is returned, which lists earlier
     * signing certificates as well. Below P the older signatures array is used. Any failure,
     * including a null signing info, gives null.
     */
    private static Signature[] getSignatures(Context context, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 134217728 = PackageManager.GET_SIGNING_CERTIFICATES
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(packageName, 134217728).signingInfo;
                if (signingInfo.hasMultipleSigners()) {
                    return signingInfo.getApkContentsSigners();
                }
                return signingInfo.getSigningCertificateHistory();
            }

            // 64 = PackageManager.GET_SIGNATURES
            return context.getPackageManager().getPackageInfo(packageName, 64).signatures;
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_get_sigs.getText() + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Like isPlaceholderId, matching is exact and case-sensitive.
     */
    private static boolean isPlaceholderSerial(String value) {
        String[] placeholders = PLACEHOLDER_SERIALS;
        for (int index = 0; index < 3; index++) {
            if (value.equals(placeholders[index])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads the properties class through the context's class loader and calls its static
     * get(String) reflectively. The listed reflection failures leave null; exceptions outside that
     * list reach the caller.
     */
    public static String getSystemProperty(Context context, String key) {
        String value = null;

        try {
            Class<?> propertiesClass = context.getClassLoader().loadClass(MessageKey.android_os_systemproperties.getText());
            value = (String) propertiesClass.getMethod("get", String.class).invoke(propertiesClass, key);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | IllegalArgumentException ignored) {
        }

        return value;
    }

    /**
     * getDeclaredMethod finds only methods declared on that class itself, not inherited ones.
     * Without setAccessible, a method that is not accessible throws IllegalAccessException, which
     * goes to the caller together with the other listed exceptions.
     */
    private static Object invokeStaticMethod(String className, String methodName) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return Class.forName(className).getDeclaredMethod(methodName).invoke(null);
    }

    /**
     * Builds a flat list where each interface contributes "key-value" strings ending in a ";"
     * entry, with keys taken from MessageKey texts. Mode 1 stops after name and up state, so lo up
     * and wlan0 down give six entries: name lo, up 1, ";", name wlan0, up 0, ";". An enumeration
     * failure returns an empty array.
     */
    private static String[] getNetworkInterfaceInfo(int mode) {
        ArrayList<String> list = new ArrayList<>();
        List<NetworkInterface> interfaces;

        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            NativeLog.logInfo(MessageKey.err_network_interfaces.getText());
            return new String[0];
        }

        for (NetworkInterface networkInterface : interfaces) {
            list.add(MessageKey.xml_tag_name.getText() + "-" + networkInterface.getName());
            // Each property that can throw SocketException has its own try, so one failing
            // property only drops that entry and the remaining entries for the interface are still
            // added.
            try {
                list.add(MessageKey.is_up.getText() + "-" + (networkInterface.isUp() ? 1 : 0));
            } catch (SocketException ignored) {
            }

            // Mode 1 only reports names and up state
            if (mode == 1) {
                list.add(";");
                continue;
            }

            list.add(MessageKey.display_name.getText() + "-" + networkInterface.getDisplayName());
            list.add(MessageKey.is_virtual.getText() + "-" + (networkInterface.isVirtual() ? 1 : 0));
            try {
                list.add(MessageKey.mtu.getText() + "-" + networkInterface.getMTU());
            } catch (SocketException ignored) {
            }
            try {
                list.add(MessageKey.is_point_to_point.getText() + "-" + (networkInterface.isPointToPoint() ? 1 : 0));
            } catch (SocketException ignored) {
            }
            try {
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null) {
                    // Each byte becomes two lowercase hex digits joined by colons, so {0x02, 0x00,
                    // 0xAB} gives "02:00:ab". Formatting a Byte with %x prints negative bytes as
                    // their unsigned two-digit value, and 18 characters hold a six-byte address,
                    // which needs 17.
                    StringBuilder builder = new StringBuilder(18);
                    for (byte part : hardwareAddress) {
                        if (builder.length() > 0) {
                            builder.append(':');
                        }
                        builder.append(String.format("%02x", Byte.valueOf(part)));
                    }
                    list.add(MessageKey.hardware_address.getText() + "-" + builder.toString());
                }
            } catch (SocketException ignored) {
            }

            list.add(MessageKey.index.getText() + "-" + networkInterface.getIndex());
            // The parent, present only for sub-interfaces, is recorded by its index rather than
            // its name.
            NetworkInterface parent = networkInterface.getParent();
            if (parent != null) {
                list.add(MessageKey.parent.getText() + "-" + parent.getIndex());
            }

            // Addresses are numbered from 0 in their own keys, and the final counter entry holds
            // the count, so two addresses give keys ending 0 and 1 and a counter of 2.
            int addressCount = 0;
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                list.add(MessageKey.ip_address.getText() + addressCount + "-" + address.toString());
                addressCount++;
            }
            list.add(MessageKey.ip_counter.getText() + "-" + addressCount);
            list.add(";");
        }

        NativeLog.logInfo(MessageKey.network_interfaces_success.getText());
        return list.toArray(new String[list.size()]);
    }

    /**
     * Parses the signature bytes as one certificate with the factory type named by MessageKey; a
     * parse failure is logged and gives null.
     */
    private static X509Certificate toX509Certificate(Signature signature) {
        X509Certificate certificate;

        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(signature.toByteArray());
            certificate = (X509Certificate) CertificateFactory.getInstance(MessageKey.x509.getText()).generateCertificate(stream);
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_apk_cert.getText() + e.getLocalizedMessage());
            certificate = null;
        }

        return certificate;
    }

    /**
     * Hashes the certificate's encoded form and returns lowercase hex; an unknown algorithm or an
     * encoding error gives "".
     */
    private static String getCertificateDigest(X509Certificate certificate, String algorithm) {
        String digest;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(certificate.getEncoded());
            digest = HexCodec.toHex(messageDigest.digest()).toLowerCase();
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_apk_fingerprint.getText() + e.getLocalizedMessage());
            digest = "";
        }

        return digest;
    }

    /**
     * For each certificate that parses, it adds a SHA-256 entry whose key is the algorithm text
     * without hyphens. Mode 1 then closes the group with ";". Other modes add a SHA-1 entry and
     * the issuer and subject components before the ";". Signatures that fail to parse add nothing,
     * and a failure partway through keeps the entries already added.
     */
    private static String[] getSignatureInfo(Context context, String packageName, int mode) {
        ArrayList<String> list = new ArrayList<>();

        try {
            Signature[] signatures = getSignatures(context, packageName);
            if (signatures != null) {
                for (Signature signature : signatures) {
                    X509Certificate certificate = toX509Certificate(signature);
                    if (certificate != null) {
                        list.add(MessageKey.sha_256.getText().replace("-", "") + "-"
                                + getCertificateDigest(certificate, MessageKey.sha_256.getText()));
                        if (mode == 1) {
                            list.add(";");
                        } else {
                            list.add(MessageKey.sha_1.getText().replace("-", "") + "-"
                                    + getCertificateDigest(certificate, MessageKey.sha_1.getText()));
                            appendCertificateField(certificate.getIssuerDN().toString(), MessageKey.issuer.getText(), list);
                            appendCertificateField(certificate.getSubjectDN().toString(), MessageKey.subject.getText(), list);
                            list.add(";");
                        }
                    }
                }
            }
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_apk_sigs.getText() + e.getLocalizedMessage());
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * The name is split on commas, each part is trimmed and split on "=", and only parts with
     * exactly two pieces are kept, so "CN=Test, O=Org" gives CN with Test and O with Org. A part
     * like "CN=a=b" or a value holding a comma does not give two pieces and is skipped. Each entry
     * starts with the prefix and "_" from CommonUtils.appendTwo, then the key, "-" and the value.
     */
    private static void appendCertificateField(String distinguishedName, String prefix, ArrayList<String> list) {
        if (distinguishedName != null) {
            String[] components = distinguishedName.split(",");
            if (components != null) {
                for (String component : components) {
                    String[] keyValue = component.trim().split("=");
                    if (keyValue != null && keyValue.length == 2) {
                        list.add(CommonUtils.appendTwo(prefix, "_").append(keyValue[0]).append("-").append(keyValue[1]).toString());
                    }
                }
            }
        }
    }

    /**
     * Ignores the context and always returns "".
     */
    private static String getEmptyValue(Context context) {
        return "";
    }
}
