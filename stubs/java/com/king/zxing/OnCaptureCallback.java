// Stand-in for the unserved zxing-lite 1.x library: only the members this app calls.
package com.king.zxing;

public interface OnCaptureCallback {
    /** true: the caller handled the result. */
    boolean onResultCallback(String result);
}
