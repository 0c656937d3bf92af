/*
 * Robolectric tests for three small helpers. Rebasing a theme must leave its attributes
 * resolvable, a RuntimeIntValue annotation must be readable at run time, and DialogArguments must
 * read its fields from a Bundle, with defaults for keys that are absent.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.os.Bundle;

import app.permission.dialog.DialogArguments;
import app.permission.dialog.RuntimeIntValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    /**
     * Marked exists only so the reflection test has a class to read the annotation from, and 42 is
     * the value that test expects back.
     */
    @RuntimeIntValue(42)
    static class Marked {
    }

    @Test
    public void rebaseThemeKeepsTheThemeUsable() {
        Resources.Theme theme = RuntimeEnvironment.getApplication().getResources().newTheme();
        theme.applyStyle(android.R.style.Theme_DeviceDefault, true);
        ThemeUtils.rebaseTheme(theme);
        android.util.TypedValue value = new android.util.TypedValue();
        // The theme was built from the device default style, so colorBackground resolves before
        // the rebase, and this checks that rebaseTheme leaves it resolvable.
        assertEquals(true, theme.resolveAttribute(android.R.attr.colorBackground, value, true));
    }

    @Test
    public void runtimeIntValueIsReadByReflection() {
        assertEquals(42, Marked.class.getAnnotation(RuntimeIntValue.class).value());
    }

    @Test
    public void dialogArgumentsFromBundleWithDefaults() {
        Bundle bundle = new Bundle();
        bundle.putString("rationaleMsg", "why");
        bundle.putInt("theme", 3);
        bundle.putStringArray("permissions", new String[]{"p"});
        DialogArguments args = new DialogArguments(bundle);
        assertEquals("why", args.rationaleMessage);
        assertEquals(3, args.theme);
        assertArrayEquals(new String[]{"p"}, args.permissions);
        // Keys never put in the bundle are expected to read as null for the positive button text,
        // and as 0 for the request code even on an empty bundle.
        assertNull(args.positiveButton);
        assertEquals(0, new DialogArguments(new Bundle()).requestCode);
    }
}
