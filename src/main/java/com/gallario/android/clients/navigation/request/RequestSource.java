/*
 * Labels where a dispatched link came from; each link callback copies it into its
 * ConsumedActionLink.
 */
package com.gallario.android.clients.navigation.request;

public enum RequestSource {
    DEFAULT,
    CASH_TRANSFER_HISTORY_PUNCTUAL,
    CASH_TRANSFER_HISTORY_PERMANENT
}
