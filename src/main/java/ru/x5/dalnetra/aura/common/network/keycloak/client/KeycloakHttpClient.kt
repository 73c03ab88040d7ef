/*
 * Creates the HttpClient used for Keycloak calls. It builds the shared base client from the given
 * name, app config and device, remaps its failures, and then layers the Keycloak-specific setup on
 * top.
 */
package ru.x5.dalnetra.aura.common.network.keycloak.client

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequest
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.network.base.client.getBaseHttpClient
import ru.x5.dalnetra.aura.common.network.base.observability.HttpClientObservabilityConfigurator
import ru.x5.dalnetra.aura.common.network.keycloak.error.toKeycloakHttpClientException
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig
import ru.x5.dalnetra.platform.auth.keycloak.network.setupKeycloakHttpClient

/**
 * In onException, any Exception is rethrown as the Keycloak client exception built with the
 * failing request, while other Throwables, such as Errors, propagate unchanged.
 */
fun buildKeycloakHttpClient(
    httpClientName: String,
    appConfig: AppConfig,
    device: AuraDevice,
    keycloakConfig: KeycloakConfig,
    observabilityConfigurator: HttpClientObservabilityConfigurator? = null,
): HttpClient = getBaseHttpClient(
    httpClientName = httpClientName,
    appConfig = appConfig,
    device = device,
    onException = { throwable: Throwable, request: HttpRequest ->
        throw when (throwable) {
            is Exception -> throwable.toKeycloakHttpClientException(request = request) as Throwable
            else -> throwable
        }
    },
    observabilityConfigurator = observabilityConfigurator,
).config {
    // Applied through config, which derives a new client from the base client's settings plus this
    // Keycloak setup.
    setupKeycloakHttpClient(keycloakConfig = keycloakConfig)
}
