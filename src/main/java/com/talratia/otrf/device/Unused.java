/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.talratia.otrf.device;

public final class Unused {
}
