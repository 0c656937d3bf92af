/*
 * Wraps Resources.Theme.rebase in a static call on the given theme.
 */
package app.tasks;

import android.content.res.Resources;

public abstract class ThemeUtils {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
