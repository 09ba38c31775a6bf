package adb.wireless.discovery;

/** The worker's state, with the failure message and the worker's instance id where there is one. */
public final class PrivilegedState {
    public final WorkerState state;
    public final String message;
    public final String instanceId;

    public PrivilegedState(WorkerState state, String message, String instanceId) {
        this.state = state;
        this.message = message;
        this.instanceId = instanceId;
    }

    /** defaults marks the arguments that take their default (null): bit 1 message, bit 2 instanceId. */
    public PrivilegedState(WorkerState state, String message, String instanceId, int defaults) {
        this(state, (defaults & 2) != 0 ? null : message, (defaults & 4) != 0 ? null : instanceId);
    }
}
