// Stand-in for the camera plugin's device orientation as the sensor reports it.
package n2;

public enum h_2 {
    PORTRAIT_UP, PORTRAIT_DOWN, LANDSCAPE_LEFT, LANDSCAPE_RIGHT
}
