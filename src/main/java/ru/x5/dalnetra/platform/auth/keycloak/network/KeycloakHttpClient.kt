/*
 * Builds the Ktor HTTP client used for Keycloak. Every request defaults to the protocol and host
 * from KeycloakConfig, bodies are encoded and decoded as lenient JSON, and the request, connect
 * and socket timeouts share one limit. buildKeycloakHttpClient only applies
 * setupKeycloakHttpClient, which is an extension so that other client configs can reuse the same
 * setup.
 */
package ru.x5.dalnetra.platform.auth.keycloak.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.time.Duration.Companion.seconds
import ru.x5.dalnetra.platform.auth.keycloak.KeycloakConfig

fun buildKeycloakHttpClient(
    keycloakConfig: KeycloakConfig,
): HttpClient = HttpClient {
    setupKeycloakHttpClient(keycloakConfig)
}

/**
 * Базовая настройка HTTP-клиента для Keycloak.
 */
fun HttpClientConfig<*>.setupKeycloakHttpClient(
    keycloakConfig: KeycloakConfig,
) {
    defaultRequest {
        url {
            // A protocol name Ktor does not recognize is still turned into a protocol, with no
            // known default port, rather than failing.
            protocol = URLProtocol.createOrDefault(keycloakConfig.protocol)
            host = keycloakConfig.hostname
        }
    }

    install(ContentNegotiation) {
        json(
            Json {
                // Extra fields in Keycloak responses are skipped instead of failing decoding.
                ignoreUnknownKeys = true
                // Null properties are left out when encoding, and missing ones decode as null.
                explicitNulls = false
                encodeDefaults = true
                prettyPrint = true
                isLenient = true
            }
        )
    }

    install(HttpTimeout) {
        requestTimeoutMillis = TIMEOUT.inWholeMilliseconds
        connectTimeoutMillis = TIMEOUT.inWholeMilliseconds
        socketTimeoutMillis = TIMEOUT.inWholeMilliseconds
    }

    // Non-2xx responses throw, so callers see HTTP failures as exceptions rather than as response
    // objects.
    expectSuccess = true
}

private val TIMEOUT = 20.seconds
