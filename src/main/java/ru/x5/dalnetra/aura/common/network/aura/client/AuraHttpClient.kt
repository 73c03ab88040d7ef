/*
 * Builds the HTTP client for Aura backend calls by taking the shared client from getBaseHttpClient
 * and adding Aura defaults on top with config. Each request defaults to JSON content and accept
 * headers, sent over HTTPS to the backend host of the app config's current environment.
 * Private-API clients also get the Keycloak bearer provider, and every client reports to the given
 * backend signal receiver.
 */
package ru.x5.dalnetra.aura.common.network.aura.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.network.base.client.getBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider
import ru.x5.dalnetra.platform.core.connectivity.BackendSignalPlugin
import ru.x5.dalnetra.platform.core.connectivity.BackendSignalReceiver

/**
 * The default onException rethrows, so failures reach the caller unless another handler is passed.
 */
internal fun buildAuraHttpClient(
    httpClientName: String,
    isPrivateApi: Boolean,
    appConfig: AppConfig,
    device: AuraDevice,
    keycloakAuthProvider: KeycloakBearerAuthProvider,
    onException: suspend (Throwable, HttpRequest) -> Unit = { exception, _ -> throw exception },
    backendSignalReceiver: BackendSignalReceiver,
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
): HttpClient = getBaseHttpClient(
    httpClientName  = httpClientName,
    appConfig = appConfig,
    device = device,
    onException = onException,
    observabilityConfigurator = observabilityConfigurator,
).config {
    defaultRequest {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        url {
            protocol = URLProtocol.HTTPS
            // The host is read inside the defaultRequest block, which Ktor runs for each request,
            // so a later change of environment reaches later requests.
            host = appConfig.environment.value.values.backendHost
        }
    }
    // Only private-API clients install Auth; public clients attach no Keycloak token.
    if (isPrivateApi) {
        install(Auth) {
            providers.add(keycloakAuthProvider)
        }
    }
    install(BackendSignalPlugin) {
        receiver = backendSignalReceiver
    }
}
