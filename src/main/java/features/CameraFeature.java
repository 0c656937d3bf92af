package features;

import android.hardware.camera2.CaptureRequest;

import common.CameraInfo;

/** One camera setting, written into each capture request. */
public abstract class CameraFeature {
    public final CameraInfo camera;

    public CameraFeature(CameraInfo camera) {
        this.camera = camera;
    }

    public abstract void apply(CaptureRequest.Builder builder);
}
