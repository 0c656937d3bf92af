// Stand-in for the support library's dialog fragment, built on the framework's DialogFragment.
// Its fields mirror the fragment's state for subclasses that read them directly.
package dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

public class SupportDialogFragment extends DialogFragment {
    public Fragment parentFragment;
    public Dialog dialog;
    public boolean cancelable = true;
    public Bundle arguments;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentFragment = getParentFragment();
        arguments = getArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentFragment = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = getDialog();
        Dialog created = onCreateDialog();
        // What the subclass set on the field becomes the fragment's own setting.
        setCancelable(cancelable);
        dialog = created;
        return created;
    }

    public Dialog onCreateDialog() {
        return new Dialog(requireContext(), getTheme());
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
