/*
 * Pairs a stage with an optional failure message, built from a PrivilegedState by matching its
 * WorkerState's constant name.
 */
package app.agent.enhanced;

import adb.wireless.discovery.PrivilegedState;

/** Enhanced mode as the screen shows it: the stage and the failure message, if any. */
public final class EnhancedState {
    public final EnhancedStage stage;
    public final String message;

    public EnhancedState(EnhancedStage stage, String message) {
        this.stage = stage;
        this.message = message;
    }

    /**
     * valueOf throws IllegalArgumentException for a name EnhancedStage lacks, so both enums must
     * keep the same constant names; only the state and message are carried over.
     */
    public static EnhancedState of(PrivilegedState state) {
        return new EnhancedState(EnhancedStage.valueOf(state.state.name()), state.message);
    }
}
