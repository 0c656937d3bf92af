package callbacks;

/**
 * Told which button of a permission rationale dialog was pressed.
 */
public interface PermissionRationaleListener {
    void onRationaleAccepted(int requestCode);

    void onRationaleDenied(int requestCode);
}
