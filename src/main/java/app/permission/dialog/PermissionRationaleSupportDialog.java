/*
 * Builds the same rationale dialog as PermissionRationaleDialog, but on SupportDialogFragment with
 * a ConfigBuilderFactory in place of the framework AlertDialog.Builder. onAttach resolves the
 * listener and onDetach clears it. onCreateDialog reads DialogArguments from this.arguments. It
 * then fills the factory's params with both button texts, one shared click listener and the
 * message.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.content.Context;

import callbacks.PermissionRationaleListener;

import common.RationaleClickListener;

import dialogs.ConfigBuilder;
import dialogs.ConfigBuilderFactory;
import dialogs.SupportDialogFragment;

public class PermissionRationaleSupportDialog extends SupportDialogFragment {
    public PermissionRationaleListener listener;

    public PermissionRationaleSupportDialog() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is tried first, and a context that also implements the interface
        // then overwrites it.
        if (this.parentFragment != null && this.parentFragment instanceof PermissionRationaleListener) {
            this.listener = (PermissionRationaleListener) this.parentFragment;
        }

        if (context instanceof PermissionRationaleListener) {
            this.listener = (PermissionRationaleListener) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final Dialog onCreateDialog() {
        // Non-cancelable is set in three places: on the fragment, on any dialog already held, and
        // on the new params.
        this.cancelable = false;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        DialogArguments args = new DialogArguments(this.arguments);
        // The click listener receives the field's current value, possibly null.
        RationaleClickListener clickListener = new RationaleClickListener(this, args, this.listener);
        // A theme of 0, which is also what a missing key reads as, or below uses the factory's
        // default constructor.
        ConfigBuilderFactory factory = (args.theme > 0)
                ? new ConfigBuilderFactory(this.requireContext(), args.theme)
                : new ConfigBuilderFactory(this.requireContext());
        ConfigBuilder params = factory.params;
        params.cancelable = false;
        params.positiveButtonText = args.positiveButton;
        params.positiveButtonListener = clickListener;
        params.negativeButtonText = args.negativeButton;
        params.negativeButtonListener = clickListener;
        params.message = args.rationaleMessage;
        return factory.create();
    }
}
