/*
 * Defines the Aura API error hierarchy of six classes, each extending the matching platform
 * HttpClientException class and implementing the sealed AuraHttpClientException, so errors can be
 * caught generically or matched exhaustively. Every class forwards its arguments unchanged except
 * ClientRequestException, which also keeps four error fields and copies them into extras.
 */
package ru.x5.dalnetra.aura.common.network.unaApiException

import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

sealed interface AuraHttpClientException {

    class NoConnectionException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
            HttpClientException.NoConnectionException(message = message, cause = cause, extras = extras),
            AuraHttpClientException

    /**
     * The four fields are exposed as properties and also merged into extras as strings via
     * toString(), so a null errorCode is stored as the text "null". Because Map plus lets the
     * right side win, these keys replace any same-named entries in the passed extras; for example,
     * extras {errorCode=A} with errorCode "B" yields errorCode=B.
     */
    class ClientRequestException(
        message: String?, cause: Exception?, extras: Map<String, String> = emptyMap(),
        payload: HttpClientException.HttpException.Payload,
        val errorDetail: String?, val errorMessage: String?, val errorCode: String?, val errorData: String?
    ) : HttpClientException.HttpException.ClientRequestException(
        message = message, cause = cause, extras = extras + mapOf(
            "errorDetail" to errorDetail.toString(), "errorMessage" to errorMessage.toString(), "errorCode" to errorCode.toString(), "errorData" to errorData.toString()
        ), payload = payload
    ), AuraHttpClientException

    class ServerResponseException(
            message: String?, cause: Exception?, extras: Map<String, String> = emptyMap(),
            payload: HttpClientException.HttpException.Payload
    ) : HttpClientException.HttpException.ServerResponseException(
            message = message, cause = cause, extras = extras, payload = payload
    ), AuraHttpClientException

    class RequestTimeoutException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
            HttpClientException.RequestTimeoutException(
                    message = message, cause = cause, extras = extras
            ), AuraHttpClientException

    class SerializationException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
            HttpClientException.SerializationException(
                    message = message, cause = cause, extras = extras
            ), AuraHttpClientException

    class UnknownException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException.UnknownException(
                    message = message, cause = cause, extras = extras
            ), AuraHttpClientException

}
