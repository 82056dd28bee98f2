/*
 * Declares four native methods, implemented outside Java, that take a resource directory, an
 * in-memory image or a JPEG path and return a Document or a string, reporting failures as
 * NativeException.
 */
package com.welnolin.android.axtdocprocess;

import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.Image;

public class SmartOCR {

  public native void initialize(String projectDirPath) throws NativeException;

  public native Document computeOCR(Image image, boolean isDoubleSided) throws NativeException;

  public native Document computeOCRFromJpg(String jpgPath) throws NativeException;

  public native String getMRZFromFile(String jpgPath) throws NativeException;
}
