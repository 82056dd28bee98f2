/*
 * Holds a file and its content type string in final fields, set once at construction.
 */
package com.androidnetworking.model;

import java.io.File;

public class MultipartFileBody {

    public final File file;
    public final String contentType;

    public MultipartFileBody(File file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }

}
