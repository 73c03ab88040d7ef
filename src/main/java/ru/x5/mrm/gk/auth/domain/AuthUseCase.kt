/*
 * Signs in with login and password, maps the response to GkAuthData and stores it on the network
 * provider.
 */
package ru.x5.mrm.gk.auth.domain

import ru.x5.mrm.gk.auth.data.AuthRepository
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.una.providers.token.provider.TokensProvider

class AuthUseCase(
    private val authRepository: AuthRepository,
    private val gkNetworkProvider: GkNetworkProvider,
    private val tokensProvider: TokensProvider,
) {

    suspend fun signIn(login: String, password: String) {
        val authData = GkAuthDataMapper(authRepository.signIn(login, password))
        gkNetworkProvider.setAuthData(authData)

        // With a null access token the tokens provider is not updated.
        authData.accessToken?.let {
            tokensProvider.setPrivateGkToken(it)
        }
    }
}
