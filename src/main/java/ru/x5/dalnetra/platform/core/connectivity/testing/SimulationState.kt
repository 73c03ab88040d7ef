/*
 * Holds the mutable state that the simulated monitor, the probe and the controller share: the
 * device network snapshot plus one queued and one pending probe result.
 */
package ru.x5.dalnetra.platform.core.connectivity.testing

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult
import ru.x5.dalnetra.platform.core.connectivity.internal.DeviceNetworkState

/**
 * Defaults are disconnected with no queued or pending result, the same state that reset restores.
 */
public class SimulationState(
    public val deviceNetworkState: MutableStateFlow<DeviceNetworkState> = MutableStateFlow(DeviceNetworkState.Disconnected),
    public var queuedProbeResult: ProbeResult? = null,
    public var pendingProbeResult: CompletableDeferred<ProbeResult>? = null,
)
