/*
 * Builds a ConnectivitySupervisor from platform-neutral parts. The config's probe strategy picks a
 * backend probe, and that probe is handed to DefaultConnectivitySupervisor along with the network
 * monitor, the scope and an optional close callback. The DNS probe comes from a factory the caller
 * supplies, so each platform can plug in its own resolver.
 */
package ru.x5.dalnetra.platform.core.connectivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import ru.x5.dalnetra.platform.core.connectivity.internal.BackendProbe
import ru.x5.dalnetra.platform.core.connectivity.internal.DefaultConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.internal.DeviceNetworkMonitor
import ru.x5.dalnetra.platform.core.connectivity.internal.HttpHeadBackendProbe

/**
 * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and the work runs
 * on Dispatchers.Default.
 */
internal fun defaultConnectivitySupervisorScope(): CoroutineScope = CoroutineScope(
    SupervisorJob() + Dispatchers.Default,
)

internal fun createLiveConnectivitySupervisor(
    scope: CoroutineScope,
    config: ConnectivityConfig,
    networkMonitor: DeviceNetworkMonitor,
    dnsProbeFactory: (host: String) -> BackendProbe,
    onClose: (() -> Unit)? = null,
): ConnectivitySupervisor {
    // This when is used as an expression with no else branch, so every ProbeStrategy subtype needs
    // a branch here. Dns defers to the factory with its host, while HttpHead is built directly
    // from its host, client and timeout.
    val backendProbe = when (val strategy = config.probeStrategy) {
        is ProbeStrategy.Dns -> dnsProbeFactory(strategy.host)
        is ProbeStrategy.HttpHead -> HttpHeadBackendProbe(
            host = strategy.host,
            client = strategy.client,
            timeoutMs = strategy.timeoutMs,
        )
    }
    return DefaultConnectivitySupervisor(
        scope = scope,
        networkMonitor = networkMonitor,
        backendProbe = backendProbe,
        config = config,
        onClose = onClose,
    )
}
