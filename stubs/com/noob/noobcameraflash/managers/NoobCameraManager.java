// Stand-in for NoobCameraFlash's NoobCameraManager (a camera torch): keeps whether the flash is on instead of driving
// the device. The app toggles it from a Timer thread, hence the synchronisation.
package com.noob.noobcameraflash.managers;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

public class NoobCameraManager {

    private static final NoobCameraManager INSTANCE = new NoobCameraManager();

    private boolean flashOn;

    private NoobCameraManager() {
    }

    public static NoobCameraManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) throws CameraAccessException {
    }

    public synchronized void toggleFlash() throws CameraAccessException {
        flashOn = !flashOn;
    }

    public synchronized void turnOffFlash() throws CameraAccessException {
        flashOn = false;
    }

    public synchronized void release() {
        flashOn = false;
    }
}
