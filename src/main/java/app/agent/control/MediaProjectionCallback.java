package app.agent.control;

import android.media.projection.MediaProjection;

import dev.telderio.companion.MediaProjectionService;

// TODO(helper B)
public final class MediaProjectionCallback extends MediaProjection.Callback {
    public final MediaProjectionService service;

    public MediaProjectionCallback(MediaProjectionService service) {
        this.service = service;
    }
}
