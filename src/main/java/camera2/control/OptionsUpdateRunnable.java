/*
 * Records a new completer as the pending one on a Camera2CameraControl and is meant to run on the
 * control's executor d. A completer already in g first receives an OperationCanceledException, so
 * g holds at most one at a time. If a is true, the update chain through c starts at once, its
 * continuation runs on d, and b is cleared. If a is false, b stays set, so ActiveStateRunnable can
 * start the chain when the control turns active.
 */
package camera2.control;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.p;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class OptionsUpdateRunnable implements Runnable {
    public final int kind;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public OptionsUpdateRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int i) {
        this.kind = i;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 1 comes from the add path and kind 0 from the clear path of CaptureOptionsResolver.
        // Both branches take the same steps.
        switch (this.kind) {
            case 0:
                CallbackToFutureAdapter.Completer completer = this.completer;
                Camera2CameraControl camera2CameraControl = this.control;
                // b is set before the active check so that it still marks the update when a is
                // false and nothing starts now.
                camera2CameraControl.b = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // The older caller's future gets an exception instead of waiting forever, since
                // its completer is about to be replaced.
                CallbackToFutureAdapter.Completer completer2 = camera2CameraControl.g;
                if (completer2 != null) {
                    completer2.d(operationCanceledException);
                    camera2CameraControl.g = null;
                }
                // From here g holds this caller's completer until a later update or a switch to
                // inactive passes it an OperationCanceledException.
                camera2CameraControl.g = completer;
                // Example: options added while a is false leave b true and return. A later
                // ActiveStateRunnable with active true sees b, starts the chain, and clears b.
                if (camera2CameraControl.a) {
                    Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.c;
                    Futures.h(CallbackToFutureAdapter.a(new p(8, camera2CameraControlImpl))).e(new androidx.camera.core.impl.b_2(11, camera2CameraControl), camera2CameraControl.d);
                    camera2CameraControl.b = false;
                    return;
                }
                return;
            default:
                CallbackToFutureAdapter.Completer completer3 = this.completer;
                Camera2CameraControl camera2CameraControl2 = this.control;
                camera2CameraControl2.b = true;
                CameraControl.OperationCanceledException operationCanceledException2 = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer completer4 = camera2CameraControl2.g;
                if (completer4 != null) {
                    completer4.d(operationCanceledException2);
                    camera2CameraControl2.g = null;
                }
                camera2CameraControl2.g = completer3;
                if (camera2CameraControl2.a) {
                    Camera2CameraControlImpl camera2CameraControlImpl2 = camera2CameraControl2.c;
                    Futures.h(CallbackToFutureAdapter.a(new p(8, camera2CameraControlImpl2))).e(new androidx.camera.core.impl.b_2(11, camera2CameraControl2), camera2CameraControl2.d);
                    camera2CameraControl2.b = false;
                    return;
                }
                return;
        }
    }
}
