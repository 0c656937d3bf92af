// Stand-in for Flutter's platform plugin: b is its platform channel.
package io.flutter.plugin.platform;

public class f_2 {
    public final PlatformChannel b;

    public f_2(PlatformChannel b) {
        this.b = b;
    }
}
