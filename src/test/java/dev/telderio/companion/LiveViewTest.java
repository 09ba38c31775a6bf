/*
 * Checks live view against a local controller host and a Robolectric hardware AVC encoder. The
 * main test covers consent, media_hello, resumption when a viewer arrives, codec config plus key
 * frame sent as one Annex B message, and stopping. A second test refuses consent, and a third
 * checks that toAnnexB converts length-prefixed units and passes malformed input through.
 */
package dev.telderio.companion;

import static android.media.MediaCodec.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import host.ControllerHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    Screen screen;

    @Test
    public void streamsWhileSomeoneWatches() throws Exception {
        var host = new ControllerHost(0);
        host.start();
        while (host.getPort() <= 0) Thread.sleep(20);
        // commit writes synchronously, so the runtime reads this endpoint when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("telderio", Context.MODE_PRIVATE).edit()
                .putString("host_endpoint", "ws://127.0.0.1:" + host.getPort() + "/device").commit();
        // A hardware AVC encoder that puts each input out as one length-prefixed unit.
        var caps = MediaFormat.createVideoFormat("video/avc", 1920, 1920);
        caps.setString("feature-bitrate-modes", "CBR");
        var level = new CodecProfileLevel();
        level.profile = CodecProfileLevel.AVCProfileBaseline;
        level.level = CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hw.avc").setIsEncoder(true).setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(caps).setIsEncoder(true)
                        .setColorFormats(new int[] {0x7f000789}).setProfileLevels(new CodecProfileLevel[] {level}).build()).build());
        // The encoder writes a 4-byte length whose last byte is the input size, then the input:
        // the two bytes 67 42 come out as 00 00 00 02 67 42.
        ShadowMediaCodec.addEncoder("hw.avc", new ShadowMediaCodec.CodecConfig(64, 64,
                (in, out) -> out.put(new byte[] {0, 0, 0, (byte) in.remaining()}).put(in)));

        // -1 is Activity.RESULT_OK, so consent is granted with the projection's result intent.
        var service = start(-1, new device.ScreenProjection().consent());
        assertNotNull(host.await(m -> String.valueOf(m.text).contains("\"media_hello\""), 10000));
        screen.waitFor("state: active");

        // A viewer count of 1 reaches the service through setViewerCount and lifts the suspension.
        host.send("/device", "{\"type\":\"viewers\",\"count\":1}");
        screen.waitFor("suspended: false");
        // The screen rendered into the encoder: codec config, then a key frame.
        var encoder = service.encoder;
        encoder.getInputBuffer(0).put(new byte[] {0x67, 0x42});
        encoder.queueInputBuffer(0, 0, 2, 0, BUFFER_FLAG_CODEC_CONFIG);
        while (service.codecConfig.length == 0) Thread.sleep(20);
        encoder.getInputBuffer(0).put(new byte[] {0x65, 0x11});
        encoder.queueInputBuffer(0, 0, 2, 1000, BUFFER_FLAG_KEY_FRAME);
        // Both units arrive in one binary message, each length prefix replaced by an Annex B start
        // code: the stored config 67 42, then the key frame 65 11.
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x67, 0x42, 0, 0, 0, 1, 0x65, 0x11}, host.await(m -> m.data != null, 10000).data);
        screen.waitFor("frames: 1");

        screen.click("Stop live view");
        // The stop intent the click sent is delivered by hand, with start id 2.
        service.onStartCommand(shadowOf(screen.activity.getApplication()).getNextStartedService(), 0, 2);
        screen.waitFor("state: user_stopped");
        host.stop();
    }

    @Test
    public void refusedConsent() throws Exception {
        // 0 is Activity.RESULT_CANCELED and there is no data, so the projection cannot start.
        start(0, null);
        screen.waitFor("state: failed");
        screen.waitFor("error: invalid_projection_consent");
    }

    @Test
    public void toAnnexB() {
        // Too short, 3- and 4-byte start codes, zero length, overrun, trailing bytes.
        for (byte[] data : new byte[][] {{0, 0, 1}, {0, 0, 1, 5}, {0, 0, 0, 1, 5}, {0, 0, 0, 0, 5}, {0, 0, 0, 3, 5}, {0, 0, 0, 2, 5, 5, 0}})
            assertSame(data, MediaProjectionService.toAnnexB(null, data));
        // Lengths 2 and 1 cover the buffer exactly, so both prefixes become 00 00 00 01 and the
        // payloads stay as they are.
        assertArrayEquals(new byte[] {0, 0, 0, 1, 7, 7, 0, 0, 0, 1, 8},
                MediaProjectionService.toAnnexB(null, new byte[] {0, 0, 0, 2, 7, 7, 0, 0, 0, 1, 8}));
    }

    private MediaProjectionService start(int resultCode, Intent data) {
        screen = Screen.open();
        screen.click("Live view");
        screen.click("Start live view");
        shadowOf(screen.activity).receiveResult(shadowOf(screen.activity).getNextStartedActivityForResult().intent, resultCode, data);
        screen.idle();
        return Robolectric.buildService(MediaProjectionService.class,
                shadowOf(screen.activity.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
    }
}
