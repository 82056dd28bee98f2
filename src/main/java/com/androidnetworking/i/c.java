package com.androidnetworking.i;

import java.io.Serializable;

/**
 * Progress snapshot: bytes handled so far out of the total.
 */
public class c implements Serializable {

    public long currentBytes;
    public long totalBytes;

    public c(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

}
