/*
 * Reports that authentication is required whenever the stored auth data has no access token.
 */
package ru.x5.mrm.gk.auth.domain

import ru.x5.mrm.gk.provider.GkNetworkProvider

class IsGKAuthRequiredUseCase(
    private val networkProvider: GkNetworkProvider,
) {
    suspend operator fun invoke(): Boolean {
        return networkProvider.getAuthData().accessToken == null
    }
}
