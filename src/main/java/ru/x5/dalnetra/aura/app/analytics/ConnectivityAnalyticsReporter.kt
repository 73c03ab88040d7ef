/*
 * Feeds the supervisor's connectivity state into ConnectivityAnalytics while the given lifecycle
 * is at least STARTED. It runs two independent collections in the caller's scope, one for
 * connection availability and one for transport. Both stop when that scope is cancelled. Only the
 * first start call subscribes.
 */
package ru.x5.dalnetra.aura.app.analytics

import co.touchlab.kermit.Logger
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.isConnected
import java.util.concurrent.atomic.AtomicBoolean

class ConnectivityAnalyticsReporter(
    private val connectivitySupervisor: ConnectivitySupervisor,
    private val analytics: ConnectivityAnalytics
) {

    private val logger = Logger.withTag("Connectivity")
    /**
     * An atomic flag, so two threads calling start at once cannot both subscribe.
     */
    private val isStarted: AtomicBoolean = AtomicBoolean(false)

    fun start(lifecycle: Lifecycle, scope: CoroutineScope) {
        // Only the first call flips false to true, and its lifecycle and scope are the ones used.
        // Later calls subscribe nothing and only log a warning.
        if (isStarted.compareAndSet(false, true)) {
            connectivitySupervisor.state
                .withLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { state ->
                    val connected = state.isConnected
                    // Every emitted state sends exactly one of the two events, even when
                    // connectedness did not change from the previous state.
                    if (connected) analytics.connectionAvailable() else analytics.connectionLost()
                }
                .launchIn(scope)

            // A second, separate collection, so each state also yields a transport event next to
            // the available or lost event.
            connectivitySupervisor.state
                .withLifecycle(lifecycle, Lifecycle.State.STARTED)
                .onEach { state ->
                    analytics.transportChanged(state)
                }
                .launchIn(scope)
        } else {
            logger.w { "Attempt to start reporting multiple times" }
        }
    }
}
