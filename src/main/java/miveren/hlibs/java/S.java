package miveren.hlibs.java;

import java.util.Locale;
import java.util.regex.Pattern;

/** String helpers. */
public class S {
    /** Groups thousands: 1234567 becomes "1,234,567". */
    public static String nice(long value) {
        return String.format(Locale.US, "%,d", value);
    }

    /** Splits on the literal separator into at most limit parts; the last part keeps the rest. */
    public static String[] split(String text, String separator, int limit) {
        return text.split(Pattern.quote(separator), limit);
    }

    /** The text between the first x and the next y after it, or "" when either is missing. */
    public static String fromXtoY(String text, String x, String y) {
        int start = text.indexOf(x);
        if (start == -1) {
            return "";
        }
        start += x.length();
        int end = text.indexOf(y, start);
        return end == -1 ? "" : text.substring(start, end);
    }
}
