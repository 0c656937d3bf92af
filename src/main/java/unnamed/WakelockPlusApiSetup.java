/*
 * Registers the two wakelock message channels, toggle and isEnabled, on a MessageBus. Both
 * channels use the codec held in messageCodec, which is built lazily from ConfigSupplier(0) on
 * first use. When a handler is given, each channel gets a WakelockMessageHandler wrapping it,
 * tagged 0 for toggle and 1 for isEnabled. Passing a null handler sets a null message handler on
 * both channels instead.
 */
package unnamed;

import channels.MessageChannel;

import lazy.LazyValue;

import messaging.Codec;
import messaging.MessageBus;

import support.NullSafe;

public final class WakelockPlusApiSetup {
    public static final WakelockPlusApiSetup INSTANCE = new WakelockPlusApiSetup();
    public static final LazyValue messageCodec = NullSafe.lazy(new ConfigSupplier(0));

    public static void setUp(
            WakelockPlusApiSetup obj,
            MessageBus binaryMessenger,
            WakelockHandler wakelockHandler) {
        // Calling getClass on obj throws NullPointerException when obj is null, so a null receiver
        // fails before any channel is created.
        obj.getClass();
        String channelSuffix = "";
        if ("".length() > 0) {
            channelSuffix = ".".concat("");
        }

        String toggleChannelName = Utils.concatStrings(
                "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle",
                channelSuffix);
        MessageChannel toggleChannel = new MessageChannel(
                binaryMessenger, toggleChannelName, (Codec) messageCodec.getValue(), null);
        if (wakelockHandler != null) {
            toggleChannel.setMessageHandler(new WakelockMessageHandler(
                    wakelockHandler,
                    0));
        } else {
            toggleChannel.setMessageHandler(null);
        }
        MessageChannel isEnabledChannel = new MessageChannel(
                binaryMessenger,
                Utils.concatStrings("dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled",
                        channelSuffix),
                (Codec) messageCodec.getValue(),
                null);
        if (wakelockHandler != null) {
            isEnabledChannel.setMessageHandler(new WakelockMessageHandler(
                    wakelockHandler,
                    1));
        } else {
            isEnabledChannel.setMessageHandler(null);
        }
    }
}
