/*
 * Turns add-options and clear-options requests into futures. When the adapter calls c with a
 * completer, the resolver wraps the completer in an OptionsUpdateRunnable and queues it on the
 * control's executor d. The state change and the completer hand-off therefore happen on d, not on
 * the caller's thread.
 */
package camera2.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Camera2CameraControl control;

    public CaptureOptionsResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.kind = i;
        this.control = camera2CameraControl;
    }

    // Kind 0 resolves the "add options" future, any other kind the "clear options" future.
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object c(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                Camera2CameraControl camera2CameraControl = this.control;
                // Add maps to runnable kind 1 and clear to kind 0, the reverse of this class's own
                // kind numbering.
                OptionsUpdateRunnable optionsUpdateRunnable = new OptionsUpdateRunnable(camera2CameraControl, completer, 1);
                camera2CameraControl.d.execute(optionsUpdateRunnable);
                // The returned string only labels the operation. The future's result arrives
                // later, through the completer that the runnable stores.
                return "addCaptureRequestOptions";
            default:
                Camera2CameraControl camera2CameraControl2 = this.control;
                OptionsUpdateRunnable optionsUpdateRunnable2 = new OptionsUpdateRunnable(camera2CameraControl2, completer, 0);
                camera2CameraControl2.d.execute(optionsUpdateRunnable2);
                return "clearCaptureRequestOptions";
        }
    }
}
