/*
 * Consumes an authentication and deeplink pair, clears the component's pending deeplink and then
 * asks the root component to navigate for the request.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.domain.model.AuthenticationState
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest

internal class DeeplinkNavigationHandler(
    private val component: DefaultRootComponent,
) {
    suspend operator fun invoke(input: Pair<AuthenticationState, DeeplinkRequest?>) {
        val (_, request) = input
        component.pendingDeeplink.value = null
        // checkNotNull throws IllegalStateException when the request is null, so input should come
        // through the authenticated deeplink filter.
        component.handleDeeplinkNavigation(checkNotNull(request))
    }
}
