/*
 * Builds a Ktor client for the external expl API from the shared base client returned by
 * getBaseHttpClient. It then adds a JSON default request and, optionally, bearer authentication on
 * top. The base URL comes from the caller's url lambda applied to the current environment values.
 * The Keycloak provider is installed only when isPrivateApi is true.
 */
package ru.x5.dalnetra.aura.common.network.expl.client

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.EnvironmentValues
import ru.x5.dalnetra.aura.common.network.base.client.getBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.platform.auth.keycloak.network.KeycloakBearerAuthProvider

fun buildExplExternalHttpClient(
    httpClientName: String,
    isPrivateApi: Boolean,
    appConfig: AppConfig,
    device: AuraDevice,
    keycloakAuthProvider: KeycloakBearerAuthProvider,
    onException: suspend (Throwable, HttpRequest) -> Unit = { exception, _ -> throw exception },
    url: (EnvironmentValues) -> String,
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
): HttpClient = getBaseHttpClient(
    httpClientName = httpClientName,
    appConfig = appConfig,
    device = device,
    onException = onException,
    observabilityConfigurator = observabilityConfigurator,
).config {
    // The environment values are captured when the client is configured, and every default request
    // uses that snapshot.
    val env = appConfig.environment.value.values

    defaultRequest {
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)
        url(url(env))
    }

    if (isPrivateApi) {
        install(Auth) {
            providers.add(keycloakAuthProvider)
        }
    }
}
