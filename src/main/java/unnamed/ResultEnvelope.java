package unnamed;

import messaging.Codec;

/**
 * The codec of the wakelock channels. Variant 0 is the one they carry; ConfigSupplier gives
 * variant 1 to any other caller.
 */
public final class ResultEnvelope implements Codec {
    public final int variant;

    public ResultEnvelope(int variant) {
        this.variant = variant;
    }
}
