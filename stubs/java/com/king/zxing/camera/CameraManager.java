// Stand-in for the unserved zxing-lite 1.x library: only the members this app calls.
package com.king.zxing.camera;

/** No camera is driven here; the torch setting is only remembered. */
public class CameraManager {
    private boolean torch;

    public synchronized void setTorch(boolean newSetting) {
        torch = newSetting;
    }
}
