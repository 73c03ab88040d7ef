/*
 * Combines an authentication state and an optional deeplink request into a pair, the element type
 * that the authenticated deeplink filter and the navigation handler consume.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.domain.model.AuthenticationState
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest

internal class DeeplinkWithAuthState {
    suspend operator fun invoke(
        auth: AuthenticationState,
        deeplink: DeeplinkRequest?,
    ): Pair<AuthenticationState, DeeplinkRequest?> = auth to deeplink
}
