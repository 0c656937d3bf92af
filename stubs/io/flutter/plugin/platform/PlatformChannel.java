// Stand-in for Flutter's platform channel: a is the method channel "flutter/platform" calls go on.
package io.flutter.plugin.platform;

import o2.p_2;

public class PlatformChannel {
    public final p_2 a;

    public PlatformChannel(p_2 a) {
        this.a = a;
    }
}
