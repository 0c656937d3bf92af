// Stand-in for the Kotlin string helper the code calls.
package i3;

public class b_2 {
    /** The string followed by the number. */
    public static String l(String text, int number) {
        return text + number;
    }
}
