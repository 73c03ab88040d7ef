/*
 * Builds a DefaultConnectivitySupervisor whose network monitor and backend probe both read one
 * shared SimulationState, and returns it inside a SimulatedConnectivityController that writes to
 * that same state. The monitor exposes the network flow read-only, and each probe call either
 * takes a result queued earlier or suspends on a new deferred until the controller completes it.
 */
@file:JvmName("SimulatedConnectivityControllerKt")

package ru.x5.dalnetra.platform.core.connectivity.testing

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityConfig
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult
import ru.x5.dalnetra.platform.core.connectivity.internal.BackendProbe
import ru.x5.dalnetra.platform.core.connectivity.internal.DefaultConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.internal.DeviceNetworkMonitor
import ru.x5.dalnetra.platform.core.connectivity.internal.DeviceNetworkState

/**
 * Создаёт `ConnectivitySupervisor` с управляемыми transport snapshot и probe result.
 */
public fun createSimulatedConnectivityController(
    scope: CoroutineScope,
    config: ConnectivityConfig,
): SimulatedConnectivityController {
    val simulation = SimulationState()
    return SimulatedConnectivityController(
        supervisor = DefaultConnectivitySupervisor(
            scope = scope,
            networkMonitor = object : DeviceNetworkMonitor {
                override val state: Flow<DeviceNetworkState> = simulation.deviceNetworkState.asStateFlow()
            },
            backendProbe = object : BackendProbe {
                override suspend fun probe(): ProbeResult {
                    // A result queued before the probe started is returned once and then cleared,
                    // so the next probe suspends instead of reusing it.
                    simulation.queuedProbeResult?.let { queued ->
                        simulation.queuedProbeResult = null
                        return queued
                    }

                    val deferred = CompletableDeferred<ProbeResult>()
                    // Publishing the deferred lets completeProbe deliver a later result here; a
                    // second concurrent probe would overwrite this reference.
                    simulation.pendingProbeResult = deferred
                    return try {
                        deferred.await()
                    } finally {
                        // The identity check clears the slot only if it still holds this probe's
                        // deferred, so a newer probe's deferred survives; it also runs when reset
                        // cancels the await.
                        if (simulation.pendingProbeResult === deferred) {
                            simulation.pendingProbeResult = null
                        }
                    }
                }
            },
            config = config,
        ),
        simulation = simulation,
    )
}
