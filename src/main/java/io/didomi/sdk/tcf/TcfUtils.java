/*
 * Static helpers shared by the TCF handlers. removeKeys deletes a group of SharedPreferences keys
 * in one batch, and toBitString renders a set of ids as a string of '1' and '0' characters.
 */
package io.didomi.sdk.tcf;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Utils for dealing with TCF data.
 */
public class TcfUtils {

    /**
     * Removes keys from SharedPreferences
     * @param sharedPreferences SharedPreferences
     * @param keys String[] keys to remove
     */
    public static void removeKeys(SharedPreferences sharedPreferences, String[] keys) {
        // Only keys that are present are collected, so on already-cleared preferences no editor is
        // opened and nothing is written.
        final List<String> keysToRemove = new ArrayList<>();
        for (String key : keys) {
            if (sharedPreferences.contains(key)) {
                keysToRemove.add(key);
            }
        }

        if (keysToRemove.size() > 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (String key : keysToRemove) {
                editor.remove(key);
            }
            // apply commits all the removals together and writes them to disk asynchronously.
            editor.apply();
        }
    }

    /**
     * Character i is '1' when id i+1 is in the set. For example, consents {1,3} with bitAmount 4
     * give "1010". Ids of 0, negative ids and ids above bitAmount are ignored, and a bitAmount of
     * 0 gives an empty string.
     */
    protected static String toBitString(Set<Integer> consents, Integer bitAmount) {
        Boolean[] bitValues = new Boolean[bitAmount];

        for(int i = 0; i < bitAmount; i++) {
            int id = i + 1;
            if (consents.contains(id)) {
                bitValues[i] = true;
            } else {
                bitValues[i] = false;
            }
        }

        StringBuilder binary = new StringBuilder();
        for(int i = 0; i < bitValues.length; i++) {
            binary.append(bitValues[i] ? "1" : "0");
        }

        return binary.toString();
    }


}
