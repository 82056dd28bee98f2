/*
 * Marker interface with no members; only its type identifies implementers.
 */
package com.gallario.android.clients.notifications.model

interface PushStateListener
