/*
 * Contract for a component that publishes the current connectivity state and diagnostics as
 * StateFlows and is also a BackendSignalReceiver. Callers drive it through start, stop, close and
 * an on-demand backend probe.
 */
package ru.x5.dalnetra.platform.core.connectivity

import kotlinx.coroutines.flow.StateFlow

public interface ConnectivitySupervisor : BackendSignalReceiver {
    public val state: StateFlow<ConnectivityState>
    public val diagnostics: StateFlow<ConnectivityDiagnostics>

    public fun start()
    public fun stop()
    public fun runBackendProbeNow()
    public fun close()
}
