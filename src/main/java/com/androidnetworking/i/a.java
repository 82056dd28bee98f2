package com.androidnetworking.i;

import java.io.File;

/**
 * Pairs a file with the content type it is sent under.
 */
public class a {

    public final File file;
    public final String contentType;

    public a(File file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }

}
