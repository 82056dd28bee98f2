/*
 * Carries two mutable long counts, current and total bytes, in one serializable object that can be
 * passed around as a unit.
 */
package com.androidnetworking.model;

import java.io.Serializable;

public class Progress implements Serializable {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

}
