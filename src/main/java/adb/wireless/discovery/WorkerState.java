package adb.wireless.discovery;

/** The steps of the privileged worker's start, OFF first. */
public enum WorkerState {
    OFF,
    WAITING_FOR_CODE,
    PAIRING,
    CONNECTING,
    STARTING,
    READY,
    FAILED
}
