package ru.x5.dalnetra.platform.core.connectivity.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.core.content.ContextCompat

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Android implementation of [DeviceNetworkMonitor].
 *
 * The flow emits the current [DeviceNetworkState], then follows
 * [ConnectivityManager.registerDefaultNetworkCallback]. When no [ConnectivityManager] is
 * available, it emits a disconnected state and closes.
 */
class AndroidNetworkAvailabilityMonitor(
    private val context: Context,
) : DeviceNetworkMonitor {
    /**
     * This flow is cold, so each collector registers and later unregisters its own callback.
     */
    override val state: Flow<DeviceNetworkState> = callbackFlow {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)

        // No ConnectivityManager means no system network source exists for this process.
        if (connectivityManager == null) {
            // trySend stores the value before close, so the collector still receives Disconnected
            // before the flow completes.
            trySend(DeviceNetworkState.Disconnected)
            close()
            return@callbackFlow
        }

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Availability is only a candidate state. Validation can arrive later through
                // onCapabilitiesChanged, so do not force Validated here.
                trySend(connectivityManager.deviceNetworkState(network))
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // This callback is the usual path to Unvalidated -> Validated transitions.
                trySend(processNetworkCapabilities(capabilities))
            }

            override fun onLost(network: Network) {
                // onLost may name a network that is no longer the default. When another network is
                // already active, its state is reported instead of Disconnected.
                val activeNetwork = connectivityManager.activeNetwork
                val activeNetworkState = activeNetwork
                    ?.let { connectivityManager.deviceNetworkState(it) ?: DeviceNetworkState.Disconnected }
                    ?: DeviceNetworkState.Disconnected
                trySend(
                    resolveLostNetworkState(
                        activeNetworkMatchesLostNetwork = activeNetwork == null || activeNetwork == network,
                        activeNetworkState = activeNetworkState,
                    ),
                )
            }

            override fun onUnavailable() {
                trySend(DeviceNetworkState.Disconnected)
            }
        }

        // The default-network callback follows the system default network.
        connectivityManager.registerDefaultNetworkCallback(callback)

        // Emit the current state right away.
        trySend(connectivityManager.currentDeviceNetworkState())

        // Unregister the callback once the flow is closed.
        awaitClose {
            // Runs on cancellation as well as on close, so the callback is never left registered.
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
