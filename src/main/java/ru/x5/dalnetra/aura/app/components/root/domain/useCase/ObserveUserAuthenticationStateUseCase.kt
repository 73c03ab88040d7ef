/*
 * Maps the stream of access-token values from token storage to authentication states, giving one
 * state for each emitted value.
 */
package ru.x5.dalnetra.aura.app.components.root.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.app.components.root.domain.model.AuthenticationState
import ru.x5.dalnetra.aura.common.storage.tokens.TokensFlowStorage

class ObserveUserAuthenticationStateUseCase(
    private val tokensFlowStorage: TokensFlowStorage
) {

    operator fun invoke(): Flow<AuthenticationState> {
        return tokensFlowStorage.getToken("TOKEN_KEYCLOAK_ACCESS")
            .map { accessToken ->
                if (!accessToken.isNullOrBlank()) AuthenticationState.Authenticated
                else AuthenticationState.NotAuthenticated
            }
    }
}
