package miveren.hlibs.android.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Message dialogs. */
public class InputDialog {
    /** Shows the title and message with an OK button that closes the dialog. */
    public static AlertDialog Show(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
