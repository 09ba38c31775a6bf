/*
 * Runs a foreground service that captures the screen through a media projection into the input
 * surface of a hardware AVC encoder, whose output is handled by codecCallback, and connects a JSON
 * transport to either a paired public relay or a local host endpoint. A start intent with
 * projection consent goes through beginProjection, which enters the foreground and posts setup to
 * a dedicated handler thread. startProjection then sizes and starts the encoder, mirrors the
 * display onto its surface and connects the transport. Viewer counts reported through
 * setViewerCount suspend or resume encoder input. The static statusJson holds the latest status,
 * replaced by publishStatus and publishError, and stopCapture tears everything down once, guarded
 * by lock and released.
 */
package dev.telderio.companion;

import app.agent.control.AgentSupport;
import app.agent.control.ControlSupportKt;
import app.agent.control.JsonChannel;
import app.agent.control.LocalHostConnection;
import app.agent.control.MediaCodecCallback;
import app.agent.control.MediaProjectionCallback;
import app.agent.control.PairingConfig;
import app.agent.control.PublicMediaRelay;
import app.agent.control.ServiceLaunchTask;
import app.agent.control.SharedCounter;
import control.ViewerCountCallback;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.math.MathKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaProjectionService extends Service {
    private static final String CHANNEL_ID = "telderio_live_view";
    private static final int  NOTIFICATION_ID = 4101;
    /**
     * Used as the encoder frame rate, the cap on frames fed to the encoder, and the fps reported
     * in the hello and status messages.
     */
    private static final int  TARGET_FPS = 24;
    /**
     * Key frame interval in seconds, passed to the encoder format.
     */
    private static final int  I_FRAME_INTERVAL_S = 2;

    // ── Shared state ──────────────────────────────────────────────────────────
    public static volatile JSONObject statusJson;
    /**
     * A weak reference, so the static field does not keep a destroyed service alive; onCreate sets
     * it and onDestroy clears it.
     */
    public static WeakReference<MediaProjectionService> serviceRef = new WeakReference<>(null);
    /** Reported as content_visible in the media status. */
    public static volatile boolean contentVisible = true;

    static {
        try {
            // Status reported before any projection exists: inactive, not authorized, no viewers
            // and suspended.
            statusJson = new JSONObject()
                    .put("active", false)
                    .put("state", "not_authorized")
                    .put("viewer_count", 0)
                    .put("suspended", true);
        } catch (JSONException e) {
            // JSONObject.put declares a checked exception, which a static initializer cannot
            // throw, so it is wrapped.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Guards only the released flag and the one-projection check in beginProjection; the other
     * fields are read and written without it.
     */
    public final Object lock = new Object();
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public MediaCodec encoder;
    public Surface inputSurface;
    public HandlerThread handlerThread;
    public Handler handler;
    public JsonChannel transport;
    /**
     * Set by the first stopCapture and never reset, so every later stopCapture on this instance
     * returns at once.
     */
    public boolean released;

    /** Current viewer count. */
    public int viewerCount;
    /** Whether the encoder is dropping input frames. */
    public boolean suspended = true;

    /** Latest codec config data; cleared when the encoder is released. */
    public byte[] codecConfig = new byte[0];

    /**
     * Set by configureEncoder to the scaled encode size and reported in the hello and status
     * messages.
     */
    public int width;
    public int height;
    public String encoderName;

    // ── Measurement counters ──────────────────────────────────────────────────
    public final AtomicLong encodedFrames = new AtomicLong(0);
    /**
     * Read by publishStatus to derive measured_fps and measured_mbps.
     */
    public final AtomicLong encodedBytes = new AtomicLong(0);
    /**
     * Stays 0 until startProjection sets it; publishStatus treats 0 as no elapsed time, so
     * measured rates read 0.0.
     */
    public long startTimeMs;
    public int densityDpi;

    /**
     * Both callbacks hold this service; they are registered with the codec thread's handler in
     * configureEncoder and startProjection.
     */
    public final MediaCodecCallback codecCallback = new MediaCodecCallback(this);
    public final MediaProjectionCallback projectionCallback = new MediaProjectionCallback(this);

    /** Converts length-prefixed NAL units to Annex B start codes; other data is returned unchanged. */
    public static byte[] toAnnexB(MediaProjectionService service, byte[] nalu) {
        // Anything shorter than one 4-byte length prefix cannot be length-prefixed and is returned
        // as is.
        if (nalu.length < 4) return nalu;
        // Data that already starts with a 4-byte (00 00 00 01) start code is treated as Annex B
        // and passed through. A 3-byte one (00 00 01) is also a length of 256 to 511, so it is left
        // to the loop below, which returns data that is not length-prefixed unchanged.
        if (nalu.length >= 4
                && nalu[0] == 0 && nalu[1] == 0
                && nalu[2] == 0 && nalu[3] == 1) {
            return nalu;
        }
        // Each 4-byte length becomes a 4-byte start code, so the output is the same size as the
        // input; the extra 16 bytes are slack.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(nalu.length + 16);
        int offset = 0;
        while (offset + 4 <= nalu.length) {
            // Reads a big-endian length. For 00 00 00 02 AA BB 00 00 00 01 CC the first length is
            // 2, giving 00 00 00 01 AA BB; the second is 1, giving 00 00 00 01 CC, and offset ends
            // at 11.
            final int length = ByteBuffer.wrap(nalu, offset, 4).getInt();
            offset += 4;
            // A zero length, a negative one (top bit set) or one that runs past the end means the
            // data is not length-prefixed, so the input is returned untouched.
            if (length <= 0 || offset + length > nalu.length) return nalu;
            out.write(new byte[] {0, 0, 0, 1}, 0, 4);
            out.write(nalu, offset, length);
            offset += length;
        }
        // One to three trailing bytes left over also mean a mismatch, and the input is returned
        // instead of the partial conversion.
        return offset == nalu.length ? out.toByteArray() : nalu;
    }

    // ── Service lifecycle ─────────────────────────────────────────────────────

    @Override public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceRef = new WeakReference<>(this);
        // The channel must exist before beginProjection builds its notification with CHANNEL_ID;
        // low importance suits an ongoing notification.
        final NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
        );
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String action = intent != null ? intent.getAction() : null;
        // A null intent or one without an action does nothing; START_NOT_STICKY keeps the system
        // from recreating the service after it is killed.
        if (action == null) return START_NOT_STICKY;
        switch (action) {
            case "dev.telderio.companion.MEDIA_START" -> beginProjection(intent);
            case "dev.telderio.companion.MEDIA_STOP" -> stopCapture(true, "user_stopped");
            default -> { }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passes false because the service is already being destroyed; after an earlier stop,
        // released makes this call a no-op.
        stopCapture(false, "service_destroyed");
        serviceRef = new WeakReference<>(null);
        super.onDestroy();
    }

    // ── Capture lifecycle ─────────────────────────────────────────────────────

    private void beginProjection(Intent intent) {
        final Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_close)
                .setContentTitle(getString(R.string.media_notification_title))
                .setContentText(getString(R.string.media_notification_text))
                .setOngoing(true)
                .build();
        // The platform requires a foreground service of the media projection type to be running
        // before getMediaProjection is called in startProjection.
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);

        // The default 0 is not RESULT_OK (-1), so a missing extra counts as refused consent.
        final int resultCode = intent.getIntExtra("projection_result_code", 0);
        // From API 33 the typed getParcelableExtra overload is used; older releases fall back to
        // the untyped one.
        final Intent data = Build.VERSION.SDK_INT >= 33
                ? intent.getParcelableExtra("projection_result_data", Intent.class)
                : intent.getParcelableExtra("projection_result_data");
        // Missing or refused consent shuts the service down and publishes the error, after
        // stopCapture's own status so that it stays.
        if (resultCode != Activity.RESULT_OK || data == null) {
            stopCapture(true, "invalid_projection_consent");
            publishError("invalid_projection_consent");
            return;
        }
        synchronized (lock) {
            // Only one projection may exist per service; a handler thread means one is already
            // being set up. The lock guards only this check.
            if (mediaProjection != null || handlerThread != null) {
                publishError("capture_already_active");
                return;
            }
        }

        // The handler thread drives the codec, projection and virtual display callbacks, and its
        // existence also marks a capture as in progress.
        handlerThread = new HandlerThread("TeldeRioMediaCodec");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Projection setup runs on the codec thread.
        handler.post(new ServiceLaunchTask(resultCode, 0, this, data));
    }

    public void startProjection(Intent data, int resultCode) throws IOException, JSONException {
        // The size comes from the display metrics, scaled by fitEncodeSize; the Pair holds boxed
        // numbers, width first.
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final Pair size = fitEncodeSize(metrics.widthPixels, metrics.heightPixels);
        final int encodeWidth = ((Number) size.getFirst()).intValue();
        final int encodeHeight = ((Number) size.getSecond()).intValue();
        densityDpi = getResources().getConfiguration().densityDpi;
        // The encoder is configured first because createVirtualDisplay below needs its
        // inputSurface.
        configureEncoder(encodeWidth, encodeHeight);

        final MediaProjectionManager projectionManager = getSystemService(MediaProjectionManager.class);
        final MediaProjection projection = projectionManager.getMediaProjection(resultCode, data);
        if (projection == null) {
            throw new IllegalStateException("MediaProjectionManager returned no projection");
        }
        // The platform requires a callback to be registered before createVirtualDisplay;
        // mediaProjection is stored before that call so stopCapture can stop it if a later step
        // throws.
        projection.registerCallback(projectionCallback, handler);
        mediaProjection = projection;
        // Auto-mirrors the screen at the scaled encode size and the screen density, drawing frames
        // straight into the encoder's input surface.
        virtualDisplay = projection.createVirtualDisplay(
                "TeldeRioLiveView",
                encodeWidth,
                encodeHeight,
                densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                inputSurface,
                null,
                handler
        );
        // Starting point for the elapsed time behind the measured rates in publishStatus.
        startTimeMs = SystemClock.elapsedRealtime();

        final JSONObject hello = buildHelloMessage();
        // Built with the name and signature of setViewerCount, and handed to whichever transport
        // is chosen below.
        final ViewerCountCallback onViewerCount = new ViewerCountCallback(
                1, this, MediaProjectionService.class, "setViewerCount", "setViewerCount(I)V", 0, 1);
        final JsonChannel relay;
        final PairingConfig pairing = ControlSupportKt.loadPairingConfig(this);
        // A pairing with a WebSocket URI selects the public relay; otherwise the host endpoint
        // stored in preferences is used, with a default when none is stored.
        if (pairing != null && pairing.webSocketUri != null) {
            relay = new PublicMediaRelay(pairing, hello, onViewerCount);
        } else {
            final String endpoint = getSharedPreferences("telderio", MODE_PRIVATE)
                    .getString("host_endpoint", "ws://127.0.0.1:8765/device");
            final String error = AgentSupport.endpointErrorMessage(endpoint != null
                    ? endpoint
                    : "ws://127.0.0.1:8765/device");
            // A non-null message means the endpoint was rejected; when a pairing exists but lacks
            // a WebSocket URI, a message asking to pair again is thrown instead.
            if (error != null) {
                throw new IllegalArgumentException(pairing != null
                        ? "Pair TeldeRio again to provision its public media credential"
                        : error);
            }
            relay = new LocalHostConnection(this, hello, onViewerCount);
        }
        // If connect throws, transport is never assigned and stays null for stopCapture.
        relay.connect();
        transport = relay;
        publishStatus(true, "active");
    }

    /** Configure and start the hardware AVC encoder at the given dimensions. */
    public void configureEncoder(int encWidth, int encHeight) throws IOException {
        width = encWidth;
        height = encHeight;
        final MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, encWidth, encHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // This bitrate of 4,000,000 bits per second is repeated in buildHelloMessage and
        // publishStatus, so all three must change together.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4000000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, TARGET_FPS);
        // Cap the rate at which frames reach the encoder.
        format.setFloat(MediaFormat.KEY_MAX_FPS_TO_ENCODER, TARGET_FPS);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_S);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel41);
        format.setInteger(MediaFormat.KEY_MAX_B_FRAMES, 0);
        // Start with input suspended until a viewer is present.
        format.setInteger(MediaFormat.KEY_CREATE_INPUT_SURFACE_SUSPENDED, 1);

        final MediaCodecList codecs = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        // Returns null when no regular codec supports this format and size, which is turned into
        // an exception.
        final String codecName = codecs.findEncoderForFormat(format);
        if (codecName == null) {
            throw new IllegalStateException("No AVC surface encoder supports " + encWidth + "x" + encHeight);
        }
        final MediaCodec createdEncoder = MediaCodec.createByCodecName(codecName);
        // A software codec is released before throwing so it does not stay allocated.
        if (!createdEncoder.getCodecInfo().isHardwareAccelerated()) {
            createdEncoder.release();
            throw new IllegalStateException("Hardware AVC encoder is required; selected " + codecName);
        }
        encoderName = codecName;
        // Assigned before configure, so that stopCapture releases it when a step below throws.
        encoder = createdEncoder;
        createdEncoder.setCallback(codecCallback, handler);
        createdEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec only allows createInputSurface after configure and before start.
        inputSurface = createdEncoder.createInputSurface();
        createdEncoder.start();
        // Matches KEY_CREATE_INPUT_SURFACE_SUSPENDED, so setEncoderDropping compares against the
        // encoder's real state.
        suspended = true;
        // If a viewer was already present when encoder restarts, un-suspend immediately.
        if (viewerCount > 0) {
            setEncoderDropping(createdEncoder, false);
        }
    }

    /** Builds the media_hello message for the transport. */
    public JSONObject buildHelloMessage() throws JSONException {
        // Called after configureEncoder, so width, height and encoderName describe the encoder now
        // running.
        return new JSONObject()
                .put("type", "media_hello")
                .put("protocol_version", 1)
                .put("codec", "avc1.42E029")
                .put("mime_type", MediaFormat.MIMETYPE_VIDEO_AVC)
                .put("width", width)
                .put("height", height)
                .put("fps", TARGET_FPS)
                .put("bitrate", 4000000)
                .put("encoder", encoderName);
    }

    public void publishStatus(boolean active, String state) {
        try {
            // Example: 240 frames and 5,000,000 bytes over 10,000 ms give measured_fps 24.0 and
            // measured_mbps 5,000,000 × 8 / 10,000 / 1,000 = 4.0.
            final long elapsed = startTimeMs > 0 ? SystemClock.elapsedRealtime() - startTimeMs : 0L;
            final long frames = encodedFrames.get();
            final long bytes = encodedBytes.get();
            final JSONObject payload = new JSONObject()
                    .put("active", active)
                    .put("state", state)
                    .put("viewer_count", viewerCount)
                    .put("suspended", suspended)
                    .put("width", width)
                    .put("height", height)
                    .put("target_fps", TARGET_FPS)
                    .put("target_bitrate", 4000000);
            ControlSupportKt.putIfPresent(payload, "encoder", encoderName);
            final JSONObject measured = payload
                    .put("hardware_encoder", true)
                    .put("content_visible", contentVisible)
                    .put("encoded_frames", frames)
                    .put("encoded_bytes", bytes)
                    .put("elapsed_ms", elapsed)
                    .put("measured_fps", elapsed > 0 ? frames * 1_000.0 / elapsed : 0.0)
                    .put("measured_mbps", elapsed > 0 ? bytes * 8.0 / elapsed / 1_000.0 : 0.0);
            ControlSupportKt.putIfPresent(measured, "transport", transport == null ? null : transport.readJson());
            // The whole object is replaced rather than edited, and the field is volatile, so
            // readers on other threads see a complete status.
            statusJson = measured;
            SharedCounter.increment();
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public void publishError(String code) {
        try {
            // Replaces the whole status with a smaller object that has no size or measurement
            // fields.
            statusJson = new JSONObject()
                    .put("active", false)
                    .put("state", "failed")
                    .put("error", code)
                    .put("viewer_count", viewerCount)
                    .put("suspended", true);
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public void releaseEncoder() {
        // Each step has its own try, so one failure does not skip the rest; failures are
        // discarded.
        try { if (encoder != null) encoder.stop(); } catch (Throwable t) { ResultKt.createFailure(t); }
        try { if (encoder != null) encoder.release(); } catch (Throwable t) { ResultKt.createFailure(t); }
        encoder = null;
        try { if (inputSurface != null) inputSurface.release(); } catch (Throwable t) { ResultKt.createFailure(t); }
        inputSurface = null;
        // An empty array marks that no codec config is held until the next encoder produces one.
        codecConfig = new byte[0];
        // The next configureEncoder then starts from the suspended state its format requests.
        suspended = true;
    }

    public void stopCapture(boolean stopServiceAfterCleanup, String stopState) {
        synchronized (lock) {
            // Only the first caller tears down; later calls, such as onDestroy after MEDIA_STOP,
            // return here.
            if (released) return;
            released = true;
        }
        // The transport is disconnected before the display and encoder are released.
        if (transport != null) transport.disconnect();
        transport = null;
        // The projection is kept in a local so it is stopped last, after the virtual display and
        // encoder that depend on it are released.
        final MediaProjection projection = mediaProjection;
        mediaProjection = null;
        try { if (virtualDisplay != null) virtualDisplay.release(); } catch (Throwable t) { ResultKt.createFailure(t); }
        virtualDisplay = null;
        releaseEncoder();
        try { if (projection != null) projection.stop(); } catch (Throwable t) { ResultKt.createFailure(t); }
        // quitSafely lets messages already queued on the codec thread run before it ends.
        if (handlerThread != null) handlerThread.quitSafely();
        handlerThread = null;
        handler = null;
        viewerCount = 0;
        suspended = true;
        // Published after the reset, so the status shows active false, viewer_count 0, suspended
        // true and the given stopState.
        publishStatus(false, stopState);
        // Removes the ongoing notification along with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE);
        if (stopServiceAfterCleanup) stopSelf();
    }

    public void setEncoderDropping(MediaCodec codec, boolean drop) {
        // The suspend parameter is sent only when the state changes.
        if (drop != suspended) {
            final Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_SUSPEND, drop ? 1 : 0);
            codec.setParameters(params);
            suspended = drop;
        }
        // Request a sync frame so viewers get a fresh keyframe.
        if (!drop) {
            // A sync frame is requested on every resume call, even when input already flows; for
            // example a count going from 1 to 2 requests another key frame.
            final Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            codec.setParameters(params);
        }
    }

    /** The host's viewer count: no viewer suspends the encoder, one or more resume it. */
    public void setViewerCount(int count) {
        viewerCount = count;
        final MediaCodec codec = encoder;
        // With no encoder, for example after a stop, only the count is recorded; zero viewers drop
        // frames, any other count resumes input.
        if (codec != null) setEncoderDropping(codec, count == 0);
        publishStatus(true, "active");
    }

    public static Pair fitEncodeSize(int rawWidth, int rawHeight) {
        // Scales so the longer side is at most 1920 and never upscales; 1080x2400 gives scale 0.8,
        // so 864x1920.
        final double scale = Math.min(1.0, 1920.0 / (double) Math.max(rawWidth, rawHeight));
        // The & ~1 clears the low bit to make each side even, for example 887 becomes 886, and the
        // max keeps each side at least 2.
        return new Pair(
                Math.max(2, MathKt.roundToInt(rawWidth * scale)) & ~1,
                Math.max(2, MathKt.roundToInt(rawHeight * scale)) & ~1
        );
    }
}
