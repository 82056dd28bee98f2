/*
 * Holds two tables with one slot per RestrictionType constant, mapping the constants at positions
 * 0, 1 and 2 to the numbers 1, 2 and 3. Both tables are filled identically when the class is
 * loaded.
 */
package io.didomi.sdk.restriction;

import com.iabtcf.v2.RestrictionType;

final public class RestrictionTypeSwitchMap {
    /**
     * Any slot past index 2 keeps Java's default of 0.
     */
    public static final int[] $SwitchMap$com$iabtcf$v2$RestrictionType = new int[RestrictionType.values().length];
    public static final int[] $SwitchMap$com$iabtcf$v2$RestrictionType$;

    static {
        $SwitchMap$com$iabtcf$v2$RestrictionType[0] = 1;
        $SwitchMap$com$iabtcf$v2$RestrictionType[1] = 2;
        $SwitchMap$com$iabtcf$v2$RestrictionType[2] = 3;
        $SwitchMap$com$iabtcf$v2$RestrictionType$ = new int[RestrictionType.values().length];
        $SwitchMap$com$iabtcf$v2$RestrictionType$[0] = 1;
        $SwitchMap$com$iabtcf$v2$RestrictionType$[1] = 2;
        $SwitchMap$com$iabtcf$v2$RestrictionType$[2] = 3;
    }
}
