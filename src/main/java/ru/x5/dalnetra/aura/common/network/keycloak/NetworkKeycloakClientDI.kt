/*
 * Registers a Koin singleton Ktor HttpClient under a named qualifier.
 */
package ru.x5.dalnetra.aura.common.network.keycloak

import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import ru.x5.dalnetra.aura.common.network.keycloak.client.buildKeycloakHttpClient

/**
 * Serves both as the Koin qualifier and as httpClientName, so consumers must resolve
 * named(KEYCLOAK_HTTP_CLIENT_NAME).
 */
internal const val KEYCLOAK_HTTP_CLIENT_NAME = "KeycloakHttpClient"

/** HTTP-клиент "KeycloakHttpClient" для Keycloak. */
internal fun Module.keycloakClient() {
    single<HttpClient>(named(KEYCLOAK_HTTP_CLIENT_NAME)) {
        // getOrNull lets the client build without an observability configurator.
        buildKeycloakHttpClient(
            httpClientName = KEYCLOAK_HTTP_CLIENT_NAME,
            appConfig = get(),
            device = get(),
            keycloakConfig = get(),
            observabilityConfigurator = getOrNull(),
        )
    }
}
