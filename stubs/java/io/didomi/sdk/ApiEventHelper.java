// Stand-in for the consent SDK's context helper (io.didomi.sdk.ApiEventHelper, not served by any registry): the
// configuration URL of an API key, the package name and drawable lookups of the host app.
package io.didomi.sdk;

import android.content.Context;

public class ApiEventHelper {
    private final Context context;

    public ApiEventHelper(Context context) {
        this.context = context;
    }

    public String buildConfigUrl(String apiKey, String regionCode) {
        return "https://consent-config.example/" + apiKey + "/mobile/didomi_config.json" + (regionCode == null ? "" : "?region=" + regionCode);
    }

    public String getPackageName() { return context.getPackageName(); }

    /** 0 when the app has no drawable of that name. */
    public int getIconResourceId(Context context, String name) {
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
