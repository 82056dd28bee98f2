package com.gallario.android.clients.cashtransfers.model;

/**
 * The recipient data the server echoes back after a recipient check; it is sent back as is on
 * confirmation.
 */
public class CashTransfertRecipient extends RequestCheckRecipient {
}
