package com.talratia.security;

/**
 * Native record of one risk assessment item (value and additional data, such as a malware name).
 */
public class TAS_DRA_ITEM_INFO {
  private transient long handle;

  /**
   * As TAS_VERSION_INFO: before init no native record is made and the handle stays 0.
   */
  public TAS_DRA_ITEM_INFO() {
    if (atasImpl.isInitialized()) {
      handle = NativeTas.e(0);
    }
  }

  static long getHandle(TAS_DRA_ITEM_INFO value) {
    return value == null ? 0 : value.handle;
  }

  public int getItemValue() {
    return NativeTas.v(handle, this);
  }

  public String getAdditionalData() {
    return NativeTas.m(handle, this);
  }
}
