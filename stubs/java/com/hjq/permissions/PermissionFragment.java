// Stand-in for the unserved XXPermissions library: the headless fragment that asks for permissions.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Opens the settings page for a missing special permission, then the runtime dialog, then reports. */
public class PermissionFragment extends Fragment {
    private static final int REQUEST_SPECIAL = 1025;
    private static final int REQUEST_RUNTIME = 1026;

    private List<String> permissions;
    private OnPermissionCallback callback;

    static void request(FragmentManager manager, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Recreated by the system without its request: nothing to report to.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        for (String p : permissions) {
            if (XXPermissions.isSpecial(p) && !XXPermissions.isGranted(requireContext(), p)) {
                startActivityForResult(XXPermissions.settingsIntent(requireContext(),
                        Collections.singletonList(p)), REQUEST_SPECIAL);
                return;
            }
        }
        requestRuntime();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL) {
            requestRuntime();
        }
    }

    private void requestRuntime() {
        List<String> names = new ArrayList<>();
        for (String p : permissions) {
            if (!XXPermissions.isGranted(requireContext(), p)) {
                Collections.addAll(names, XXPermissions.runtimeNames(p));
            }
        }
        if (names.isEmpty()) {
            finish();
        } else {
            requestPermissions(names.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        if (requestCode == REQUEST_RUNTIME) {
            finish();
        }
    }

    /** Reports like the library: onGranted(granted, all), and onDenied(denied, never) if any. */
    private void finish() {
        Context context = requireContext();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (XXPermissions.isGranted(context, p)) {
                granted.add(p);
                continue;
            }
            denied.add(p);
            // A declined settings page, or a runtime dialog the system no longer shows, is final.
            never |= XXPermissions.isSpecial(p);
            for (String name : XXPermissions.runtimeNames(p)) {
                never |= ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED
                        && !shouldShowRequestPermissionRationale(name);
            }
        }
        OnPermissionCallback cb = callback;
        callback = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            cb.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            cb.onGranted(granted, false);
        }
        cb.onDenied(denied, never);
    }
}
