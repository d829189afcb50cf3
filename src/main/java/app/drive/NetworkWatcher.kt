/*
 * Subclasses ConnectivityManager.NetworkCallback around a request for networks with cellular or
 * Wi-Fi transport. Both onAvailable and onLost remove this watcher from the connectivity manager,
 * so after either event it gets no further calls from it.
 */
package app.drive

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Notifies the callback once a network becomes available, then unregisters itself.
 */
class NetworkWatcher(context: Context, private val callback: Callback) : ConnectivityManager.NetworkCallback() {

    interface Callback {
        fun onReady()
    }

    /**
     * With two transport types added, a network that has either one satisfies the request.
     */
    private val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        callback.onReady()
        connectivityManager.unregisterNetworkCallback(this)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // A loss unregisters without calling onReady, so after a network is lost the callback is
        // no longer notified.
        connectivityManager.unregisterNetworkCallback(this)
    }
}
