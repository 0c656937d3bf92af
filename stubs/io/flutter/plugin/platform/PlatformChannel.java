// Stand-in for Flutter's platform channel: channel is the method channel "flutter/platform" calls
// go on.
package io.flutter.plugin.platform;

import io.flutter.plugin.common.MethodChannel;

public class PlatformChannel {
    public final MethodChannel channel;

    public PlatformChannel(MethodChannel channel) {
        this.channel = channel;
    }
}
