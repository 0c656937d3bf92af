// Stand-in for the camera plugin's camera: a holds its features, h sends its events to Dart.
package s2;

import features.CameraFeatures;

public class i_2 {
    public final CameraFeatures a;
    public final u_2 h;

    public i_2(CameraFeatures a, u_2 h) {
        this.a = a;
        this.h = h;
    }
}
