package com.welnolin.android.sdkapi;

/**
 * List of SDK components. A local component publisher (for example, an image provider)
 * is registered with one of the values defined here.
 */
public enum ComponentType {
    UNDEFINED   (0),
    CAMERA      (1),
    UI          (2),
    SENSOR      (3),
    SDK         (4),
    DEVICE      (5),
    NETWORK     (6),
    NFC         (7);


    /**
     * Explicit code for each constant, set in its declaration and never derived from ordinal(), so
     * reordering the constants leaves every index unchanged.
     */
    public final int index;

    ComponentType(int index) {
        this.index = index;
    }
}
