/*
 * Android entry points that build a supervisor from an Android network monitor and an Android DNS
 * resolver, both bound to the context from AndroidConnectivityLib.requireContext(). The two
 * overloads differ in who owns the coroutine scope and who starts the supervisor.
 */
package ru.x5.dalnetra.platform.core.connectivity

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import ru.x5.dalnetra.platform.core.connectivity.internal.AndroidDomainNameResolver
import ru.x5.dalnetra.platform.core.connectivity.internal.AndroidNetworkAvailabilityMonitor

/**
 * Creates its own scope and passes an onClose callback that cancels it, and it calls start()
 * before returning the supervisor.
 */
public fun createConnectivitySupervisor(config: ConnectivityConfig): ConnectivitySupervisor {
    val appContext: Context = AndroidConnectivityLib.requireContext()
    val internalScope = defaultConnectivitySupervisorScope()
    val supervisor = createLiveConnectivitySupervisor(
        scope = internalScope,
        config = config,
        networkMonitor = AndroidNetworkAvailabilityMonitor(appContext),
        dnsProbeFactory = { host -> AndroidDomainNameResolver(host = host, context = appContext) },
        onClose = { internalScope.cancel() },
    )
    supervisor.start()
    return supervisor
}

/**
 * Uses the caller's scope, passes no onClose and does not call start(), so the caller must start
 * the supervisor and manage the scope's lifetime.
 */
public fun createConnectivitySupervisor(
    scope: CoroutineScope,
    config: ConnectivityConfig,
): ConnectivitySupervisor {
    val appContext: Context = AndroidConnectivityLib.requireContext()
    return createLiveConnectivitySupervisor(
        scope = scope,
        config = config,
        networkMonitor = AndroidNetworkAvailabilityMonitor(appContext),
        dnsProbeFactory = { host -> AndroidDomainNameResolver(host = host, context = appContext) },
    )
}
