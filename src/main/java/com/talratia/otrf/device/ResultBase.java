/*
 * Holds a per-instance status code and message for subclasses that report results. Status 0 means
 * nothing has been recorded, and AssetReader sets status and message when a read fails.
 */
package com.talratia.otrf.device;

public class ResultBase {


    private static int pendingCode = 51;
    private static int resultFlags = 0;
    private static int failureCode = -100;
    private static int fallbackCode = 50;
    private static int successCode = 52;
    protected int status = 0;
    protected String message = "";


    private boolean hasStatus() {
        return this.status != 0;
    }

    private int getStatus() {
        return this.status;
    }

    private String getMessage() {
        return this.message;
    }
}
