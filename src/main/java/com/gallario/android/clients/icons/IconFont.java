package com.gallario.android.clients.icons;

import android.graphics.Typeface;
import android.util.Log;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.tracking.CrashReporter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class IconFont {

    private static Typeface typeface = null;
    private static JSONObject iconMap = null;

    private static final String fontFilePath = "fonts/brs-icon.ttf";
    private static final String fontMapFilePath = "fonts/brs-icon.json";

    public static void init() {
        loadFont();
    }

    /**
     * Returns the icon code from an icon entry
     *
     * @param iconId
     * @return the code or a fallback code for unknown icon
     */
    public static String getIconCode(String iconId) {

        if (iconMap == null) {
            loadFont();
        }

        // Returned when the map cannot be loaded, as an HTML hex character reference.
        String fallbackUtf16Icon = "&#xEB3A;";

        if (iconMap == null) {
            // report because the icon file is missing
            CrashReporter.recordException(new IllegalStateException("Icon file is null. Fallback on default icon value as unknown category icon."));

            return fallbackUtf16Icon;
        }

        if (iconMap.has(iconId)) {
            try {
                JSONObject jsonObject = iconMap.getJSONObject(iconId);

                if (jsonObject.has("utf16")) {
                    // Wraps the stored hex code as "&#x<code>;", e.g. "E001" becomes "&#xE001;".
                    return "&#x" + jsonObject.getString("utf16") + ";";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The recursive call already returns a full "&#x...;" reference. If "pfm-no-categorized"
        // itself has no "utf16" field, the default fallback icon is returned.
        return iconMap.has("pfm-no-categorized") && !"pfm-no-categorized".equals(iconId) ? IconFont.getIconCode("pfm-no-categorized") : fallbackUtf16Icon;
    }

    public static Typeface getTypeface() {

        if (typeface == null) {
            loadFont();
        }

        return typeface;
    }

    /**
     * Called again on every lookup while iconMap is null, so a missing or bad asset is re-read and
     * re-reported on each call.
     */
    private static void loadFont() {

        Log.e("Icons", "Using baked font and codes");

        typeface = Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), fontFilePath);
        try {
            InputStream is = BaseApplication.getInstance().getAssets().open(fontMapFilePath);
            // available() is taken as the full file size and one read() call is expected to fill
            // the buffer.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);

            iconMap = new JSONObject(json);
        } catch (JSONException | IOException e) {
            // On failure iconMap stays null while typeface may still be set.
            CrashReporter.recordException(e);
        }
    }
}
