/*
 * Two category layout shapes, CIRCLE and SQUARE. entries is built once from values(), so
 * getEntries returns the same list on each call.
 */
package app.quatenix.irangardiandroid.adapters;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttractionCatsViewShape {
    CIRCLE,
    SQUARE
    ;

    private AttractionCatsViewShape() {
    }

    private static final EnumEntries<AttractionCatsViewShape> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AttractionCatsViewShape> getEntries() {
        return entries;
    }
}
