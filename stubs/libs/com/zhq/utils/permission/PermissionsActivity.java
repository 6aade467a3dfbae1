// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen that asks for groups of runtime permissions: setPermission(...).applyForPermission()
 * answers true at once when all are granted; otherwise it asks the system, and the answer goes to
 * the PermissionsActivityI set with setPermissionsActivityI.
 */
public class PermissionsActivity extends AppCompatActivity {

    private static final int REQUEST_CODE = 1001;

    protected Context mContext;

    private Activity requestingActivity;
    private String[] requested = new String[0];
    private PermissionsActivityI permissionsActivityI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public PermissionsActivity setPermission(Activity activity, String[][] permissionGroups) {
        requestingActivity = activity;
        List<String> all = new ArrayList<>();
        for (String[] group : permissionGroups) {
            for (String permission : group) {
                all.add(permission);
            }
        }
        requested = all.toArray(new String[0]);
        return this;
    }

    public boolean applyForPermission() {
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            if (ContextCompat.checkSelfPermission(requestingActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(requestingActivity, denied.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    public void setPermissionsActivityI(PermissionsActivityI permissionsActivityI) {
        this.permissionsActivityI = permissionsActivityI;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || permissionsActivityI == null) {
            return;
        }
        boolean success = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                success = false;
            }
        }
        permissionsActivityI.results(success);
    }

    public interface PermissionsActivityI {
        void results(boolean success);
    }
}
