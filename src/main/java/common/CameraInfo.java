package common;

import android.hardware.camera2.CameraCharacteristics;

/** The camera a feature works on, as the system describes it. */
public class CameraInfo {
    public final CameraCharacteristics characteristics;

    public CameraInfo(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
