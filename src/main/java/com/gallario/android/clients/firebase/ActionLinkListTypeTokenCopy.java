/*
 * Same captured ArrayList<ActionLink> type, used when building notification tap targets rather
 * than the strong-auth broadcast.
 */
package com.gallario.android.clients.firebase;

import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ActionLinkListTypeTokenCopy extends TypeToken<ArrayList<ActionLink>> {
    ActionLinkListTypeTokenCopy(FirebasePushNotificationMessagingService firebasePushNotificationMessagingService) {
    }
}
