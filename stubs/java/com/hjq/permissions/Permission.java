// Stand-in for the unserved XXPermissions library: only the members this app calls.
package com.hjq.permissions;

public final class Permission {
    /** All-files access: a settings page on Android 11+, read + write storage below. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
