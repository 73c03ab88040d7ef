/*
 * Watches Wi-Fi and cellular networks with internet capability through ConnectivityManager and
 * publishes the result as a state flow. start creates a coroutine scope, emits Disconnected if
 * there is no active network, then registers the callback. The callback forwards availability and
 * loss to private handlers, which emit on that scope. stop unregisters the callback, cancels the
 * scope and resets the state to null, so calls are expected to alternate, start first.
 */
package ru.x5.mrm.networkMonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Monitors the network changes and provides the current network state
 */
class NetworkMonitorImpl(
	val context: Context
) : NetworkMonitor {

	private var scope: CoroutineScope? = null

	/**
	 * A network matches if it uses either Wi-Fi or cellular transport and has internet capability.
	 */
	private val networkRequest = NetworkRequest.Builder()
		.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
		.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
		.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
		.build()

	private val connectivityManager =
		context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

	/**
	 * Starts as null, so collectors see no state until start runs; being a StateFlow, an equal
	 * consecutive value is not delivered again.
	 */
	private val networkStateMutableFlow = MutableStateFlow<NetworkState?>(null)

	override val networkStateFlow: Flow<NetworkState?> = networkStateMutableFlow

	/**
	 * On Android 12 and later the callback asks for location-sensitive details, such as Wi-Fi
	 * information, to be kept in delivered capabilities; both branches forward identically.
	 */
	private val networkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
		@RequiresApi(Build.VERSION_CODES.S)
		object : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
			override fun onAvailable(network: Network) {
				this@NetworkMonitorImpl.onAvailable(network)
			}

			override fun onLost(network: Network) {
				this@NetworkMonitorImpl.onLost()
			}

			override fun onUnavailable() {
				this@NetworkMonitorImpl.onUnavailable()
			}
		}
	} else {
		object : ConnectivityManager.NetworkCallback() {
			override fun onAvailable(network: Network) {
				this@NetworkMonitorImpl.onAvailable(network)
			}

			override fun onLost(network: Network) {
				this@NetworkMonitorImpl.onLost()
			}

			override fun onUnavailable() {
				this@NetworkMonitorImpl.onUnavailable()
			}
		}
	}

	fun start() {
		// A fresh scope is made on each start because stop cancels and drops the previous one.
		scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
		if (connectivityManager.activeNetwork == null) {
			scope?.launch {
				networkStateMutableFlow.emit(NetworkState.Disconnected)
			}
		}
		connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
	}

	fun stop() {
		connectivityManager.unregisterNetworkCallback(networkCallback)
		scope?.cancel("NetworkMonitor stopped")
		scope = null
		networkStateMutableFlow.value = null
	}

	private fun onAvailable(network: Network) {
		scope?.launch {
			// Both are read inside the coroutine; if either is null, for example when the network
			// is already gone, nothing is emitted.
			val linkProperties = connectivityManager.getLinkProperties(network)
			val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
			if (linkProperties != null && networkCapabilities != null) {
				networkStateMutableFlow.emit(
					NetworkState.Connected(
						linkProperties = linkProperties,
						networkCapabilities = networkCapabilities,
					)
				)
			}
		}
	}

	private fun onLost() {
		scope?.launch {
			networkStateMutableFlow.emit(NetworkState.Disconnected)
		}
	}

	private fun onUnavailable() {
		// Not used, but continue to listen for the network states
	}
}
