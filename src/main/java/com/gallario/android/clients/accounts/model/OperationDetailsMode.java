/*
 * Names the two operation-detail modes, SPLIT and CATEGORIZE; the constants carry no data.
 */
package com.gallario.android.clients.accounts.model;

public enum OperationDetailsMode {

    SPLIT,
    CATEGORIZE
}
