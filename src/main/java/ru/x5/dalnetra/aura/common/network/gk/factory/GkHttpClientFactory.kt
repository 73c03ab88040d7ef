/*
 * Builds a GK HttpClient on first use and caches it in the factory instance. The first
 * getOrCreateClient call reads the current environment's network scope from appConfig and chooses
 * the external or internal builder. Later calls return the same client without reading the
 * environment again, so a scope change after the first build does not affect it. Constructor
 * values are forwarded to the chosen builder as given.
 */
package ru.x5.dalnetra.aura.common.network.gk.factory

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequest
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.EnvironmentValues
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.gk.client.buildExternalGkHttpClient
import ru.x5.dalnetra.aura.common.network.gk.client.buildInternalGkHttpClient
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider

class GkHttpClientFactory(
    private val httpClientName: String,
    private val isPrivateApi: Boolean,
    private val appConfig: AppConfig,
    private val device: AuraDevice,
    private val userStorage: UserInfoFlowStorage,
    private val keycloakAuthProvider: KeycloakBearerAuthProvider,
    private val onException: suspend (Throwable, HttpRequest) -> Unit = { throwable, _ -> throw throwable },
    private val url: (EnvironmentValues) -> String,
    private val observabilityConfigurator: HttpClientObservabilityConfigurator? = null
) {
    // Holds the built client and stays null until the first getOrCreateClient call.
    private var httpClient: HttpClient? = null

    fun getOrCreateClient(): HttpClient {
        return httpClient ?: buildClient().also { httpClient = it }
    }

    private fun buildClient(): HttpClient {
        return when (appConfig.environment.value.networkScope) {
            NetworkScope.EXTERNAL -> buildExternalGkHttpClient(
                httpClientName,
                observabilityConfigurator,
                isPrivateApi,
                appConfig,
                device,
                keycloakAuthProvider,
                onException,
                userStorage,
                url
            )

            // The internal builder receives neither keycloakAuthProvider nor url, so those
            // constructor values only matter for clients built for the EXTERNAL scope.
            NetworkScope.INTERNAL -> buildInternalGkHttpClient(
                httpClientName,
                observabilityConfigurator,
                isPrivateApi,
                appConfig,
                device,
                onException,
                userStorage
            )
        }
    }
}
