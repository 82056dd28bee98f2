/*
 * Static object operations, each returning TAS_RESULT_NOT_INITIALIZED (-7) until atasImpl reports
 * initialization, and otherwise returning the int result of a NativeTas call on the object's
 * handle.
 */
package com.talratia.security;

public class TasOperations implements TasDefs {
    public static int addDraItem(TAS_OBJECT object, String draName, TAS_DRA_ITEM_INFO opts) {
        if (!atasImpl.isInitialized()) {
            return -7;
        } else {
            // A null object is sent as handle 0, while the single-expression methods below call
            // getHandle on their argument directly and throw NullPointerException for null.
            long objectHandle = object == null ? 0L : object.getHandle();
            long itemHandle = TAS_DRA_ITEM_INFO.getHandle(opts);
            return NativeTas.k(objectHandle, draName, itemHandle, opts);
        }
    }

    public static int reportActivity(TAS_OBJECT object, String name, TAS_RA_ACTIVITY_DATA rad, int options) {
        // The item handle argument is fixed at 0L here, unlike addDraItem.
        return !atasImpl.isInitialized() ? -7 : NativeTas.k(object.getHandle(), name, 0L, options);
    }

    public static int removeDraItem(TAS_OBJECT_REF objectRef, String draName) {
        return !atasImpl.isInitialized() ? -7 : NativeTas.v(objectRef.getHandle(), draName);
    }

    public static int getObjectState(TAS_OBJECT object) {
        if (!atasImpl.isInitialized()) {
            return -7;
        } else {
            long objectHandle = object == null ? 0L : object.getHandle();
            return NativeTas.e(objectHandle);
        }
    }

    public static int getObjectStatus(TAS_OBJECT_REF objectRef) {
        return !atasImpl.isInitialized() ? -7 : NativeTas.k(objectRef.getHandle());
    }

    public static int finishObject(TAS_OBJECT object) {
        return !atasImpl.isInitialized() ? -7 : NativeTas.w(object.getHandle());
    }
}
