/*
 * Lists the stages enhanced mode passes through; EnhancedState.of maps WorkerState onto them by
 * constant name.
 */
package app.agent.enhanced;

/** The stage of enhanced mode that the screen shows. */
public enum EnhancedStage {
    OFF,
    WAITING_FOR_CODE,
    PAIRING,
    CONNECTING,
    STARTING,
    READY,
    FAILED
}
