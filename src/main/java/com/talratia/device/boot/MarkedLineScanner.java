/*
 * Keeps the last five lines read from a reader in a ring and hands lines to a subclass once a line
 * contains the marker after its first character. consumeLines feeds each line to pushLine, which
 * stores it, opens a match when the marker appears, and keeps calling matchLine with a running
 * count until it returns false. The static helpers split a line into numbered fields for
 * subclasses that parse matched lines.
 */
package com.talratia.device.boot;

import com.talratia.device.Logger2;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class MarkedLineScanner {
    private final int CAPACITY = 5;

    protected String[] lines = new String[CAPACITY];
    /**
     * -1 means empty; the first push moves it to slot 0, and after slot 4 it wraps back to 0.
     */
    protected int index = -1;
    protected String marker;
    private Boolean matching = false;
    private int matchCount = -1;

    private void addLine(String line) {
        if (++index == CAPACITY) {
            index = 0;
        }
        lines[index] = line;
    }

    /**
     * Field 2 of "cpu = 12, x" is "12", giving 12; a missing or non-numeric field is logged and
     * yields 0 instead of throwing.
     */
    public static int parseSecondField(String line) throws NumberFormatException {
        int entry;
        try {
            entry = Integer.parseInt(fieldAt(line, 2));
        } catch (NumberFormatException nfe) {
            Logger2.v(nfe.getMessage());
            entry = 0;
        }
        return entry;
    }

    private String currentLine() {
        return lines[index];
    }

    public static String fieldAt(String line, int fieldNumber) {
        int retVal = -1;
        // Runs of '=', ',', space or '/' count as one separator, and fields number from 1; a
        // number outside the range gives an empty string.
        String[] fieldList = line.trim().split("[=, /]+");
        if (fieldNumber > 0 && fieldNumber <= fieldList.length) {
            retVal = fieldNumber - 1;
            return fieldList[retVal];
        }
        return "";
    }

    public final void consumeLines(BufferedReader reader) throws IOException {
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                pushLine(line);
            }
        } catch (IOException ioException) {
            throw new IOException(ioException.getMessage());
        }
    }

    // Steps back four slots in the ring buffer
    protected final String previousLine() {
        // Four backward steps in a five-slot ring land on the slot just after index, the oldest
        // kept line; e.g. index 1 gives slot 2, which is still null before five lines have been
        // pushed.
        int count = CAPACITY - 1;
        int prevIdx = index;
        while (count > 0) {
            if (--prevIdx == -1) {
                prevIdx = CAPACITY - 1;
            }
            --count;
        }
        return lines[prevIdx];
    }

    protected abstract boolean matchLine(int count, String line);

    private void processCurrent() {
        if (!matching) {
            matchCount = -1;
            if (lines[index].indexOf(marker) > 0) {
                matching = true;
            }
        }
        if (matching) {
            matching = matchLine(++matchCount, lines[index]);
        }
    }

    private void pushLine(String line) {
        if (++index == CAPACITY) {
            index = 0;
        }
        lines[index] = line;
        if (!matching) {
            matchCount = -1;
            if (lines[index].indexOf(marker) > 0) {
                matching = true;
            }
        }
        // matchCount restarts at -1 while no match is active, so the marker line is passed with
        // count 0; a false return ends the match, and the next line is checked for the marker
        // again.
        if (matching) {
            matching = matchLine(++matchCount, lines[index]);
        }
    }
}
