package app.agent.control;

import android.media.projection.MediaProjection;

import dev.telderio.companion.MediaProjectionService;

/** Stops capture when the system or the user ends the projection. */
public final class MediaProjectionCallback extends MediaProjection.Callback {
    public final MediaProjectionService service;

    public MediaProjectionCallback(MediaProjectionService service) {
        this.service = service;
    }

    @Override
    public void onStop() {
        service.stopCapture(true, "projection_stopped");
    }
}
