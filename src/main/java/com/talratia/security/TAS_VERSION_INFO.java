/*
 * Holds version and configuration fields behind a native handle; each getter and setter passes
 * that handle and this object to a NativeTas call. The public constructor gets a handle only after
 * atasImpl reports initialization, so otherwise the handle stays 0 and owned stays false. delete()
 * passes an owned handle to NativeTas.v at most once and then zeroes it, with finalize() as a
 * fallback. Because delete is synchronized, concurrent calls cannot both pass the handle on.
 */
package com.talratia.security;

import java.util.Date;

public class TAS_VERSION_INFO {
  protected transient boolean owned;
  private transient long handle;

  private TAS_VERSION_INFO(long handle) {
    owned = true;
    this.handle = handle;
  }

  protected static long getHandle(TAS_VERSION_INFO value) {
    if (value == null)
      return 0; 
    else 
      return value.handle;
  }

  public synchronized void delete() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        NativeTas.v(handle);
      }
      handle = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }



public int getApiLevel() {
    return NativeTas.f(this.handle, this);

}



public int getBuild() {
    return NativeTas.e(this.handle, this);

}



public Date getConfLastUpdated() {
    // The native value is in seconds and is scaled to Date milliseconds; 1,000 becomes 1,000,000
    // ms.
    return new Date(NativeTas.w(this.handle, this) * 1000L);
 }



public int getConfVer() {
    return NativeTas.m(this.handle, this);

}



public int getMajor() {
    return NativeTas.k(this.handle, this);

}



public int getMinor() {
    return NativeTas.v(this.handle, this);

}



public void setApiLevel(int value) {
    NativeTas.f(this.handle, this, value);

}



public void setBuild(int confVer) {
    NativeTas.e(this.handle, this, confVer);

}



public void setConfLastUpdated(Date date) {
    // Truncates to whole seconds and casts to int, the inverse of the getter; 1,500 ms is sent as
    // 1.
    NativeTas.w(this.handle, this, (int) (date.getTime() / 1000L));
 }



public void setConfVer(int confVer) {
    NativeTas.m(this.handle, this, confVer);

}



public void setMajor(int major) {
    NativeTas.k(this.handle, this, major);

}



public void setMinor(int minor) {
    NativeTas.v(this.handle, this, minor);

}



public TAS_VERSION_INFO() {
    if (atasImpl.isInitialized()) {
      owned = true;
      handle = NativeTas.v(0);
    }
    
}



  private TAS_VERSION_INFO(int value) {
  this (NativeTas.v(value));
  
}

}
