/*
 * Defines a sealed marker interface with six classes, one for each platform HttpClientException
 * kind. Each class extends the platform type and also implements this interface. Code can catch
 * the platform type as before, or narrow to ExplHttpClientException for failures from Expl
 * clients. Every constructor passes its arguments straight to the platform superclass.
 */
package ru.x5.dalnetra.aura.common.network.explApiException

import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * Sealed, so a when over ExplHttpClientException can be exhaustive over exactly these six classes
 * without an else branch.
 */
sealed interface ExplHttpClientException {
    class NoConnectionHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.NoConnectionException(message, cause, extras), ExplHttpClientException

    class SerializationHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.SerializationException(message, cause, extras), ExplHttpClientException

    class RequestTimeoutHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.RequestTimeoutException(message, cause, extras), ExplHttpClientException

    /**
     * payload has no default and follows the defaulted extras, so a caller that omits extras must
     * pass payload by name.
     */
    class ServerResponseHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload
    ) : HttpClientException.HttpException.ServerResponseException(message, cause, extras, payload), ExplHttpClientException

    /**
     * Same shape as the server-response class but extends ClientRequestException, keeping the two
     * HTTP status families apart for callers.
     */
    class ClientRequestHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload
    ) : HttpClientException.HttpException.ClientRequestException(message, cause, extras, payload), ExplHttpClientException

    class UnknownHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.UnknownException(message, cause, extras), ExplHttpClientException
}
