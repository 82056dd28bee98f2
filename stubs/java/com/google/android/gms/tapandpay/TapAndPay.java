// Stand-in for Google Play services TapAndPay (com.google.android.gms:play-services-tapandpay, not served by Maven
// Central). A wallet is a device service: this one keeps one wallet per process and the cards pushed to it. The card
// network that tells the card's issuer which device received it is folded in: the wallet tells the bank at the setting
// "gallario.api.url" (where this build's bank is) itself.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import java.lang.reflect.Proxy;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import java.util.UUID;

public interface TapAndPay {
    TapAndPay TapAndPay = new Device();

    /** The API to add to a GoogleApiClient; its client is the device's own wallet service, always at hand. */
    Api<Api.ApiOptions.NoOptions> TAP_AND_PAY_API = new Api<>("TapAndPay.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[] {Api.Client.class},
                            (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
                                    : method.getReturnType() == int.class ? 0 : null);
                }
            }, new Api.ClientKey<>());

    void createWallet(GoogleApiClient client, Activity activity, int requestCode);

    PendingResult<GetActiveWalletIdResult> getActiveWalletId(GoogleApiClient client);

    PendingResult<GetStableHardwareIdResult> getStableHardwareId(GoogleApiClient client);

    void pushTokenize(GoogleApiClient client, Activity activity, PushTokenizeRequest request, int requestCode);

    void registerDataChangedListener(GoogleApiClient client, DataChangedListener listener);

    interface GetActiveWalletIdResult extends Result {
        String getActiveWalletId();
    }

    interface GetStableHardwareIdResult extends Result {
        String getStableHardwareId();
    }

    interface DataChangedListener {
        void onDataChanged();
    }

    /** The device's wallet: created on demand, answers at once, reports each push tokenize to the listeners. */
    final class Device implements TapAndPay {
        private String walletId;
        private final String hardwareId = UUID.randomUUID().toString();
        private final java.util.List<DataChangedListener> listeners = new java.util.ArrayList<>();
        /** The cards pushed to this wallet, as their issuer app described them. */
        public final java.util.List<PushTokenizeRequest> tokens = new java.util.ArrayList<>();

        @Override
        public void createWallet(GoogleApiClient client, Activity activity, int requestCode) {
            walletId = UUID.randomUUID().toString();
        }

        @Override
        public PendingResult<GetActiveWalletIdResult> getActiveWalletId(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(new GetActiveWalletIdResult() {
                public String getActiveWalletId() { return walletId; }
                public Status getStatus() { return walletId == null ? new Status(15002) : Status.RESULT_SUCCESS; }
            });
        }

        @Override
        public PendingResult<GetStableHardwareIdResult> getStableHardwareId(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(new GetStableHardwareIdResult() {
                public String getStableHardwareId() { return hardwareId; }
                public Status getStatus() { return Status.RESULT_SUCCESS; }
            });
        }

        @Override
        public void pushTokenize(GoogleApiClient client, Activity activity, PushTokenizeRequest request, int requestCode) {
            tokens.add(request);
            tellIssuer(request);
            for (DataChangedListener listener : listeners) listener.onDataChanged();
            activity.startActivityForResult(new Intent(activity, Screen.class), requestCode);
        }

        @Override
        public void registerDataChangedListener(GoogleApiClient client, DataChangedListener listener) {
            listeners.add(listener);
        }

        /** The network's word to the card's issuer: this device's wallet holds the card of this opaque payment card. */
        private void tellIssuer(PushTokenizeRequest request) {
            String issuer = System.getProperty("gallario.api.url");
            if (issuer == null) return;
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(issuer + "/tsp/tokens").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.getOutputStream().write(("opaquePaymentCard=" + java.net.URLEncoder.encode(new String(request.opaquePaymentCard, "UTF-8"), "UTF-8")
                        + "&deviceId=" + java.net.URLEncoder.encode(hardwareId, "UTF-8")).getBytes("UTF-8"));
                c.getResponseCode();
                c.disconnect();
            } catch (java.io.IOException e) {
                android.util.Log.w("TapAndPay", "the card's issuer was not told", e);
            }
        }
    }

    /** The wallet's own screen for a pushed card: the customer accepts it and the issuer app gets RESULT_OK back. */
    final class Screen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK);
            finish();
        }
    }
}
