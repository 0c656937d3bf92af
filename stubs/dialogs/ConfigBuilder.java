// Stand-in for the support library's alert dialog parameters, filled in before create().
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

public class ConfigBuilder {
    public final Context context;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence message;

    public ConfigBuilder(Context context) {
        this.context = context;
    }
}
