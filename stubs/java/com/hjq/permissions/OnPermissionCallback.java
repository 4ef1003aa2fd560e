// Stand-in for the unserved XXPermissions library: only the members this app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted (otherwise onDenied follows). */
    void onGranted(List<String> permissions, boolean all);

    /** never: some permission can no longer be asked for here, only in the settings. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
