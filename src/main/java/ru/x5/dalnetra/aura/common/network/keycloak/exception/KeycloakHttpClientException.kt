/*
 * Defines a sealed Keycloak error hierarchy of six classes, each extending the corresponding
 * platform HttpClientException class and also implementing KeycloakHttpClientException. Callers
 * can handle these either as generic platform HTTP errors or, with an exhaustive when over this
 * interface, as Keycloak errors only. toKeycloakHttpClientException is the function that produces
 * them.
 */
package ru.x5.dalnetra.aura.common.network.keycloak.exception

import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * As a sealed interface, its implementations must live in this module and package, which is what
 * lets a when over it omit an else branch.
 */
sealed interface KeycloakHttpClientException {
    class NoConnectionException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException.NoConnectionException(message = message, cause = cause, extras = extras),
        KeycloakHttpClientException

    /**
     * Only the two HTTP status classes carry a payload, which is passed through unchanged to the
     * platform base.
     */
    class ClientRequestException(
        message: String?, cause: Exception?, extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload
    ) : HttpClientException.HttpException.ClientRequestException(
        message = message, cause = cause, extras = extras, payload = payload
    ), KeycloakHttpClientException

    class ServerResponseException(
        message: String?, cause: Exception?, extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload
    ) : HttpClientException.HttpException.ServerResponseException(
        message = message, cause = cause, extras = extras, payload = payload
    ), KeycloakHttpClientException

    class RequestTimeoutException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException.RequestTimeoutException(
            message = message, cause = cause, extras = extras
        ), KeycloakHttpClientException

    class SerializationException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException.SerializationException(
            message = message, cause = cause, extras = extras
        ), KeycloakHttpClientException

    class UnknownException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException.UnknownException(
            message = message, cause = cause, extras = extras
        ), KeycloakHttpClientException
}
