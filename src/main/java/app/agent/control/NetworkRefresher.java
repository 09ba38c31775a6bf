package app.agent.control;

/** Reacts to network changes: reconnects a dropped runtime and refreshes the screen. */
public final class NetworkRefresher {
    private NetworkRefresher() {
    }

    public static void refresh() {
        // TODO(helper C)
    }
}
