// Stand-in for the profile installer's delayed install step. No profile can be compiled here,
// so running the step leaves the marker file "profileinstaller.<step>" in the app's files dir.
package w0;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class f_2 implements Runnable {
    private final Context context;
    private final int step;

    public f_2(Context context, int step) {
        this.context = context;
        this.step = step;
    }

    @Override
    public void run() {
        try {
            new File(context.getFilesDir(), "profileinstaller." + step).createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
