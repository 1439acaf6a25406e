package androidx.wear.complications.datasource.ktx;

public final class R {
    private R() {
    }
}
