// Stand-in for the unserved zxing-lite 1.x library: only the members this app calls.
// The camera is a device: no preview and no decoding here. On onResume, if the system property
// app.scan.code is set, its text is handed to the OnCaptureCallback (posted to the main thread)
// as one scan would be; without the property nothing is ever scanned.
package com.king.zxing;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.king.zxing.camera.CameraManager;

public class CaptureHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CameraManager cameraManager = new CameraManager();
    private OnCaptureCallback onCaptureCallback;

    private final Runnable scan = () -> {
        String code = System.getProperty("app.scan.code");
        if (code != null && !code.isEmpty() && onCaptureCallback != null) {
            onCaptureCallback.onResultCallback(code);
        }
    };

    /**
     * Every argument is ignored here, so tapping ivTorch does nothing; the library's helper shows
     * the preview on the SurfaceView and toggles the torch from ivTorch.
     */
    public CaptureHelper(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView,
            View ivTorch) {
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public void onCreate() {
    }

    public void onResume() {
        handler.removeCallbacks(scan);
        handler.post(scan);
    }

    public void onPause() {
        handler.removeCallbacks(scan);
    }

    public void onDestroy() {
        handler.removeCallbacks(scan);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
