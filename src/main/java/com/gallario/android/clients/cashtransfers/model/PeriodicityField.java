package com.gallario.android.clients.cashtransfers.model;

/**
 * The periodicity field of a transfer form; it reads like any other field.
 */
public class PeriodicityField extends Field {
}
