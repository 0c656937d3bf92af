// Stand-in for Flutter's platform plugin: platformChannel is the channel it reports on.
package io.flutter.plugin.platform;

public class PlatformPlugin {
    /** Hears the window's system UI visibility changes for plugin. */
    public static class SystemUiVisibilityListener {
        public final PlatformPlugin plugin;

        public SystemUiVisibilityListener(PlatformPlugin plugin) {
            this.plugin = plugin;
        }
    }

    public final PlatformChannel platformChannel;

    public PlatformPlugin(PlatformChannel platformChannel) {
        this.platformChannel = platformChannel;
    }
}
