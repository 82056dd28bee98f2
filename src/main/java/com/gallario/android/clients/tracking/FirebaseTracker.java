/*
 * Sends analytics events to Firebase only when the user consents and the event name ends with
 * "NGA". The name loses that suffix, is rewritten to lower camel case with spaces removed, and is
 * cut to 40 characters. It is then logged with the device, OS level, manufacturer and screen name
 * added to the bundle.
 */
package com.gallario.android.clients.tracking;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class FirebaseTracker {

    private static final String GOOGLE_ANALYTICS_TAG = "GoogleAnalyticsTracking";

    /**
     * Cap applied to the final event name after camel-casing.
     */
    private static final int MAX_LENGTH_EVENT_NAME = 40;

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void sendEvent(String eventName, String screenName, Bundle bundle) {
        // Consent defaults to true when the preference has never been stored.
        boolean userHasAuthorizedTracking = PreferencesStore.getBoolean(PreferenceKey.USER_PRIVACY_CONSENT_STATUS, true);
        boolean isNGA = userHasAuthorizedTracking && eventName.endsWith("NGA");

        if (userHasAuthorizedTracking && isNGA) {

            if (eventName != null && eventName.endsWith("NGA")) {
                // Removes the three suffix characters so they never reach Firebase.
                eventName = eventName.substring(0, eventName.length() - 3);
            }

            // The event is dropped if the name is empty after stripping, as with an event called
            // just "NGA", or if the screen name is missing or empty.
            if (eventName != null && eventName.length() > 0 && screenName != null && screenName.length() > 0) {
                if (bundle == null) {
                    bundle = new Bundle();
                }

                // Turn the space-separated words into camel case
                String[] parts = eventName.split(" ");
                // Worked example: "Transfer Done NGA" is stripped to "Transfer Done ". Split gives
                // ["Transfer", "Done"], because split drops trailing empty strings. The loop
                // builds "transferDone ", and space removal yields "transferDone".
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < parts.length; i++) {
                    // Lowercase the first letter - camelcase - It should begin with a lowercase letter.
                    if (i == 0) {
                        // Only the first letter of the first word is lowered; the rest of it stays
                        // as written.
                        sb.append(Character.toLowerCase(parts[i].charAt(0))).append(parts[i].substring(1));
                    }
                    // Uppercase first letters of words followed by spaces - remove last space to create 'camelcase'
                    else {
                        String firstLetterUpperCase;
                        String word = parts[i];
                        if (word != null && word.length() != 0) {
                            if (word.length() == 1) {
                                // Capitalize a word with one letter
                                firstLetterUpperCase = word.toUpperCase(Locale.getDefault()) + " ";
                            } else {
                                // Capitalize a word with more than one letter
                                firstLetterUpperCase = new StringBuilder()
                                        .append(Character.toUpperCase(word.charAt(0)))
                                        .append(word.substring(1))
                                        .append(" ")
                                        .toString();
                            }
                        } else {
                            // Runs of spaces produce empty parts, which add nothing to the name.
                            firstLetterUpperCase = "";
                        }
                        sb.append(firstLetterUpperCase);
                    }
                }
                eventName = sb.toString();

                // Remove white spaces - should have no white spaces
                eventName = eventName.replaceAll(" ", "");

                // Truncate the event name to max 40 chars
                if (eventName.length() > MAX_LENGTH_EVENT_NAME) {
                    // For example, a 45-character camel-cased name keeps only its first 40
                    // characters.
                    eventName = eventName.substring(0,MAX_LENGTH_EVENT_NAME);
                }

                bundle.toString();

                // send params to Firebase
                bundle.putString("appVersion", "6.13.3");
                bundle.putString("device", Build.DEVICE);
                bundle.putString("OSVersion", String.valueOf(Build.VERSION.SDK_INT));
                // The screen name travels as the "feature" parameter; these puts overwrite any
                // same-named keys the caller set.
                bundle.putString("feature", screenName);
                bundle.putString("manufacturer", Build.MANUFACTURER);

                // The caller's bundle is filled in place, so a bundle reused across calls keeps
                // these added entries.
                firebaseAnalytics.logEvent(eventName, bundle);
            }
        }
    }
}
