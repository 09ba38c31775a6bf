package app.agent.control;

import android.content.Intent;

import dev.telderio.companion.MediaProjectionService;

/** Starts the projection on the codec thread; a failure stops capture and shows why. */
public final class ServiceLaunchTask implements Runnable {
    public final int resultCode;
    public final MediaProjectionService service;
    public final Intent data;

    public ServiceLaunchTask(int resultCode, int kind, MediaProjectionService service, Intent data) {
        // kind tells apart tasks merged into one class; the service posts only this one (0).
        this.resultCode = resultCode;
        this.service = service;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            service.startProjection(data, resultCode);
        } catch (Throwable t) {
            fail(service, t);
        }
    }

    /** Stops capture, then leaves the failed status with the reason on show. */
    static void fail(MediaProjectionService service, Throwable t) {
        service.stopCapture(true, "failed");
        service.publishError(String.valueOf(t.getMessage()));
        SharedCounter.increment();
    }
}
