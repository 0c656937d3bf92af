/*
 * Sets the autofocus mode on a Camera2 capture request. apply first asks isAutoFocusSupported,
 * which reads the camera's characteristics to see that the lens can focus and offers some AF mode
 * other than OFF. If it can't, the builder is left untouched. Otherwise focusMode is mapped
 * through FocusModes.toIndex: index 0 picks a continuous mode, video or picture depending on the
 * continuous flag, and index 1 picks AUTO.
 */
package app.camera.focus;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import common.CameraInfo;

import features.CameraFeature;

import modes.FocusModes;

public final class AutoFocusFeature extends CameraFeature {
    public final boolean continuous;

    /**
     * Starts at 1 and is read on every apply call, so a change takes effect from the next request
     * built.
     */
    public int focusMode = 1;

    public AutoFocusFeature(CameraInfo cameraInfo, boolean continuous) {
        super(cameraInfo);
        this.continuous = continuous;
    }

    @Override
    public final void apply(CaptureRequest.Builder builder) {
        if (!isAutoFocusSupported()) return;

        // Indices other than 0 and 1 fall through without setting CONTROL_AF_MODE.
        switch (FocusModes.toIndex(focusMode)) {
            case 0:
                builder.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        continuous
                                ? CaptureRequest
                                        .CONTROL_AF_MODE_CONTINUOUS_VIDEO
                                : CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                break;
            case 1:
                builder.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CameraMetadata.CONTROL_AF_MODE_AUTO);
                break;
        }
    }

    public final boolean isAutoFocusSupported() {
        // Querying whether AF is supported
        int[] availableFocusModes = camera.characteristics
                .get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

        Float minFocusDistance = camera.characteristics
                .get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

        // A null or zero minimum focus distance marks a fixed-focus lens, so no AF mode is set for
        // it.
        boolean isFocusSupported = minFocusDistance != null && minFocusDistance != 0.0;

        // Example: modes [] or [OFF] give false, while [OFF, AUTO] gives true when the lens can
        // focus.
        return isFocusSupported
                && !(availableFocusModes.length == 0 ||
                (availableFocusModes.length == 1 &&
                        availableFocusModes[0] == CameraMetadata.CONTROL_AF_MODE_OFF));
    }
}
