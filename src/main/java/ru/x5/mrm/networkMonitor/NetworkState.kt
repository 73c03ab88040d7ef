/*
 * Models connectivity as either disconnected or connected, the latter carrying the network's link
 * properties and capabilities.
 */
package ru.x5.mrm.networkMonitor

import android.net.LinkProperties
import android.net.NetworkCapabilities

/**
 * Sealed class for network states
 */
sealed class NetworkState {
	data object Disconnected : NetworkState()
	data class Connected(
		val linkProperties: LinkProperties,
		val networkCapabilities: NetworkCapabilities,
	) : NetworkState()
}
