// Stand-in for the camera plugin's device orientation as sent to Dart.
package s2;

public enum i0_2 {
    PORTRAIT_UP, PORTRAIT_DOWN, LANDSCAPE_LEFT, LANDSCAPE_RIGHT
}
