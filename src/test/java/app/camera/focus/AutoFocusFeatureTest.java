/*
 * Checks which autofocus mode AutoFocusFeature writes into a capture request. The inputs are the
 * lens's minimum focus distance, the AF modes the camera lists, the constructor flag and the
 * feature's focus mode. Each case builds characteristics under Robolectric, applies the feature to
 * an empty request and reads CONTROL_AF_MODE back.
 */
package app.camera.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraMetadataNative;

import common.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class AutoFocusFeatureTest {
    /**
     * CameraMetadata AF mode values: 0 off, 1 auto, 3 continuous video, 4 continuous picture.
     */
    private static final int[] MODES = {0, 1, 3, 4};

    /** The AF mode a fresh request holds after apply; null when left unset. */
    private static Integer afMode(float minFocus, int[] modes, boolean continuous, int focusMode) {
        CameraCharacteristics lens = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(lens).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, minFocus);
        shadowOf(lens).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, modes);
        AutoFocusFeature feature = new AutoFocusFeature(new CameraInfo(lens), continuous);
        feature.focusMode = focusMode;
        CaptureRequest.Builder request =
                new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
        feature.apply(request);
        return request.get(CaptureRequest.CONTROL_AF_MODE);
    }

    @Test
    public void focusModePicksContinuousOrAuto() {
        // Focus mode 1 picks a continuous mode, picture or video by the constructor flag. Mode 2
        // gives plain AUTO even with the flag set, and the unknown mode 3 leaves the key unset.
        assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE),
                afMode(0.1f, MODES, false, 1));
        assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO),
                afMode(0.1f, MODES, true, 1));
        assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_AUTO),
                afMode(0.1f, MODES, true, 2));
        assertNull(afMode(0.1f, MODES, false, 3));
    }

    @Test
    public void requestLeftAloneWithoutUsableAutofocus() {
        // A fixed-focus lens (minimum distance 0), a camera listing only AF off, or one listing no
        // modes all leave the request untouched.
        assertNull(afMode(0f, MODES, false, 1));
        assertNull(afMode(0.1f, new int[]{0}, false, 1));
        assertNull(afMode(0.1f, new int[0], false, 1));
    }
}
