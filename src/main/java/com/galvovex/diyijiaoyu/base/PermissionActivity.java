/*
 * Runtime-permission helper for activities. checkPermissions collects the permissions not yet
 * granted and either answers at once or stores the callback and asks the system.
 * onRequestPermissionsResult then passes the answer to that stored callback once. Only one request
 * can wait for an answer at a time, because a new request replaces the stored callback.
 */
package com.galvovex.diyijiaoyu.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.galvovex.diyijiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to a callback.
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Request code that marks results as this class's own; results with other codes are left
     * alone.
     */
    private static final int REQUEST_PERMISSIONS = 1001;
    private PermissionCallback permissionCallback;

    public abstract static class PermissionCallback {
        public abstract void onPermissionsGranted();

        public abstract void onPermissionsDenied();
    }

    /**
     * Calls back at once when every permission is held, else asks for the missing ones.
     *
     * @param message what the permissions are for, as the settings dialog names them
     */
    public void checkPermissions(PermissionCallback callback, String message, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are requested. For example, asking for camera and storage
            // when camera is already granted requests storage alone.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted();
            return;
        }
        // Stored only when a request is actually sent; the granted-at-once path never touches it.
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or with no callback waiting, are left to super.
        if (requestCode != REQUEST_PERMISSIONS || permissionCallback == null) {
            return;
        }
        PermissionCallback callback = permissionCallback;
        // Cleared before the callback runs, so each request is answered once, even if the callback
        // starts another check.
        permissionCallback = null;
        // A single denied result reports the whole set as denied; onPermissionsGranted runs only
        // when no result is a denial.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionsDenied();
                return;
            }
        }
        callback.onPermissionsGranted();
    }

    /** Tells the user which permission is missing and offers the app's settings page. */
    public void onPermissionsGoSetting(String message) {
        // The message fills the R.string.permission_go_setting format. The positive button opens
        // this app's details page in system settings, and the cancel button just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.permission_go_setting, message))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.permission_setting, (dialog, which) ->
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null))))
                .show();
    }
}
