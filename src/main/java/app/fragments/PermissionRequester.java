/*
 * Requests runtime permissions for one activity, with at most one request outstanding. The public
 * requestPermissions checks which permissions are not yet granted. On M and later it requests
 * those and stores the callback. handlePermissionResult turns the grant results into a list of
 * denied permissions. If any are denied, it shows a dialog listing their descriptions, with a
 * retry that re-requests only those, or a close that reports them and finishes the activity. The
 * callback always receives the denied permissions, so an empty array means all were granted.
 */
package app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import app.dialog.CustomAlertDialog;
import app.dialog2.AlertDialog;
import app.logging.AppLog;

import com.alvavia.android.flowpanama.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionRequester {

    /**
     * Every permission that can be requested needs an entry here. A denied permission without one
     * makes the unboxing in handlePermissionResult throw NullPointerException.
     */
    private static final Map<String, Integer> permissionDescriptions;

    private final Activity activity;
    /**
     * Non-null while a request is outstanding; it blocks new requests and is cleared once a result
     * is delivered.
     */
    private PermissionResultCallback pendingCallback;
    /**
     * Kept so a cancelled prompt, which returns empty arrays, can still be matched to what was
     * asked.
     */
    private String[] requestedPermissions;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    final void handlePermissionResult(int requestCode, final String[] permissions, int[] grantResults) {
        // 1039 is the request code passed by requestPermissions(List)
        if (requestCode != 1039 || pendingCallback == null) {
            return;
        }
        // Empty results mean the prompt was cancelled, so every requested permission counts as denied.
        final String[] resultPermissions = grantResults.length == 0 ? requestedPermissions : permissions;

        final List<String> deniedPermissions = new ArrayList<>();
        List<String> deniedDescriptions = new ArrayList<>();

        // The bounds check makes every index count as denied when grantResults is empty. For
        // requested [A, B] with results [GRANTED, DENIED], only B is collected.
        for (int i = 0, len = resultPermissions.length; i < len; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                continue;
            String permission = resultPermissions[i];
            deniedPermissions.add(permission);
            int desResId = permissionDescriptions.get(permission);
            String description = activity.getString(desResId);
            deniedDescriptions.add(description);
        }

        int size = deniedPermissions.size();
        final String[] deniedArray = new String[size];
        deniedPermissions.toArray(deniedArray);

        // All granted: the callback gets an empty array and the session ends.
        if (size == 0) {
            // all permissions granted
            pendingCallback.onResult(deniedArray);
            pendingCallback = null;
        } else {
            CustomAlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.application_init_error_title)
                    .setIcon(R.drawable.ic_dialog_alert_vector)
                    .setMessageFormat(R.string.application_init_permission_error_message);
            CharSequence[] descriptionArray = new CharSequence[deniedDescriptions.size()];
            deniedDescriptions.toArray(descriptionArray);

            // The descriptions are shown as a plain list with no item click handling.
            builder.setItems(descriptionArray, null)
                    .setPositiveButton(R.string.button_try_again, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // Retry keeps pendingCallback, so the next result reaches the same
                            // callback, and asks only for the permissions just denied.
                            requestPermissions(deniedPermissions);
                        }
                    })
                    .setNegativeButton(R.string.button_close_application, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // pass only denied permissions
                            pendingCallback.onResult(deniedArray);
                            // The callback is cleared before finishing, so a later result is
                            // ignored.
                            pendingCallback = null;
                            activity.finish();
                        }
                    })
                    .show();
        }
    }

    @SuppressLint("NewApi")
    final void requestPermissions(List<String> permissions) {
        // The list is copied into an array that is both remembered and passed to the system.
        final String[] array = new String[permissions.size()];
        permissions.toArray(array);
        requestedPermissions = array;
        // 1039 must match the check in handlePermissionResult. This is reached only from the M
        // branch or from a result delivered on M, hence the NewApi suppression.
        activity.requestPermissions(array, 1039);
    }

    public final void requestPermissions(final String[] permissions, final PermissionResultCallback callback) {
        // A second request while one is pending is logged and dropped; its callback is never
        // called.
        if (pendingCallback != null) {
            AppLog.error("It is not supposed to have over 1 active request permission sessions");
            return;
        }

        // Below M, permissions are granted at install, so the code falls straight through to an
        // empty result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissions = new ArrayList<>();
            for (String id : permissions) {
                int checkResult = android.support.v4.content.ContextCompat.checkSelfPermission(activity, id);
                if (checkResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(id);
                }
            }
            if (deniedPermissions.size() != 0) {
                // request all permissions not granted yet
                pendingCallback = callback;
                requestPermissions(deniedPermissions);
                return;
            }
        }

        // no permissions needed to request
        callback.onResult(new String[0]);
    }

    static {
        // Maps each requestable permission to the string resource shown in the denial dialog.
        permissionDescriptions = new HashMap<>();
        permissionDescriptions.put(Manifest.permission.READ_PHONE_STATE, R.string.permission_description_phone_state);
        permissionDescriptions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_description_storage);
        permissionDescriptions.put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.permission_description_coarse_location);
        permissionDescriptions.put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_description_fine_location);
    }

    public interface PermissionHost {
        PermissionRequester getPermissionRequester();
    }

    public interface PermissionResultCallback {
        void onResult(String[] deniedPermissions);
    }
}
