package androidx.wear.complications.datasource;

public final class R {
    private R() {
    }
}
