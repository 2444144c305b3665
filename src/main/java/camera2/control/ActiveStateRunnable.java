/*
 * Applies a requested active state to a Camera2CameraControl when run, and does nothing if field a
 * already holds that value. Turning inactive passes an OperationCanceledException to the completer
 * held in g, if any, and clears g. Turning active while b is set starts the update chain through
 * c, runs its continuation on d, and clears b. This lets options set while the control was
 * inactive take effect once it becomes active again.
 */
package camera2.control;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.p;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ActiveStateRunnable implements Runnable {
    public final Camera2CameraControl control;
    public final boolean active;

    public ActiveStateRunnable(Camera2CameraControl camera2CameraControl, boolean z) {
        this.control = camera2CameraControl;
        this.active = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Camera2CameraControl camera2CameraControl = this.control;
        boolean z = camera2CameraControl.a;
        boolean z2 = this.active;
        // Posting the same state twice has no effect, because the second run sees a already equal
        // to active.
        if (z != z2) {
            camera2CameraControl.a = z2;
            // Going inactive ends the waiting caller's future with an exception here, so it is not
            // left pending while the control ignores updates.
            if (!z2) {
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                CallbackToFutureAdapter.Completer completer = camera2CameraControl.g;
                if (completer != null) {
                    completer.d(operationCanceledException);
                    camera2CameraControl.g = null;
                    return;
                }
                return;
            }
            // b is still true only if OptionsUpdateRunnable set it while a was false, so that
            // update never started its chain. The chain starts here instead, and clearing b makes
            // sure it runs once for that update.
            if (camera2CameraControl.b) {
                Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.c;
                Futures.h(CallbackToFutureAdapter.a(new p(8, camera2CameraControlImpl))).e(new androidx.camera.core.impl.b_2(11, camera2CameraControl), camera2CameraControl.d);
                camera2CameraControl.b = false;
            }
        }
    }
}
