/*
 * Suspend action that hands an access token and a refresh token, in that order, unchanged to the
 * bridge config for saving.
 */
package ru.x5.dalnetra.mrm_una.bridge

import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig

internal class SaveKeycloakTokensAction(
    private val config: BridgeAndroidConfig
) : suspend (String, String) -> Unit {

    override suspend fun invoke(accessToken: String, refreshToken: String) {
        config.saveKeycloakTokens(accessToken, refreshToken)
    }

}
