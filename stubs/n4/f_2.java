// Stand-in for the printing plugin's print handler: c is the print job once one is started,
// and b hears how it ended.
package n4;

import android.print.PrintJob;

public class f_2 {
    /** Told the outcome: completed, and an error message or null. */
    public interface Listener {
        void a(f_2 handler, boolean completed, String error);
    }

    public PrintJob c;
    public final Listener b;

    public f_2(Listener b) {
        this.b = b;
    }
}
