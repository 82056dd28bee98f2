/*
 * Classifies the device's active network and announces a status through a LocalBroadcastManager
 * intent whose "STATUS" extra holds one of the NETWORK_STATUS constants. When the device is
 * connected, a background thread reaches the API host. On Wi-Fi, or when a timed probe is armed,
 * it fetches a test URL. A Wi-Fi answer other than 200, or an I/O error, downgrades the status to
 * LIMITED. The static flag shouldProbeServer and the counter checkCount persist across calls and
 * are read and written from these threads. Together they decide when a SpeedTest times the probe.
 */
package com.gallario.android.clients.core.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class ConnectivityHelper {

    public static final String INTENT_ACTION = "com.gallario.CHECK_NETWORK";
    public static final int NETWORK_STATUS_NOT_CONNECTED = 0;
    public static final int NETWORK_STATUS_WIFI = 1;
    public static final int NETWORK_STATUS_MOBILE = 2;
    /**
     * getNetworkType never returns LIMITED; only the probe in checkConnection sets it, for a
     * connected device whose server check fails.
     */
    public static final int NETWORK_STATUS_LIMITED = 3;
    public static final int NETWORK_STATUS_OTHER = 4;

    /**
     * The probe URL comes from the gallario.api.url system property, falling back to a built-in
     * host, with /robots.txt appended.
     */
    public static final String URL_TEST_CONNECTION = System.getProperty("gallario.api.url", "https://clients.bank.example") + "/robots.txt";

    /**
     * Starts true, so the first probe is timed; it is cleared when a timed probe begins and set
     * again by the counter or by a limited result.
     */
    private static boolean shouldProbeServer = true;
    private static int checkCount = 0;

    public static void checkConnection(final Context context) {
        // The counter is post-incremented. Calls one to ten see 0 to 9. The eleventh sees 10,
        // which re-arms the timed probe and resets the count, and the same happens on the 22nd
        // call and so on.
        if (checkCount++ >= 10) {
            shouldProbeServer = true;
            checkCount = 0;
        }

        // This read on the caller's thread only decides whether to start the probe thread; the
        // worker reads the type again because it may have changed.
        final int connectionType = getNetworkType(context);

        if (connectionType != NETWORK_STATUS_NOT_CONNECTED) {
            new Thread(new Runnable() {
                public void run() {
                    int networkType = getNetworkType(context);

                    // Configure a broadcast callback with the network status
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
                    Intent intent = new Intent(INTENT_ACTION);

                    // If the connection is Wifi or if shouldProbeServer, check whether the
                    // service is reachable
                    if (networkType == NETWORK_STATUS_WIFI || shouldProbeServer) {
                        SpeedTest test = null;
                        // The flag is cleared before the request is made, so checks that run
                        // meanwhile do not start a second timer.
                        if (shouldProbeServer) {
                            shouldProbeServer = false;
                            test = new SpeedTest(context);
                            test.start2();
                        }

                        HttpURLConnection connection = null;
                        try {
                            URL url = new URL(URL_TEST_CONNECTION);
                            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            // Only the connect phase is limited, to 10 seconds; no read timeout is
                            // set here.
                            connection.setConnectTimeout(10000);
                            connection.connect();

                            // A non-200 reply downgrades only Wi-Fi; a mobile network keeps its
                            // type even if the server answers with an error.
                            if (connection.getResponseCode() != 200 && networkType == NETWORK_STATUS_WIFI) {
                                networkType = NETWORK_STATUS_LIMITED;
                            }

                            // A limited result re-arms timing for the next call instead of logging
                            // a duration; otherwise the elapsed time is logged.
                            if (networkType == NETWORK_STATUS_LIMITED && test != null) {
                                shouldProbeServer = true;
                            } else if (test != null) {
                                test.stopAndLog();
                            }

                        } catch (SocketTimeoutException e) {
                            e.printStackTrace();
                            if (test != null) {
                                test.logInitialization();
                            } else {
                                networkType = NETWORK_STATUS_LIMITED;
                            }
                        } catch (IOException e) {
                            networkType = NETWORK_STATUS_LIMITED;
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }
                    // This broadcast is sent from the worker thread after the probe ends.
                    intent.putExtra("STATUS", networkType);
                    broadcastManager.sendBroadcast(intent);
                }
            }).start();
        } else {
            // When there is no active network, the status is broadcast at once on the caller's
            // thread, with no thread or probe.
            Intent intent = new Intent(INTENT_ACTION);
            intent.putExtra("STATUS", NETWORK_STATUS_NOT_CONNECTED);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Wi-Fi and mobile are matched by type without checking isConnected. Other types count only if
     * connected, and a null active network gives NOT_CONNECTED.
     */
    public static int getNetworkType(Context context) {
        int status = NETWORK_STATUS_NOT_CONNECTED;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                status = NETWORK_STATUS_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                status = NETWORK_STATUS_MOBILE;
            } else if (networkInfo.isConnected()) {
                status = NETWORK_STATUS_OTHER;
            }
        }
        return status;
    }

    public static String getNetworkTypeName(Context context) {
        String status;
        switch (getNetworkType(context)) {
            case NETWORK_STATUS_MOBILE:
                status = "Mobile";
                break;

            case NETWORK_STATUS_WIFI:
                status = "Wifi";
                break;

            case NETWORK_STATUS_OTHER:
                status = "Other";
                break;

            case NETWORK_STATUS_NOT_CONNECTED:
                status = "Not Connected";
                break;

            // LIMITED falls here and is named "Unknown", but getNetworkType never returns that
            // value.
            default:
                status = "Unknown";
                break;
        }

        return status;
    }
}
