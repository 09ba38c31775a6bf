package app.agent.control;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Any capability change and any lost network trigger the same refresh. The Network argument is
 * never inspected.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        NetworkRefresher.refresh();
    }

    public final void onLost(Network network) {
        NetworkRefresher.refresh();
    }
}
