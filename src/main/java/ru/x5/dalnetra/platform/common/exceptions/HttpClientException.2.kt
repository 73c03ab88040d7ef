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

/**
 * Maps a Ktor client failure to the HttpClientException hierarchy. The checks run in order, so
 * timeouts and serialization errors are classified before any response is read.
 */
suspend fun Exception.toHttpClientException(
    request: HttpRequest,
): HttpClientException {
    // Rethrown rather than wrapped so coroutine cancellation keeps propagating instead of
    // surfacing as a request failure.
    if (this is CancellationException) throw this
    // Ktor's request timeout and a socket-level timeout both become the same
    // RequestTimeoutException.
    if (
        this is HttpRequestTimeoutException ||
        this is SocketTimeoutException
    ) return HttpClientException.RequestTimeoutException(null, this)
    if (this is SerializationException) return HttpClientException.SerializationException(null, this)
    if (this is ResponseException) {
        val payload = HttpClientException.HttpException.Payload(
            response.status.toHttpStatus(),
            request.headers["X-Request-ID"],
            request.method.value,
            request.url.toString(),
            // Only in-memory request bodies can be captured for the payload
            (request.content as? ByteArrayContent)?.bytes()?.decodeToString(),
            response.bodyAsText(),
        )
        // Any other ResponseException subtype becomes UnknownException, and the payload built
        // above is dropped.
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

    return toPlatformApiException(request)
}

/**
 * Unlisted codes keep their number, so 409 becomes Other(409).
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
