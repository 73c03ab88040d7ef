/*
 * Converts any exception raised during a Ktor request into the GK exception hierarchy. It first
 * applies the platform toHttpClientException conversion, then maps each platform subtype to its GK
 * counterpart, carrying message, cause and extras across unchanged. Only the client-request case
 * does extra work: it decodes the response body as GkErrorResponse to expose the error's message
 * and code. Server responses keep their payload but are not decoded.
 */
package ru.x5.dalnetra.aura.common.network.gk.error

import io.ktor.client.request.HttpRequest
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.common.exceptions.toHttpClientException

suspend fun Exception.toGkHttpClientException(request: HttpRequest): GkHttpClientException {
    return when (val base = this.toHttpClientException(request)) {
        is HttpClientException.NoConnectionException ->
            GkHttpClientException.NoConnectionHttpClientException(
                message = base.message,
                cause = base.cause as Exception,
                extras = base.extras
            )

        is HttpClientException.RequestTimeoutException ->
            GkHttpClientException.RequestTimeoutHttpClientException(
                message = base.message,
                cause = base.cause as Exception,
                extras = base.extras
            )

        is HttpClientException.SerializationException ->
            GkHttpClientException.SerializationHttpClientException(
                message = base.message,
                cause = base.cause as Exception,
                extras = base.extras
            )

        // парсим GkErrorResponse из responseBody
        is HttpClientException.HttpException.ClientRequestException -> {
            // runCatching with getOrNull swallows decoding failures, so a body that is not valid
            // GkErrorResponse JSON gives null error fields instead of throwing from this
            // conversion.
            val gkError = runCatching {
                // A missing body only ends the runCatching block with null, not the whole
                // function, so the GK exception is still built.
                val body = base.payload.responseBody ?: return@runCatching null
                Json.decodeFromString(GkErrorResponse.serializer(), body)
            }.getOrNull()

            // errorMessage and errorCode stay null when the body was absent or could not be
            // decoded, and payload is passed through so callers can still read the raw response.
            GkHttpClientException.ClientRequestHttpClientException(
                message = base.message,
                cause = base.cause as Exception,
                extras = base.extras,
                payload = base.payload,
                errorMessage = gkError?.message,
                errorCode = gkError?.code
            )
        }

        is HttpClientException.HttpException.ServerResponseException ->
            GkHttpClientException.ServerResponseHttpClientException(
                message = base.message,
                cause = base.cause as Exception,
                extras = base.extras,
                payload = base.payload
            )

        is HttpClientException.UnknownException ->
            GkHttpClientException.UnknownHttpClientException(
                message = base.message,
                cause = base.cause as Exception,
                extras = base.extras
            )
    }
}
