package miveren.hlibs.android.helper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date labels. */
public class DateFormater {
    /** Short Vietnamese date: weekday (CN for Sunday, T2 to T7 for Monday to Saturday), day/month, as "T5, 17/12". */
    public static String getDateShortVi(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        String day = weekday == Calendar.SUNDAY ? "CN" : "T" + weekday;
        return String.format(Locale.ROOT, "%s, %02d/%02d", day,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1);
    }
}
