// Stand-in for Flutter's platform plugin listener: b is the plugin it reports to.
package io.flutter.plugin.platform;

public class e_2 {
    public final f_2 b;

    public e_2(f_2 b) {
        this.b = b;
    }
}
