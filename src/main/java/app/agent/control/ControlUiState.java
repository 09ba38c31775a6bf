package app.agent.control;

import app.agent.enhanced.EnhancedState;

/** The state of the runtime, the capabilities, the pairing and enhanced mode, read once a load. */
public final class ControlUiState {
    public final boolean runtimeEnabled;
    /** ControlConnectionService's state: off, connecting, connected, disconnected or failed. */
    public final String connectionState;
    public final String endpoint;
    public final String pairedRelay;
    public final String identityFingerprint;
    public final String pairedControllerName;
    public final String pairedControllerFingerprint;
    public final boolean notificationsEnabled;
    public final boolean notificationsGranted;
    public final boolean notificationsConnected;
    public final boolean playbackEnabled;
    public final boolean playbackGranted;
    public final boolean playbackConnected;
    public final String playbackTitle;
    public final boolean accessibilityEnabled;
    public final boolean accessibilityGranted;
    public final boolean accessibilityConnected;
    public final EnhancedState enhanced;

    public ControlUiState(boolean runtimeEnabled, String connectionState, String endpoint, String pairedRelay,
            String identityFingerprint, String pairedControllerName, String pairedControllerFingerprint,
            boolean notificationsEnabled, boolean notificationsGranted, boolean notificationsConnected,
            boolean playbackEnabled, boolean playbackGranted, boolean playbackConnected, String playbackTitle,
            boolean accessibilityEnabled, boolean accessibilityGranted, boolean accessibilityConnected,
            EnhancedState enhanced) {
        this.runtimeEnabled = runtimeEnabled;
        this.connectionState = connectionState;
        this.endpoint = endpoint;
        this.pairedRelay = pairedRelay;
        this.identityFingerprint = identityFingerprint;
        this.pairedControllerName = pairedControllerName;
        this.pairedControllerFingerprint = pairedControllerFingerprint;
        this.notificationsEnabled = notificationsEnabled;
        this.notificationsGranted = notificationsGranted;
        this.notificationsConnected = notificationsConnected;
        this.playbackEnabled = playbackEnabled;
        this.playbackGranted = playbackGranted;
        this.playbackConnected = playbackConnected;
        this.playbackTitle = playbackTitle;
        this.accessibilityEnabled = accessibilityEnabled;
        this.accessibilityGranted = accessibilityGranted;
        this.accessibilityConnected = accessibilityConnected;
        this.enhanced = enhanced;
    }
}
