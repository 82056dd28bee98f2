/*
 * Owns a native pointer while swigCMemOwn is true. The public constructor takes the pointer from
 * NativeTasWrapper.e() with ownership. delete passes it once to NativeTasWrapper.e(long) and
 * zeroes it, and finalize calls delete.
 */
package com.talratia.security;

public class private_tas_init_values {

  static protected long getCPtr(private_tas_init_values initValues) {
    if (initValues == null)
      return 0;
    else
      return initValues.swigCPtr;
  }

  public private_tas_init_values() {
    this(NativeTasWrapper.e(), true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        NativeTasWrapper.e(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  protected transient boolean swigCMemOwn;

  private transient long swigCPtr;

  /**
   * Passing false leaves ownership with the caller, so delete only zeroes the pointer.
   */
  protected private_tas_init_values(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
this.swigCPtr = cPtr;
  }

  public String getTag() {
    return NativeTasWrapper.k(swigCPtr, this);
  }

  public void setTag(String tag) {
    NativeTasWrapper.k(swigCPtr, this, tag);
  }

}
