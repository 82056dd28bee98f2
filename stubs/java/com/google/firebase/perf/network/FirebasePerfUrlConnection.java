// Stand-in for Firebase Performance Monitoring's URLConnection wrapper (com.google.firebase:firebase-perf,
// not served here): hands back the connection as given.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
