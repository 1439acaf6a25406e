package miveren.hlibs.android;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Context helpers. */
public class HContext {
    /** The drawable of the resource id, themed for the context. */
    public static Drawable DrawableCompat(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
