/*
 * Gson type token that keeps the ArrayList<ActionLink> element type at runtime.
 */
package com.gallario.android.clients.actions

import com.gallario.android.clients.navigation.model.ActionLink

import com.google.gson.reflect.TypeToken

class ActionLinkListType : TypeToken<ArrayList<ActionLink>>() {
}
