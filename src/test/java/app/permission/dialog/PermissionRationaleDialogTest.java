/*
 * Drives the framework and support rationale dialog fragments under Robolectric. Each dialog is
 * shown with fixed arguments and one button is clicked. The test then checks the permission
 * request that the host activity recorded and the callbacks a listening host or parent received.
 * Shared helpers build the arguments, check the dialog's text and that it cannot be cancelled, and
 * idle the main looper after each step so posted work has run.
 */
package app.permission.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import callbacks.PermissionRationaleListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionRationaleDialogTest {
    /**
     * Default methods write each callback as "accepted N" or "denied N" into the implementer's
     * list, so the host's and the parent's calls can be compared.
     */
    interface Recording extends PermissionRationaleListener {
        List<String> calls();

        @Override
        default void onRationaleAccepted(int requestCode) {
            calls().add("accepted " + requestCode);
        }

        @Override
        default void onRationaleDenied(int requestCode) {
            calls().add("denied " + requestCode);
        }
    }

    /**
     * An activity that implements the listener, so the test sees what a host activity is told.
     */
    public static class Host extends Activity implements Recording {
        final List<String> calls = new ArrayList<>();

        @Override
        public List<String> calls() {
            return calls;
        }
    }

    /**
     * A parent fragment that also implements the listener, used to show that it is not the one
     * told.
     */
    public static class ListeningFragment extends Fragment implements Recording {
        final List<String> calls = new ArrayList<>();

        @Override
        public List<String> calls() {
            return calls;
        }
    }

    /**
     * The argument keys are the ones the dialogs read, as the message and button checks below
     * show. Request code 7 and the single CAMERA permission are the values the callers' asserts
     * expect.
     */
    private static AlertDialog show(DialogFragment dialog, android.app.FragmentManager manager) {
        Bundle args = new Bundle();
        args.putString("positiveButton", "Allow");
        args.putString("negativeButton", "Not now");
        args.putString("rationaleMsg", "The camera needs this");
        args.putInt("requestCode", 7);
        args.putStringArray("permissions", new String[]{"android.permission.CAMERA"});
        dialog.setArguments(args);
        dialog.show(manager, "rationale");
        // Runs the show transaction now and then idles the looper, so the AlertDialog exists
        // before getLatestDialog is read.
        manager.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The camera needs this", shadowOf(alert).getMessage());
        assertEquals("Allow", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("Not now", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // Both the fragment and its dialog must refuse cancel, so a button click is the only way
        // the dialog closes.
        assertFalse(dialog.isCancelable());
        assertFalse(shadowOf(alert).isCancelable());
        return alert;
    }

    private static void click(AlertDialog alert, int which) {
        alert.getButton(which).performClick();
        // Idling runs any work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkButtons(DialogFragment first, DialogFragment second) {
        // setup() takes the activity to resumed, so its fragment manager can show dialogs.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        click(show(first, host.getFragmentManager()), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.CAMERA"}, request.requestedPermissions);
        assertEquals(7, request.requestCode);
        // A fresh instance gets the negative click. host.calls must then hold exactly the two
        // callbacks in click order, so a repeated or missing callback fails the test.
        click(show(second, host.getFragmentManager()), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("accepted 7", "denied 7"), host.calls);
    }

    @Test
    public void frameworkDialogAsksOnPositiveAndReportsBothButtons() {
        checkButtons(new PermissionRationaleDialog(), new PermissionRationaleDialog());
    }

    @Test
    public void supportDialogAsksOnPositiveAndReportsBothButtons() {
        checkButtons(new PermissionRationaleSupportDialog(), new PermissionRationaleSupportDialog());
    }

    @Test
    public void hostWithoutListenerStillGetsTheRequest() {
        // A plain Activity that does not implement the listener; the positive click must still
        // request code 7 without failing.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        click(show(new PermissionRationaleSupportDialog(), host.getFragmentManager()), DialogInterface.BUTTON_POSITIVE);
        assertEquals(7, shadowOf(host).getLastRequestedPermission().requestCode);
    }

    @Test
    public void hostContextWinsOverParentFragment() {
        // Both dialog kinds are shown from the parent fragment's child manager.
        for (DialogFragment dialog : new DialogFragment[]{new PermissionRationaleDialog(), new PermissionRationaleSupportDialog()}) {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            ListeningFragment parent = new ListeningFragment();
            host.getFragmentManager().beginTransaction().add(parent, "parent").commitNow();
            click(show(dialog, parent.getChildFragmentManager()), DialogInterface.BUTTON_NEGATIVE);
            // Even when the dialog is nested in a listening parent, the denial goes to the host
            // activity and the parent's list stays empty.
            assertEquals(List.of("denied 7"), host.calls);
            assertEquals(List.of(), parent.calls);
        }
    }
}
