/*
 * Holds four shared China-locale date formats, with and without the day, and a check for whether
 * the current month is a summer month.
 */
package app.util.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class CalendarUtil {
    private static final SimpleDateFormat patternCN = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.CHINA);
    private static final SimpleDateFormat patternAPI = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat patternCNWithoutDay = new SimpleDateFormat("yyyy\u5e74MM\u6708", Locale.CHINA);
    /**
     * Produces six digits: the four-digit year followed by the two-digit month.
     */
    private static final SimpleDateFormat patternAPIWithoutDay = new SimpleDateFormat("yyyyMM", Locale.CHINA);

    public static boolean isSummerMonth() {
        // Calendar months count from 0. In August MONTH is 7, which is at least JULY (6) and below
        // SEPTEMBER (8), so the method returns true.
        Calendar c = Calendar.getInstance();
        // Only July and August pass. The check uses the default time zone and locale.
        return c.get(Calendar.MONTH) >= Calendar.JULY && c.get(Calendar.MONTH) < Calendar.SEPTEMBER;
    }
}
