package features;

import java.util.HashMap;
import java.util.Map;

/** The features of one camera, by name. */
public final class CameraFeatures {
    public final Map<String, Object> a = new HashMap<>();

    /** The exposure point feature. */
    public CameraFeature b() {
        return (CameraFeature) a.get("EXPOSURE_POINT");
    }

    /** The focus point feature. */
    public CameraFeature c() {
        return (CameraFeature) a.get("FOCUS_POINT");
    }
}
