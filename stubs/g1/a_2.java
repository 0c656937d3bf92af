// Stand-in for the camera plugin's event reply callback: it logs how Dart answered.
package g1;

import android.util.Log;

public class a_2 {
    /** The event reached Dart. */
    public void a() {
        Log.d("CameraEvents", "delivered");
    }

    /** Dart answered with an error, or nobody listened. */
    public void b(String code, String message, Object details) {
        Log.e("CameraEvents", code + ": " + message);
    }
}
