package app.agent.control;

import android.media.MediaCodec;
import android.media.MediaFormat;

import dev.telderio.companion.MediaProjectionService;

import java.nio.ByteBuffer;

/** The encoder's callbacks on the codec thread: its output goes to the transport in Annex B. */
public final class MediaCodecCallback extends MediaCodec.Callback {
    public final MediaProjectionService service;

    public MediaCodecCallback(MediaProjectionService service) {
        this.service = service;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        // Input arrives through the encoder's surface; no buffer is filled here.
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        // The buffer comes with its position and limit around the valid data.
        ByteBuffer buffer = codec.getOutputBuffer(index);
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        codec.releaseOutputBuffer(index, false);
        byte[] frame = MediaProjectionService.toAnnexB(service, data);
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            service.codecConfig = frame;
            return;
        }
        // A key frame carries the codec config in front, so a viewer can start decoding at it.
        if ((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
            byte[] config = service.codecConfig;
            byte[] joined = new byte[config.length + frame.length];
            System.arraycopy(config, 0, joined, 0, config.length);
            System.arraycopy(frame, 0, joined, config.length, frame.length);
            frame = joined;
        }
        JsonChannel transport = service.transport;
        if (transport != null) {
            transport.send(frame);
        }
        service.encodedFrames.incrementAndGet();
        service.encodedBytes.addAndGet(frame.length);
        service.publishStatus(true, "active");
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        ServiceLaunchTask.fail(service, e);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        // The codec config also comes as an output buffer, which onOutputBufferAvailable keeps.
    }
}
