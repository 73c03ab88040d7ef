/*
 * Supplies the bridge library with URLs, Keycloak settings, client name, device id and environment
 * type taken from the app's current environment and device, and passes its logout and token-save
 * calls on to app services. Every value is computed once, in declaration order, when the object is
 * built. The Koin scope is declared before the injected properties, so it exists when device is
 * first resolved while clientName and deviceId are set.
 */
package ru.x5.dalnetra.aura.app.bridge

import android.net.Uri
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isAndroidDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.handler.logout.LogoutHandler
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidAnalytics
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidEnvironmentType
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidKeycloakConfig

class MrmUnaBridgeConfiguration(
    appConfig: AppConfig,
    override val analytics: BridgeAndroidAnalytics
) : BridgeAndroidConfig, KoinScopeComponent {

    private val environment = appConfig.environment.value
    override val scope: Scope = createScope(this)

    private val logoutHandler: LogoutHandler by inject()

    private val tokensStorage: TokensStorage by inject()

    private val device: AuraDevice by inject()

    override val backendUrl: String = hostToHttpsUrl(environment.values.backendHost)

    override val keycloakUrl: String = hostToHttpsUrl(environment.values.x5Key.host)

    /**
     * Unlike keycloakUrl, the Keycloak config gets the bare host with no scheme or slash.
     */
    override val keycloakConfig: BridgeAndroidKeycloakConfig = BridgeAndroidKeycloakConfig(
        environment.values.x5Key.host,
        environment.values.x5Key.realm,
        environment.values.x5Key.clientId
    )

    override val clientName: String = getClientName(
        appConfig = appConfig,
        device = device
    )

    override val deviceId: String = getDeviceId(device)

    /**
     * With no else branch, this when must name every environment type, so a new type will not
     * compile until it is mapped here.
     */
    override val environmentType: BridgeAndroidEnvironmentType = when (environment.type) {
        EnvironmentType.TEST -> BridgeAndroidEnvironmentType.TEST
        EnvironmentType.PREPROD -> BridgeAndroidEnvironmentType.PREPROD
        EnvironmentType.PRODUCTION -> BridgeAndroidEnvironmentType.PRODUCTION
    }

    override suspend fun logout() {
        logoutHandler.handleLogout()
    }

    override suspend fun saveKeycloakTokens(
        accessToken: String,
        refreshToken: String
    ) {
        // The access token is saved first, then the refresh token, each under a fixed key.
        tokensStorage.saveToken("TOKEN_KEYCLOAK_ACCESS", accessToken)
        tokensStorage.saveToken("TOKEN_KEYCLOAK_REFRESH", refreshToken)
    }

    private fun hostToHttpsUrl(host: String): String {
        return Uri.Builder()
            .scheme("https")
            .authority(host)
            .build()
            .toString() + "/"
    }

    private fun getClientName(appConfig: AppConfig, device: AuraDevice): String {
        // The terminal check runs first, so a device that matches both checks is named "auratsd".
        // A terminal with version name "1.2" gives "auratsd 1.2".
        val clientName = when {
            device.isTerminalDevice() -> "auratsd"
            device.isAndroidDevice() -> "aura"
            else -> "unknown-client"
        }
        return "$clientName ${appConfig.versionName}"
    }

    private fun getDeviceId(device: AuraDevice): String {
        return device.deviceUniqueId
    }
}
