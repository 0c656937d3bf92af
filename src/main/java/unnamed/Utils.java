/*
 * Holds static helpers of several kinds: code-to-name and name-to-code mappers, small string
 * builders, a shared-preference writer, cast guards that throw ClassCastException, and log
 * helpers. The log helpers assemble a message and hand it, with a tag, to one of several logging
 * classes. The mappers use 1-based codes: an unknown name throws IllegalArgumentException, and an
 * unknown code in a flag mapper throws NullPointerException. Helpers that take a StringBuilder
 * append to the caller's builder, so its contents change.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.jiguang.commons.a.ee;
import cn.jpush.android.helper.Logger;

import support.CastTarget;

public abstract class Utils {
    /**
     * Codes 1, 2 and 3 map to SUSPEND, DROP_OLDEST and DROP_LATEST, and any other code returns the
     * four-letter string "null", not a null reference.
     */
    public static String overflowName(int code) {
        if (code == 1) {
            return "SUSPEND";
        }
        if (code == 2) {
            return "DROP_OLDEST";
        }
        if (code != 3) {
            return "null";
        }
        return "DROP_LATEST";
    }

    /**
     * Matching is case-sensitive: "opaque" gives 1 and "transparent" gives 2, but "Opaque" throws
     * IllegalArgumentException, and null throws NullPointerException first.
     */
    public static int parseBackgroundMode(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("opaque")) {
            return 1;
        }
        if (name.equals("transparent")) {
            return 2;
        }
        throw new IllegalArgumentException(
                "No enum constant io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode."
                        .concat(name));
    }

    /**
     * Returns 1, 2 or 3 for surface, texture or image, and the error text names the matching
     * Flutter enum.
     */
    public static int parseRenderMode(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("surface")) {
            return 1;
        }
        if (name.equals("texture")) {
            return 2;
        }
        if (name.equals("image")) {
            return 3;
        }
        throw new IllegalArgumentException(
                "No enum constant io.flutter.embedding.android.RenderMode.".concat(name));
    }

    public static int parseTransparencyMode(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("opaque")) {
            return 1;
        }
        if (name.equals("transparent")) {
            return 2;
        }
        throw new IllegalArgumentException(
                "No enum constant io.flutter.embedding.android.TransparencyMode."
                        .concat(name));
    }

    /**
     * Returns code minus one for codes 1 to 5, so 3 gives 2L. For anything else, including 0,
     * throw null raises NullPointerException.
     */
    public static long mapFlagsFive(int code) {
        if (code == 1) {
            return 0L;
        }
        if (code == 2) {
            return 1L;
        }
        if (code == 3) {
            return 2L;
        }
        if (code == 4) {
            return 3L;
        }
        if (code != 5) {
            throw null;
        }
        return 4L;
    }

    /**
     * Applies the same shift to codes 1 to 3 only, so a code of 4 already throws
     * NullPointerException.
     */
    public static long mapFlagsThree(int code) {
        if (code == 1) {
            return 0L;
        }
        if (code == 2) {
            return 1L;
        }
        if (code == 3) {
            return 2L;
        }
        throw null;
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatWithTwoInts(String prefix, int first, String mid, int second) {
        return new StringBuilder(prefix).append(first).append(mid).append(second).toString();
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole text, including anything it held
     * before: a builder holding "x=", with 5 and ';', gives "x=5;".
     */
    public static String appendIntChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Starts from an empty builder, so a null a is appended as "null" instead of failing the way
     * the StringBuilder(a) constructor does in newBuilderTriple.
     */
    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * apply commits the value to memory at once and writes it to disk in the background, without
     * reporting any failure.
     */
    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Passes only for null, and any non-null object throws ClassCastException.
     */
    public static void requireNullCast(Object obj) {
        if (obj != null)
            throw new ClassCastException();
    }

    public static void logDebug(String prefix, String msg, String tag) {
        Logger.d(tag, new StringBuilder(prefix).append(msg).toString());
    }

    /**
     * Helpers of this shape append the throwable's toString, which includes its class name, while
     * the helpers that take a builder append only getMessage.
     */
    public static void logErrorWithThrowable(String msg, Throwable throwable, String tag) {
        cn.jiguang.w.f_2.l(tag, new StringBuilder(msg).append(throwable).toString());
    }

    public static void logWarnWithFlag(String msg, boolean flag, String tag) {
        cn.jiguang.w.f_2.c(tag, new StringBuilder(msg).append(flag).toString());
    }

    /**
     * getMessage may return null, which StringBuilder appends as "null", and the builder keeps the
     * appended text after the call.
     */
    public static void logInfoWithThrowable(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        cn.jiguang.w.f_2.i(tag, builder.toString());
    }

    /**
     * The text comes from throwable, while cause is passed on as a separate argument, and the two
     * need not be the same object.
     */
    public static void logErrorDetailed(Throwable throwable, StringBuilder builder, String tag,
            Throwable cause) {
        builder.append(throwable.getMessage());
        ee.b(tag, builder.toString(), cause);
    }

    public static void requireNullCastI(CastTarget obj) {
        if (obj != null)
            throw new ClassCastException();
    }

    /**
     * Unlike concatStrings, a null a gives a string starting with "null" instead of a
     * NullPointerException from the StringBuilder constructor.
     */
    public static String concatPlain(String a, String b) {
        return a + b;
    }

    public static void throwCast(Object obj) {
        throw new ClassCastException();
    }

    public static void logInfoThrowable(String msg, Throwable throwable, String tag) {
        cn.jiguang.w.f_2.i(tag, new StringBuilder(msg).append(throwable).toString());
    }

    public static void logErrorSimple(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        ee.e(tag, builder.toString());
    }

    public static void logWarnThrowable(String msg, Throwable throwable, String tag) {
        Logger.w(tag, new StringBuilder(msg).append(throwable).toString());
    }

    public static void logDebugSimple(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        ee.d(tag, builder.toString());
    }

    public static void logDebugThrowable(String msg, Throwable throwable, String tag) {
        Logger.d(tag, new StringBuilder(msg).append(throwable).toString());
    }

    public static void logWarnSimple(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Logger.ww(tag, builder.toString());
    }

    public static void logCommonDebug(String msg, Throwable throwable, String tag) {
        com.xiaomi.channel.commonutils.logger.c_2.c(tag, new StringBuilder(msg).append(throwable).toString());
    }

    public static void logWarnPlain(Throwable throwable, StringBuilder builder, String tag) {
        builder.append(throwable.getMessage());
        Logger.w(tag, builder.toString());
    }
}
