/*
 * Builds one Ktor HttpClient for an Expl API on first request and reuses it afterwards. The
 * environment's network scope, read at build time, picks the builder. EXTERNAL gets the Keycloak
 * provider, the private-API flag and the explUrl from config, while INTERNAL gets only the name,
 * config, device, handler and observability hook. Callers go through getOrCreateClient; a later
 * change of environment does not rebuild a client that is already cached.
 */
package ru.x5.dalnetra.aura.common.network.expl.factory

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequest
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.expl.client.buildExplExternalHttpClient
import ru.x5.dalnetra.aura.common.network.expl.client.buildExplInternalHttpClient
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider

/**
 * By default onException rethrows whatever it receives, so request failures reach the caller
 * unless a handler is supplied. observabilityConfigurator is optional and is passed to both
 * builders as given.
 */
class ExplHttpClientFactory(
    private val httpClientName: String,
    private val isPrivateApi: Boolean,
    private val appConfig: AppConfig,
    private val device: AuraDevice,
    private val keycloakAuthProvider: KeycloakBearerAuthProvider,
    private val onException: suspend (Throwable, HttpRequest) -> Unit = { exceptionThrown, _ ->
        throw exceptionThrown
    },
    private val observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
) {
    // Null until the first getOrCreateClient call, then holds that client for the rest of this
    // factory's life.
    private var httpClient: HttpClient? = null

    fun getOrCreateClient(): HttpClient {
        return httpClient ?: buildClient().also {
            httpClient = it
        }
    }

    // The scope is read once, when the client is built. The when is exhaustive over NetworkScope,
    // so adding a scope means adding a branch here.
    private fun buildClient(): HttpClient = when (appConfig.environment.value.networkScope) {
        NetworkScope.EXTERNAL -> {
            buildExplExternalHttpClient(
                httpClientName = httpClientName,
                isPrivateApi = isPrivateApi,
                appConfig = appConfig,
                device = device,
                keycloakAuthProvider = keycloakAuthProvider,
                onException = onException,
                url = { it.explUrl },
                observabilityConfigurator = observabilityConfigurator,
            )
        }
        // The internal builder is not given isPrivateApi, keycloakAuthProvider or a url selector,
        // so those settings have no effect in this scope.
        NetworkScope.INTERNAL -> {
            buildExplInternalHttpClient(
                httpClientName = httpClientName,
                appConfig = appConfig,
                device = device,
                onException = onException,
                observabilityConfigurator = observabilityConfigurator,
            )
        }
    }
}
