package androidx.wear.complications;

public final class R {
    private R() {
    }

    public static final class plurals {
        private plurals() {
        }

        public static int time_difference_short_days = 2131820545;
        public static int time_difference_short_hours = 2131820546;
        public static int time_difference_short_minutes = 2131820547;
        public static int time_difference_words_days = 2131820548;
        public static int time_difference_words_hours = 2131820549;
        public static int time_difference_words_minutes = 2131820550;
    }

    public static final class string {
        private string() {
        }

        public static int time_difference_now = 2131951939;
        public static int time_difference_short_days_and_hours = 2131951940;
        public static int time_difference_short_hours_and_minutes = 2131951941;
    }
}
