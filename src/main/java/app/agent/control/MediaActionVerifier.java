/*
 * Runs after a media-session command to check whether the command took effect, and reports the
 * outcome. The constructor stores the service, the controller, where to reply, the requested and
 * effective action names, an expected seek position and a snapshot taken before the command. run
 * takes a fresh snapshot through the service and compares it with the earlier one according to the
 * effective action. It then sends one report holding both snapshots through
 * ControllerRuntime.sendSuccess. The earlier snapshot has to be captured before the command is
 * sent, or the comparison means nothing.
 */
package app.agent.control;

import android.media.session.MediaController;

import dev.telderio.companion.PlaybackNotificationListenerService;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaActionVerifier implements Runnable {
    public final PlaybackNotificationListenerService service;

    public final MediaController mediaController;

    public final String replyTarget;

    public final String requestedAction;

    public final String effectiveAction;

    /**
     * Read only for seek_to; every other action ignores it.
     */
    public final long expectedPositionMs;

    public final JSONObject beforeState;

    public MediaActionVerifier(PlaybackNotificationListenerService playbackNotificationListenerService, MediaController mediaController, String str, String str2, String str3, long j3, JSONObject jSONObject) {
        this.service = playbackNotificationListenerService;
        this.mediaController = mediaController;
        this.replyTarget = str;
        this.requestedAction = str2;
        this.effectiveAction = str3;
        this.expectedPositionMs = j3;
        this.beforeState = jSONObject;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            JSONObject afterState = PlaybackNotificationListenerService.sessionSnapshot(this.mediaController);
            boolean verified = false;
            // accepted is written as true in every report; the outcome of the check is carried by
            // verified, which is added after the switch.
            JSONObject result = new JSONObject().put("provider", "playback").put("mechanism", "media_session").put("package", this.mediaController.getPackageName()).put("requested_action", this.requestedAction).put("effective_action", this.effectiveAction).put("accepted", true);
            // The check follows the effective action rather than the requested one, so it judges
            // the command that was actually sent.
            String action = this.effectiveAction;
            // Checks that the session state after the action shows the expected effect.
            switch (action.hashCode()) {
                // Each case matches on the hash and then confirms with equals, so a string that
                // only shares a hash leaves verified false.
                case -1273775369:
                    if (action.equals("previous")) {
                        // A track change counts if either media_id or title differs; optString
                        // yields an empty string for a missing key, so if both snapshots lack
                        // media_id, the title alone decides.
                        verified = !Intrinsics.areEqual(this.beforeState.optString("media_id"), afterState.optString("media_id")) || !Intrinsics.areEqual(this.beforeState.optString("title"), afterState.optString("title"));
                    }
                    break;
                case 3377907:
                    if (action.equals("next")) {
                        verified = !Intrinsics.areEqual(this.beforeState.optString("media_id"), afterState.optString("media_id")) || !Intrinsics.areEqual(this.beforeState.optString("title"), afterState.optString("title"));
                    }
                    break;
                case 3443508:
                    if (action.equals("play")) {
                        // Only the exact state "playing" passes; any other state, or a missing
                        // one, leaves verified false.
                        verified = Intrinsics.areEqual(afterState.optString("state"), "playing");
                        break;
                    }
                    break;
                case 106440182:
                    if (action.equals("pause")) {
                        verified = Intrinsics.areEqual(afterState.optString("state"), "paused");
                        break;
                    }
                    break;
                case 1971810722:
                    if (action.equals("seek_to")) {
                        // Allows up to 2000 ms of drift in either direction, e.g. expected 30000
                        // and reported 31500 gives 1500 and passes, while 32500 gives 2500 and
                        // fails.
                        verified = Math.abs(afterState.optLong("position_ms") - this.expectedPositionMs) <= 2000L;
                        break;
                    }
                    break;
            }
            // Actions not listed above reach this line with verified still false.
            JSONObject report = result.put("verified", verified).put("before", this.beforeState).put("after", afterState);
            ControllerRuntime.sendSuccess(this.replyTarget, report);
        } catch (JSONException exception) {
            // A JSONException from building the report leaves run unwrapped as an unchecked throw,
            // and no report is sent.
            throw MediaActionVerifier.<RuntimeException>sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
