/*
 * Defines a sealed hierarchy of HTTP client failures and converts an exception raised around a
 * Ktor request into one of them. toHttpClientException checks cases in order: cancellation is
 * rethrown, timeouts and serialization errors are wrapped directly, and Ktor response errors get a
 * Payload describing the exchange. Everything else goes to the platform mapper. HTTP errors copy
 * their Payload into the inherited extras map, so a reader of extras needs no subclass checks.
 */
package ru.x5.dalnetra.platform.common.exceptions

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.ByteArrayContent
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

sealed class HttpClientException(
    message: String?,
    cause: Exception?,
    extras: Map<String, String> = emptyMap()
) : AuraException(message, cause, extras) {
    open class SerializationException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException(message, cause, extras)

    open class UnknownException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException(message, cause, extras)

    open class NoConnectionException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException(message, cause, extras)

    open class RequestTimeoutException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException(message, cause, extras)

    /**
     * Payload values are turned into strings with toString, so a missing header or body appears as
     * the text "null". The payload map is added after the caller's extras, so its six keys
     * override caller entries with the same names. For example, a 404 without X-Request-ID yields
     * httpStatusCode "404" and xRequestId "null".
     */
    sealed class HttpException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String>,
        val payload: Payload
    ) : HttpClientException(
        message,
        cause,
        extras + mapOf(
            Pair("httpStatusCode", payload.httpStatus.code.toString()),
            Pair("xRequestId", payload.xRequestId.toString()),
            Pair("requestMethod", payload.requestMethod.toString()),
            Pair("requestUrl", payload.requestUrl.toString()),
            Pair("requestBody", payload.requestBody.toString()),
            Pair("responseBody", payload.responseBody.toString()),
        )
    ) {
        open class ServerResponseException(
            message: String?,
            cause: Exception?,
            extras: Map<String, String> = emptyMap(),
            payload: Payload
        ) :
            HttpException(message, cause, extras, payload)

        open class ClientRequestException(
            message: String?,
            cause: Exception?,
            extras: Map<String, String> = emptyMap(),
            payload: Payload
        ) :
            HttpException(message, cause, extras, payload)

        /**
         * Snapshot of the failed exchange. Every field except httpStatus may be null, as
         * requestBody is when the request content is not a ByteArrayContent.
         */
        data class Payload(
            val httpStatus: HttpStatus,
            val xRequestId: String?,
            val requestMethod: String?,
            val requestUrl: String?,
            val requestBody: String?,
            val responseBody: String?,
        )

        /**
         * Named objects cover the statuses listed here, and any other code is wrapped in Other.
         */
        sealed class HttpStatus(open val code: Int) {
            data object BadRequest : HttpStatus(400)
            data object Unauthorized : HttpStatus(401)
            data object Forbidden : HttpStatus(403)
            data object NotFound : HttpStatus(404)

            data object UnprocessableEntity : HttpStatus(422)
            data object Locked : HttpStatus(423)

            data object InternalServer : HttpStatus(500)
            data object BadGateway : HttpStatus(502)
            data object ServiceUnavailable : HttpStatus(503)
            data object GatewayTimeout : HttpStatus(504)
            /**
             * Other compares by code, but Other(404) is not equal to NotFound.
             */
            data class Other(override val code: Int) : HttpStatus(code)
        }
    }
}

/**
 * Suspends because it reads the response body. It returns the wrapped exception rather than
 * throwing it, except for cancellation.
 */
suspend fun Exception.toHttpClientException(
    request: HttpRequest,
): HttpClientException {
    // Rethrowing keeps coroutine cancellation propagating instead of reporting it as a request
    // failure.
    if (this is CancellationException) throw this
    // Both Ktor's request timeout and a socket timeout become RequestTimeoutException.
    if (
        this is HttpRequestTimeoutException ||
        this is SocketTimeoutException
    ) return HttpClientException.RequestTimeoutException(null, this)
    // This check refers to the kotlinx.serialization exception, since the nested class is only
    // reachable here by its qualified name.
    if (this is SerializationException) return HttpClientException.SerializationException(null, this)
    if (this is ResponseException) {
        // The request ID is read from the outgoing request headers and is null if that header was
        // not set.
        val payload = HttpClientException.HttpException.Payload(
            response.status.toHttpStatus(),
            request.headers["X-Request-ID"],
            request.method.value,
            request.url.toString(),
            // Only in-memory request bodies can be captured for the payload
            (request.content as? ByteArrayContent)?.bytes()?.decodeToString(),
            response.bodyAsText(),
        )
        // Ktor throws ClientRequestException for 4xx and ServerResponseException for 5xx
        // responses. Other ResponseException subtypes, such as redirects, lose the payload and
        // become UnknownException.
        return when (this) {
            is ClientRequestException -> HttpClientException.HttpException.ClientRequestException(
                null,
                this,
                payload = payload,
            )

            is ServerResponseException -> HttpClientException.HttpException.ServerResponseException(
                null,
                this,
                payload = payload,
            )

            else -> HttpClientException.UnknownException(null, this)
        }
    }

    // Remaining cases, including connection failures, go to the platform-specific actual function.
    return toPlatformApiException(request)
}

/**
 * For example, 503 maps to ServiceUnavailable, while 418 maps to Other(418).
 */
private fun HttpStatusCode.toHttpStatus(): HttpClientException.HttpException.HttpStatus = when (value) {
    400 -> HttpClientException.HttpException.HttpStatus.BadRequest
    401 -> HttpClientException.HttpException.HttpStatus.Unauthorized
    403 -> HttpClientException.HttpException.HttpStatus.Forbidden
    404 -> HttpClientException.HttpException.HttpStatus.NotFound
    422 -> HttpClientException.HttpException.HttpStatus.UnprocessableEntity
    423 -> HttpClientException.HttpException.HttpStatus.Locked
    500 -> HttpClientException.HttpException.HttpStatus.InternalServer
    502 -> HttpClientException.HttpException.HttpStatus.BadGateway
    503 -> HttpClientException.HttpException.HttpStatus.ServiceUnavailable
    504 -> HttpClientException.HttpException.HttpStatus.GatewayTimeout
    else -> HttpClientException.HttpException.HttpStatus.Other(value)
}
