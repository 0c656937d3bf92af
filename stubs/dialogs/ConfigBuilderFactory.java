// Stand-in for the support library's alert dialog builder: create() builds the framework's
// AlertDialog from params.
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class ConfigBuilderFactory {
    public final ConfigBuilder params;
    private final int theme;

    public ConfigBuilderFactory(Context context) {
        this(context, 0);
    }

    /** A theme of 0 takes the context's default alert dialog theme. */
    public ConfigBuilderFactory(Context context, int theme) {
        this.params = new ConfigBuilder(context);
        this.theme = theme;
    }

    public Dialog create() {
        return new AlertDialog.Builder(params.context, theme)
                .setCancelable(params.cancelable)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setMessage(params.message)
                .create();
    }
}
