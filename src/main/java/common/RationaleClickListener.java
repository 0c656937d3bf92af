/*
 * Turns a button click on a permission rationale dialog into a permission request or a denial
 * report, taking the request code and permissions from the dialog's arguments.
 */
package common;

import android.app.Fragment;
import android.content.DialogInterface;

import app.permission.dialog.DialogArguments;

import callbacks.PermissionRationaleListener;

/**
 * Click listener of both rationale dialog buttons. Positive asks the fragment's host (its parent
 * fragment, else its activity) for the permissions; negative only reports the denial.
 */
public final class RationaleClickListener implements DialogInterface.OnClickListener {
    private final Fragment fragment;
    private final DialogArguments arguments;
    private final PermissionRationaleListener listener;

    public RationaleClickListener(Fragment fragment, DialogArguments arguments,
            PermissionRationaleListener listener) {
        this.fragment = fragment;
        this.arguments = arguments;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read once, so the request and the listener report carry the same code.
        int requestCode = arguments.requestCode;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Fragment parent = fragment.getParentFragment();
            // A dialog nested in a fragment requests through that parent, so the parent fragment's
            // onRequestPermissionsResult receives the answer.
            if (parent != null) {
                parent.requestPermissions(arguments.permissions, requestCode);
            } else {
                fragment.getActivity().requestPermissions(arguments.permissions, requestCode);
            }
            // The listener is told only after the request is issued; without a listener the
            // request still happens.
            if (listener != null) {
                listener.onRationaleAccepted(requestCode);
            }
        } else if (listener != null) {
            listener.onRationaleDenied(requestCode);
        }
    }
}
