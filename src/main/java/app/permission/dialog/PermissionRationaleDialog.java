/*
 * Shows a non-cancelable rationale dialog for a permission request, built on the framework
 * DialogFragment. onAttach finds a PermissionRationaleListener. onCreateDialog reads the text,
 * theme and permissions from the fragment arguments and wires both buttons to one
 * RationaleClickListener. onDetach drops the listener, and stateSaved records that
 * onSaveInstanceState has run.
 */
package app.permission.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import callbacks.PermissionRationaleListener;

import common.RationaleClickListener;

public final class PermissionRationaleDialog extends DialogFragment {
    public PermissionRationaleListener listener;
    public boolean stateSaved;

    public PermissionRationaleDialog() {
        stateSaved = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PermissionRationaleListener) {
                this.listener = (PermissionRationaleListener) getParentFragment();
            }
        }

        // This check runs after the parent-fragment check, so a listening host context replaces a
        // listening parent.
        if (context instanceof PermissionRationaleListener) {
            this.listener = (PermissionRationaleListener) context;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Cancelable is turned off on both the fragment and the builder, so the dialog can only be
        // closed through one of its buttons.
        setCancelable(false);
        DialogArguments arguments = new DialogArguments(getArguments());
        // The listener is passed as it stands now, so a later onAttach or onDetach that reassigns
        // the field does not reach this click handler.
        RationaleClickListener clickListener = new RationaleClickListener(this, arguments, listener);
        AlertDialog.Builder builder = (arguments.theme > 0)
                ? new AlertDialog.Builder(getActivity(), arguments.theme)
                : new AlertDialog.Builder(getActivity());
        return builder.setCancelable(false)
                .setPositiveButton(arguments.positiveButton, clickListener)
                .setNegativeButton(arguments.negativeButton, clickListener)
                .setMessage(arguments.rationaleMessage)
                .create();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Set before the superclass call and never cleared here, so it stays true after the first
        // save.
        stateSaved = true;
        super.onSaveInstanceState(bundle);
    }
}
