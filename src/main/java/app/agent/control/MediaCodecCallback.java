package app.agent.control;

import android.media.MediaCodec;
import android.media.MediaFormat;

import dev.telderio.companion.MediaProjectionService;

// TODO(helper B)
public final class MediaCodecCallback extends MediaCodec.Callback {
    public final MediaProjectionService service;

    public MediaCodecCallback(MediaProjectionService service) {
        this.service = service;
    }

    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    }

    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
    }

    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }
}
