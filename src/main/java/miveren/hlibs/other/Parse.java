package miveren.hlibs.other;

/** Lenient number parsing. */
public class Parse {
    /** The int that the text holds, or 0 when it holds none. */
    public static int parseIntZero(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
