package ru.x5.mrm.networkMonitor

import kotlinx.coroutines.flow.Flow

/**
 * Provides the current network state
 */
interface NetworkMonitor {
    /**
     * Current network state is null while the monitor is not started or after it is stopped
     * Returns `Disconnected` or `Connected`
     */
	val networkStateFlow: Flow<NetworkState?>
}
