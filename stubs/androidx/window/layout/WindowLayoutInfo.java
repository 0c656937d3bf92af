// Stand-in for the window library's window layout info; the code only hands it on.
package androidx.window.layout;

public class WindowLayoutInfo {
}
