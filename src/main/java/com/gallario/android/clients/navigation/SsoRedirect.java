/*
 * Builds the URL string for a single sign-on redirect endpoint. Both public methods start from
 * buildBaseUri, which appends the path services/sso/redirect.phtml and the token and
 * refererFeatureId query parameters. They then add either the target url or a featureId with
 * flattened parameters. The result is parsed again as a java.net.URL: on MalformedURLException the
 * error goes to CrashReporter and null is returned, otherwise the URL's string form is returned.
 * All members are static and share no state.
 */
package com.gallario.android.clients.navigation;

import android.net.Uri;

import com.google.gson.JsonObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.gallario.android.clients.tracking.CrashReporter;

public class SsoRedirect {

    /**
     * Feature ids starting with "ext." are treated as external links: targetheader goes into the
     * url parameter and parameters is ignored. Any other id adds featureId plus one
     * parameters[key] entry per top-level key. For example {"a":1,"b":{"c":2}} gives
     * parameters[a]=1 and parameters[b]={"c":2}, because nested values are written through
     * toString. A null targetheader or baseUrl throws IllegalArgumentException even on the
     * featureId path, where targetheader is not used.
     */
    public static String buildFeatureUrl(String baseUrl, String targetheader, String token, String refererFeatureId, String featureId, JsonObject parameters) {

        if(targetheader == null || baseUrl == null){
            throw new IllegalArgumentException("Argument of SsoRedirect can't be null.");
        }
        // An empty featureId is only reported to CrashReporter; the URL is still built.
        if(featureId==null || featureId.isEmpty()){
            CrashReporter.recordException(new IllegalArgumentException("FeatureId of SsoRedirect can't be empty."));

        }
        Uri.Builder uriBuilder = buildBaseUri(baseUrl,token,refererFeatureId);

        if(featureId.startsWith("ext.")) {
            uriBuilder.appendQueryParameter("url", targetheader);
        } else {
            uriBuilder.appendQueryParameter("featureId", featureId);

            if (parameters != null) {
                try {
                    // The Gson object is turned into an org.json JSONObject through its string
                    // form so its keys can be iterated. If parsing fails, the error is recorded
                    // and the URL keeps only featureId.
                    JSONObject jsonObject = new JSONObject(parameters.toString());
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        // A JSON null value becomes the text "null" here, since JSONObject.NULL
                        // prints that way.
                        String value = jsonObject.get(key).toString();

                        uriBuilder.appendQueryParameter("parameters[" + key + "]", value);
                    }

                } catch (JSONException e) {
                    CrashReporter.recordException(e);
                }
            }
        }

        Uri uri = uriBuilder.build();

        String ssoRedirectUrlString = null;
        // The round trip through java.net.URL rejects strings that have no known protocol or are
        // otherwise not valid URLs.
        try {

            //Will throw Malformed Exception if url does not respect standard.
            URL ssoRedirectUrl = new URL(uri.toString());

            ssoRedirectUrlString = ssoRedirectUrl.toString();

        } catch (MalformedURLException e) {

            CrashReporter.recordException(e);
        }

        return ssoRedirectUrlString;

    }
    /**
     * Unlike buildFeatureUrl, a null refererFeatureId also throws here, and the only added
     * parameter is url.
     */
    public static String buildExternalUrl(String baseUrl, String targetheader, String token, String refererFeatureId) {
        if (targetheader == null || baseUrl == null || refererFeatureId == null) {
            throw new IllegalArgumentException("Argument of SsoRedirect can't be null.");
        }

        Uri.Builder uriBuilder = buildBaseUri(baseUrl, token, refererFeatureId);
        uriBuilder.appendQueryParameter("url",targetheader);

        // Build Uri
        Uri uri = uriBuilder.build();

        String ssoRedirectUrlString = null;
        try {

            //Will throw Malformed Exception if url does not respect standard.
            URL ssoRedirectUrl = new URL(uri.toString());

            ssoRedirectUrlString = ssoRedirectUrl.toString();

        } catch (MalformedURLException e) {

            CrashReporter.recordException(e);
        }

        return ssoRedirectUrlString;
    }
    /**
     * appendPath encodes each segment, and appendQueryParameter encodes each value.
     * refererFeatureId always gets a fixed suffix, so "home" becomes
     * "home.application_fr_android_v6".
     */
    private static Uri.Builder buildBaseUri(String baseUrl, String token, String refererFeatureId) {
        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon()
                .appendPath("services")
                .appendPath("sso")
                .appendPath("redirect.phtml")
                .appendQueryParameter("token",token)
                .appendQueryParameter("refererFeatureId",refererFeatureId+".application_fr_android_v6");

        return uriBuilder;

    }


}
