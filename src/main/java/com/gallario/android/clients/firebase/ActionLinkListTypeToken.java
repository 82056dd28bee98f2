/*
 * Captures the generic type ArrayList<ActionLink> in a subclass so Gson can deserialize a JSON
 * array into typed action links.
 */
package com.gallario.android.clients.firebase;

import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActionLinkListTypeToken extends TypeToken<ArrayList<ActionLink>> {
    ActionLinkListTypeToken(FirebasePushNotificationMessagingService firebasePushNotificationMessagingService) {
    }
}
