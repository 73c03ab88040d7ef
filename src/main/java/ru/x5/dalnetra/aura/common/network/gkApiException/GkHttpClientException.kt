/*
 * Wraps each platform HttpClientException subtype in a class that also implements one sealed
 * interface, so callers can catch the platform types and still match the GK error family
 * exhaustively with when. Each constructor passes message, cause and extras unchanged to its
 * platform base, and payload too for the HTTP status variants; only the client-request variant
 * adds fields of its own.
 */
package ru.x5.dalnetra.aura.common.network.gkApiException

import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * Sealed, so a when over the nested variants below can be exhaustive without an else branch.
 */
sealed interface GkHttpClientException
{
    class NoConnectionHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.NoConnectionException(
        message,
        cause,
        extras
    ), GkHttpClientException

    // errorMessage and errorCode are merged into extras; null turns into the string "null", so
    // both keys are always present, and they override caller extras with the same keys.
    class ClientRequestHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload,
        val errorMessage: String?,
        val errorCode: String?,
    ) : HttpClientException.HttpException.ClientRequestException(
        message,
        cause,
        extras + mapOf("errorMessage" to errorMessage.toString(), "errorCode" to errorCode.toString()),
        payload
    ), GkHttpClientException

    class ServerResponseHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload
    ) : HttpClientException.HttpException.ServerResponseException(
        message,
        cause,
        extras,
        payload
    ), GkHttpClientException

    class RequestTimeoutHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.RequestTimeoutException(
        message,
        cause,
        extras
    ), GkHttpClientException

    class SerializationHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.SerializationException(
        message,
        cause,
        extras
    ), GkHttpClientException

    class UnknownHttpClientException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException.UnknownException(
        message,
        cause,
        extras
    ), GkHttpClientException
}
