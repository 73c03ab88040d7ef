/*
 * Filters authentication-state and deeplink pairs, passing to the downstream collector only pairs
 * whose state is Authenticated and whose request is non-null.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.app.components.root.domain.model.AuthenticationState
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest

class AuthenticatedDeeplinkCollector(
    private val downstream: FlowCollector<Pair<AuthenticationState, DeeplinkRequest?>>,
) : FlowCollector<Pair<AuthenticationState, DeeplinkRequest?>> {
    override suspend fun emit(value: Pair<AuthenticationState, DeeplinkRequest?>) {
        val (auth, deeplink) = value
        // If either check fails, the value is dropped; for example, an Authenticated state with a
        // null request never reaches downstream.
        if (auth == AuthenticationState.Authenticated && deeplink != null) {
            downstream.emit(value)
        }
    }
}
