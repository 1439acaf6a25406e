package androidx.wear.core;

public final class R {
    private R() {
    }
}
