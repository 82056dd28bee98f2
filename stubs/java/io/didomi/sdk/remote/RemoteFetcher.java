// Stand-in for the consent SDK's file loader (io.didomi.sdk.remote.RemoteFetcher, not served by any registry). This
// stand-in makes no network call: it serves the cache file while it is fresh, else the app's asset of the local file
// name, which it then caches.
package io.didomi.sdk.remote;

import android.app.Application;

import io.didomi.sdk.Logger;
import io.didomi.sdk.config.ConfigLoader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class RemoteFetcher {
    private final Application app;

    public RemoteFetcher(Application app) {
        this.app = app;
    }

    public String fetch(RemoteRequest request) {
        File cache = request.cacheFileName == null ? null : new File(app.getFilesDir(), request.cacheFileName);
        try {
            if (cache != null && cache.exists() && System.currentTimeMillis() - cache.lastModified() < request.cacheSeconds * 1000L) {
                return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
            }
            if (request.localFileName == null) return null;
            String content = ConfigLoader.readAssetFile(app, request.localFileName);
            if (cache != null) Files.write(cache.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return content;
        } catch (Exception e) {
            Logger.error("Unable to load " + request.localFileName, e);
            return null;
        }
    }
}
