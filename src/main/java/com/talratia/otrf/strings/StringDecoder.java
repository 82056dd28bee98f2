package com.talratia.otrf.strings;

/**
 * Decoder of the SDK's encoded strings. The encoding is not part of this source, so nothing is
 * decoded: it always answers null and MessageKey keeps the raw text.
 */
final class StringDecoder {
    static String decode(String rawText) {
        return null;
    }
}
