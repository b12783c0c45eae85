package app.quatenix.irangardiandroid.adapters;

import R4.a_2;

import y5.l_2;

public enum AttractionCatsViewShape {
    CIRCLE,
    SQUARE
    ;

    private AttractionCatsViewShape() {
    }

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final a_2 entries = l_2.j(values());

    public static a_2 getEntries() {
        return entries;
    }
}
