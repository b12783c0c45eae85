/*
 * Fixed lookup from province id to a bundled cover drawable resource id, built once when the class
 * loads. A caller looking up an id not in the table gets null from Map.get, so callers need
 * another cover for those provinces.
 */
package app.quatenix.irangardiandroid;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Bundled cover drawables keyed by province id.
 */
public final class ProvinceCovers {
    /**
     * The instance is a singleton, but the map is static, so getLocal returns the same map
     * whichever way it is reached.
     */
    public static final ProvinceCovers INSTANCE = new ProvinceCovers();

    private ProvinceCovers() {}

    /**
     * Nine provinces have entries. Kotlin's mapOf keeps the pairs in order, and if a key were
     * repeated the later drawable would replace the earlier one.
     */
    public static final Map<Integer, Integer> local = MapsKt.mapOf(new Pair[] {
            new Pair<>(29, AppResources.drawable.province_cover_hormozgan),
            new Pair<>(21, AppResources.drawable.province_cover_kerman),
            new Pair<>(27, AppResources.drawable.province_cover_mazandaran),
            new Pair<>(16, AppResources.drawable.province_cover_sistan),
            new Pair<>(25, AppResources.drawable.province_cover_gilan),
            new Pair<>(7, AppResources.drawable.province_cover_bushehr),
            new Pair<>(10, AppResources.drawable.province_cover_khorasan_jonobi),
            new Pair<>(31, AppResources.drawable.province_cover_yazd),
            new Pair<>(13, AppResources.drawable.province_cover_khozestan)});

    /** Provinces that have bundled artwork, mapped to their drawable. */
    public final Map<Integer, Integer> getLocal() {
        return local;
    }
}
