/*
 * Converts any exception raised around a Keycloak HTTP request into the Keycloak exception
 * hierarchy. The platform's toHttpClientException first classifies the exception for the given
 * request. The resulting category is then rewrapped as the matching KeycloakHttpClientException
 * subclass, keeping the message, cause and extras, plus the payload for HTTP status errors.
 */
package ru.x5.dalnetra.aura.common.network.keycloak.error

import io.ktor.client.request.HttpRequest
import ru.x5.dalnetra.aura.common.network.keycloak.exception.KeycloakHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.common.exceptions.toHttpClientException

suspend fun Exception.toKeycloakHttpClientException(request: HttpRequest): KeycloakHttpClientException {
    // The when has no else branch, so as an expression it compiles only because these six cases
    // cover every subtype of HttpClientException. A new platform subtype will stop compilation
    // here until a matching Keycloak case is added.
    return when (val httpClientException = toHttpClientException(request)) {
        is HttpClientException.NoConnectionException -> KeycloakHttpClientException.NoConnectionException(
            httpClientException.message, httpClientException.cause as Exception, httpClientException.extras
        )

        is HttpClientException.RequestTimeoutException -> KeycloakHttpClientException.RequestTimeoutException(
            httpClientException.message, httpClientException.cause as Exception, httpClientException.extras
        )

        is HttpClientException.SerializationException -> KeycloakHttpClientException.SerializationException(
            httpClientException.message, httpClientException.cause as Exception, httpClientException.extras
        )

        is HttpClientException.HttpException.ClientRequestException -> KeycloakHttpClientException.ClientRequestException(
            httpClientException.message,
            httpClientException.cause as Exception,
            httpClientException.extras,
            httpClientException.payload
        )

        is HttpClientException.HttpException.ServerResponseException -> KeycloakHttpClientException.ServerResponseException(
            httpClientException.message,
            httpClientException.cause as Exception,
            httpClientException.extras,
            httpClientException.payload
        )

        is HttpClientException.UnknownException -> KeycloakHttpClientException.UnknownException(
            httpClientException.message,
            httpClientException.cause as Exception,
            httpClientException.extras
        )
    }
}
