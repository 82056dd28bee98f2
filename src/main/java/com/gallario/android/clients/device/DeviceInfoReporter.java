/*
 * Collects a description of the device and app (display size, density, OS level, device name,
 * manufacturer and architecture) and sends it with the settings key to the settings endpoint. On
 * the first launch after a fresh install, it also adds the installing store once. The single
 * static method builds a query map holding only the key and a params map holding everything. It
 * then issues the request through the shared user-agent client. A SettingsEvent is posted on the
 * default EventBus with the Settings on success, or flagged as an error, except for failure kinds
 * other than OTHER, which go to a shared error handler.
 */
package com.gallario.android.clients.device;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.androidnetworking.error.ANError;
import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.BaseApiRequest;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.session.ApiRequest;
import com.gallario.android.clients.settings.events.SettingsEvent;
import com.gallario.android.clients.settings.model.Settings;
import com.gallario.android.clients.tracking.CrashReporter;

import app.api.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class DeviceInfoReporter {

    /**
     * Relative path of the settings endpoint, used as the request path and also as the label in
     * the response-time and failure logs.
     */
    private static final String GET_SETTINGS = "/_public_/settings/settings/settings";

    public static void fetchSettings(final String tag) {
        // Preference flag that limits the firstInstall fields to one report: it is read before
        // adding them and set right after.
        final PreferenceKey pref = PreferenceKey.DEVICE_ALREADY_LAUNCHED_ONCE;

        Map <String, String> query = new HashMap <>();

        // Final because the failure callback reuses this same map when it rebuilds the request
        // description.
        final HashMap <String, String> params = new HashMap <>();

        // Pixel size of the default display, sent as width x height, e.g. 1080 by 2280 becomes
        // "1080x2280".
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        params.put("appkey", BaseApplication.getInstance().getString(R.string.settings_key));
        params.put("appVersion", "6.13.3");
        params.put("systemName", "android");
        params.put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("deviceName", Build.DEVICE);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("display", String.valueOf(width) + "x" + String.valueOf(height));
        params.put("density", Float.toString(BaseApplication.getInstance().getResources().getDisplayMetrics().density));

        try {
            // Reading os.arch can be refused with a SecurityException; then the architecture key
            // is left out and the exception is reported.
            params.put("architecture", System.getProperty("os.arch"));
        } catch (SecurityException e) {
            CrashReporter.recordException(e);
        }

        // Stays true when the package info lookup fails, so a lookup failure counts as a first
        // install.
        boolean isFirstInstall = true;
        Context ctx = BaseApplication.getInstance();
        try {
            PackageManager pm = ctx.getPackageManager();
            // An install that has never been updated has equal first-install and last-update
            // timestamps.
            isFirstInstall = pm.getPackageInfo(ctx.getPackageName(), 0).firstInstallTime ==
                    ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        // All three must hold: never updated, called with the app initialization tag, and not
        // already reported.
        if (isFirstInstall && tag.equals("ext.app_initialization") && !PreferencesStore.getBoolean(pref)) {
            params.put("firstInstall", "1");
            Context ctx2 = BaseApplication.getInstance();
            String installSource = "";
            try {
                String packageName = ctx2.getPackageName();
                PackageManager pm2 = ctx2.getPackageManager();
                String installingPackageName;
                // From API 30 the installer comes from InstallSourceInfo, and older levels use
                // getInstallerPackageName; each branch falls back to an empty string when no
                // installer is known.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    InstallSourceInfo installSourceInfo = pm2 != null ? pm2.getInstallSourceInfo(packageName) : null;
                    if (installSourceInfo != null) {
                        installingPackageName = installSourceInfo.getInstallingPackageName();
                        if (installingPackageName == null) {
                            installingPackageName = "";
                        }
                    } else {
                        installingPackageName = "";
                    }
                } else if (pm2 != null) {
                    installingPackageName = pm2.getInstallerPackageName(packageName);
                    if (installingPackageName == null) {
                        installingPackageName = "";
                    }
                } else {
                    installingPackageName = "";
                }
                installSource = installingPackageName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // If the lookup threw NameNotFoundException, the empty default is sent.
            params.put("firstInstallSource", installSource);
            // Set only after the params are filled, so later calls, even with the initialization
            // tag, skip this block.
            PreferencesStore.putBoolean(pref, true);
        }

        query.put("appkey", BaseApplication.getInstance().getString(R.string.settings_key));

        // Captured by the success callback to compute the round-trip time in milliseconds.
        final long startTime = System.currentTimeMillis();
        ResponseHandler.ResponseCallback<Settings> settingsRHCallback = new ResponseHandler.ResponseCallback<Settings>() {

            @Override
            public void onSuccess(Settings settings) {
                final long duration = System.currentTimeMillis()-startTime;
                androidx.core.content.util.AppUtils.logResponseTime(tag, GET_SETTINGS, duration);
                EventBus.getDefault().post(new SettingsEvent(settings));
            }

            @Override
            public void onFailure(ANError error, ResponseHandler.FailureKind kind) {
                androidx.core.content.util.AppUtils.logFailure(tag, GET_SETTINGS, error.getErrorCode());
                // For any kind but OTHER, a request description is rebuilt with the same path, tag
                // and params plus success and error events and passed to the shared handler; OTHER
                // only posts an error event.
                if (kind != ResponseHandler.FailureKind.OTHER) {
                    ApiRequest <Settings> api = new ApiRequest <>();
                    api.url = error.getResponse().request().method();
                    api.method = GET_SETTINGS;
                    api.key = tag;
                    api.params = params;
                    api.successEvent = new SettingsEvent();
                    api.errorEvent = new SettingsEvent(true, error.getMessage());
                    api.responseType = Settings.class;
                    androidx.core.content.util.AppUtils.handleError(error, kind, api);
                } else {
                    EventBus.getDefault().post(new SettingsEvent(true, error.getMessage()));
                }
            }
        };
        // The tag is passed to the request and is also used by both callbacks for logging.
        UserAgentApiConfig.INSTANCE.getClient().request(
                GET_SETTINGS,
                query,
                params,
                new ResponseHandler<>(settingsRHCallback, Settings.class),
                tag
        );
    }
}
