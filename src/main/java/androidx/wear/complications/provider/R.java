package androidx.wear.complications.provider;

public final class R {
    private R() {
    }
}
