/*
 * Wraps an upstream flow of authentication-state and deeplink pairs so that collectors receive
 * only authenticated pairs with a non-null deeplink.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.app.components.root.domain.model.AuthenticationState
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest

class AuthenticatedDeeplinkFlow(
    private val upstream: Flow<Pair<AuthenticationState, DeeplinkRequest?>>,
) : Flow<Pair<AuthenticationState, DeeplinkRequest?>> {
    override suspend fun collect(collector: FlowCollector<Pair<AuthenticationState, DeeplinkRequest?>>) {
        // Each collect call starts its own upstream collection through a fresh filtering
        // collector.
        upstream.collect(AuthenticatedDeeplinkCollector(collector))
    }
}
