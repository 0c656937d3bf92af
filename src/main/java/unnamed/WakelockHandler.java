package unnamed;

/**
 * The wakelock API that WakelockPlusApiSetup binds to its channels.
 */
public interface WakelockHandler {
    void toggle(ToggleMessage message);

    IsEnabledMessage isEnabled();
}
