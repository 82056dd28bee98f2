package com.talratia.otrf.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hex text of bytes, whole-stream reads and class lookups.
 */
public final class HexCodec {
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return hex.toString().toUpperCase();
    }

    public static ByteArrayOutputStream readFully(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out;
    }

    /**
     * True when the class loads and initialises.
     */
    public static boolean isClassLoadable(String name) throws ClassNotFoundException {
        return Class.forName(name) != null;
    }

    /**
     * True when the class is found, without initialising it.
     */
    public static boolean isClassPresent(String name) throws ClassNotFoundException {
        return Class.forName(name, false, HexCodec.class.getClassLoader()) != null;
    }
}
