/*
 * Two blog layout shapes, SIMPLE and DETAILED, with an entries list built once that getEntries
 * returns on every call.
 */
package app.quatenix.irangardiandroid.adapters;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BlogViewShape {
    SIMPLE,
    DETAILED
    ;

    private BlogViewShape() {
    }

    private static final EnumEntries<BlogViewShape> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BlogViewShape> getEntries() {
        return entries;
    }
}
