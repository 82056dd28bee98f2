/*
 * Loads the raw bytes of a file from the app's assets and lists asset names under a path. A read
 * failure is not thrown to the caller. It is recorded in the status and message fields inherited
 * from ResultBase.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetReader extends ResultBase {

    AssetReader() {
    }

    private byte[] readAssetBytes(Context context, String filename) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        InputStream is = null;
        try {
            // Copies the stream in 500-byte chunks until read returns 0 or -1 at the end of the
            // stream.
            byte[] buffer = new byte[500];
            is = context.getAssets().open(filename);
            for (int read = is.read(buffer); read > 0; read = is.read(buffer)) {
                baos.write(buffer, 0, read);
            }

            // Skipped when a read throws; the finally block closes the stream then.
            is.close();
        } catch (Exception e) {
            // A non-zero status marks the failure for ResultBase. Bytes copied before the error
            // remain in baos.
            this.status = -100;
            this.message = e.getMessage();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }


        // Never null: after a failure this is whatever was read before the error, possibly an
        // empty array.
        return baos.toByteArray();
    }

    private static String[] listAssets(Context context, String path) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;

        try {
            files = assetManager.list(path);
        } catch (IOException e) {
        }

        // Null when listing throws IOException. Otherwise it holds the entry names the asset
        // manager returns for the path.
        return files;
    }
}
