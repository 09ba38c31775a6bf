package adb.wireless.discovery;

/** The privileged worker as the app holds it. */
public interface PrivilegedWorker {
    void shutdown();
}
