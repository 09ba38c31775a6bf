package adb.wireless.discovery;

import java.util.Objects;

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

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PrivilegedState)) {
            return false;
        }
        PrivilegedState other = (PrivilegedState) object;
        return state == other.state && Objects.equals(message, other.message) && Objects.equals(instanceId, other.instanceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, message, instanceId);
    }

    @Override
    public String toString() {
        return "PrivilegedState(state=" + state + ", message=" + message + ", instanceId=" + instanceId + ")";
    }
}
