/*
 * Unpacks the rationale dialog's settings from an argument Bundle once, into final fields that
 * both dialog classes read.
 */
package app.permission.dialog;

import android.os.Bundle;

public final class DialogArguments {
    public final String positiveButton;
    public final String negativeButton;
    public final String rationaleMessage;
    public final int theme;
    public final int requestCode;
    public final String[] permissions;

    public DialogArguments(Bundle bundle) {
        positiveButton = bundle.getString("positiveButton");
        negativeButton = bundle.getString("negativeButton");
        rationaleMessage = bundle.getString("rationaleMsg");
        // A missing int key reads as 0, which the dialogs treat as no explicit theme, and a
        // missing string key reads as null.
        theme = bundle.getInt("theme");
        requestCode = bundle.getInt("requestCode");
        permissions = bundle.getStringArray("permissions");
    }
}
