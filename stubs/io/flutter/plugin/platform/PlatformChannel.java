// Stand-in for Flutter's platform channel: a is the method channel "flutter/platform" calls go on.
package io.flutter.plugin.platform;

import io.flutter.plugin.common.MethodChannel;

public class PlatformChannel {
    public final MethodChannel a;

    public PlatformChannel(MethodChannel a) {
        this.a = a;
    }
}
