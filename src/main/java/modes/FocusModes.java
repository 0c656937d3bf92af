package modes;

/** Focus modes as the app numbers them: 1 is auto (the default), 2 is locked. */
public final class FocusModes {
    private FocusModes() {
    }

    /** Auto gives 0, locked gives 1, anything else -1. */
    public static int toIndex(int mode) {
        return mode == 1 ? 0 : mode == 2 ? 1 : -1;
    }
}
