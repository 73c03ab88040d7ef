/*
 * Defines the service's exception family as subclasses of the platform HttpClientException types
 * that also implement this sealed marker. A caller can therefore catch either the platform type or
 * FivePostHttpClientException. The six variants mirror the platform ones. Only the client-request
 * and server-response variants implement HttpError, exposing errorCode and errorMessage and also
 * copying them into extras.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.exception

import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

sealed interface FivePostHttpClientException {

    /**
     * Lets callers read the service error details without checking whether the failure is a
     * client-request or a server-response variant.
     */
    sealed interface HttpError : FivePostHttpClientException {
        val errorCode: String?
        val errorMessage: String?
    }

    /**
     * The non-HTTP variants pass their arguments to the platform superclass unchanged, with extras
     * empty by default.
     */
    class UnknownException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
    ) : HttpClientException.UnknownException(
        message, cause, extras
    ), FivePostHttpClientException

    class NoConnectionException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
    ) : HttpClientException.NoConnectionException(
        message, cause, extras
    ), FivePostHttpClientException

    class RequestTimeoutException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
    ) : HttpClientException.RequestTimeoutException(
        message, cause, extras
    ), FivePostHttpClientException

    class SerializationException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
    ) : HttpClientException.SerializationException(
        message, cause, extras
    ), FivePostHttpClientException

    /**
     * In extras + errorExtras the right-hand map wins, so any incoming "errorCode" or
     * "errorMessage" entry is replaced by the values passed here.
     */
    class ClientRequestException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload,
        override val errorCode: String?,
        override val errorMessage: String?,
    ) : HttpClientException.HttpException.ClientRequestException(
        message, cause, extras + errorExtras(errorCode, errorMessage), payload
    ), HttpError

    class ServerResponseException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload,
        override val errorCode: String?,
        override val errorMessage: String?,
    ) : HttpClientException.HttpException.ServerResponseException(
        message, cause, extras + errorExtras(errorCode, errorMessage), payload
    ), HttpError

}

/**
 * Both keys are always present. A null code or message is stored as the text "null", because
 * toString on a null reference returns that string.
 */
private fun errorExtras(errorCode: String?, errorMessage: String?) = mapOf(
    "errorCode" to errorCode.toString(),
    "errorMessage" to errorMessage.toString(),
)
