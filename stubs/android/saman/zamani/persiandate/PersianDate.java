// Stands in for PersianDate of the PersianDate library (saman.zamani.persiandate), which no
// registry here serves: only the members the app calls, written from its callers.
package saman.zamani.persiandate;

import java.util.Calendar;

/** A day of the Solar Hijri (Jalali) calendar, set from a Gregorian date or epoch millis. */
public class PersianDate {
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Week days from Saturday, the first day of the Persian week. */
    private static final String[] DAY_NAMES = {"شنبه", "یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    /** Days from 1970-01-01 to 1 Farvardin of year 1 (21 March 622, proleptic Gregorian). */
    private static final long EPOCH = daysFromCivil(622, 3, 21);

    private int shYear, shMonth, shDay;
    /** 0 = Saturday … 6 = Friday. */
    private int dayOfWeek;

    /** Today, in the default time zone. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        initGrgDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Sets this date from a Gregorian year, month (1-12) and day. */
    public PersianDate initGrgDate(int year, int month, int day) {
        long days = daysFromCivil(year, month, day);
        // 1970-01-01 was a Thursday (5 counted from Saturday).
        dayOfWeek = (int) Math.floorMod(days + 5, 7L);
        long n = days - EPOCH;
        int y = (int) Math.floorDiv(n * 33, 12053L) + 1;
        while (yearStart(y) > n) y--;
        while (yearStart(y + 1) <= n) y++;
        int dayOfYear = (int) (n - yearStart(y));
        shYear = y;
        if (dayOfYear < 186) {
            shMonth = dayOfYear / 31 + 1;
            shDay = dayOfYear % 31 + 1;
        } else {
            shMonth = (dayOfYear - 186) / 30 + 7;
            shDay = (dayOfYear - 186) % 30 + 1;
        }
        return this;
    }

    public int getShYear() { return shYear; }

    public int getShMonth() { return shMonth; }

    public int getShDay() { return shDay; }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    public String dayName() {
        return DAY_NAMES[dayOfWeek];
    }

    /** Days from 1 Farvardin 1 to 1 Farvardin of year y; leap years follow the 33-year cycle. */
    private static long yearStart(int y) {
        return 365L * (y - 1) + Math.floorDiv(8L * (y - 1) + 29, 33L);
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date. */
    private static long daysFromCivil(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400L);
        long yoe = y - era * 400;
        long doy = (153L * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }
}
