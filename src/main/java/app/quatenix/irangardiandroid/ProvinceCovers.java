package app.quatenix.irangardiandroid;

import K4.f_2;

import L4.w_2;

import java.util.Map;

/**
 * Bundled cover drawables keyed by province id.
 */
public final class ProvinceCovers {
    public static final ProvinceCovers INSTANCE = new ProvinceCovers();

    private ProvinceCovers() {}

    /**
     * Only these nine province ids have bundled covers. A lookup for any other id finds no entry
     * and returns null. A map keeps one value per key, so a repeated id would keep just one
     * drawable.
     */
    private static final Map<Integer, Integer> local = w_2.u(new f_2[] {
            new f_2(29, AppResources.drawable.province_cover_hormozgan),
            new f_2(21, AppResources.drawable.province_cover_kerman),
            new f_2(27, AppResources.drawable.province_cover_mazandaran),
            new f_2(16, AppResources.drawable.province_cover_sistan),
            new f_2(25, AppResources.drawable.province_cover_gilan),
            new f_2(7, AppResources.drawable.province_cover_bushehr),
            new f_2(10, AppResources.drawable.province_cover_khorasan_jonobi),
            new f_2(31, AppResources.drawable.province_cover_yazd),
            new f_2(13, AppResources.drawable.province_cover_khozestan)});

    /** Provinces that have bundled artwork, mapped to their drawable. */
    public final Map<Integer, Integer> getLocal() {
        return local;
    }
}
