// Stands in for PersianDateFormat of the PersianDate library (saman.zamani.persiandate), which no
// registry here serves: only the member the app calls, written from its callers.
package saman.zamani.persiandate;

/** Formats a PersianDate by a pattern: "d" is the day of the month, "Y" the four-digit year. */
public class PersianDateFormat {
    public static String format(PersianDate date, String pattern) {
        StringBuilder out = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch == 'd') out.append(date.getShDay());
            else if (ch == 'Y') out.append(String.format(java.util.Locale.US, "%04d", date.getShYear()));
            else out.append(ch);
        }
        return out.toString();
    }
}
