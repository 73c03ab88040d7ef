/*
 * Turns any exception from an Aura request into the Aura error hierarchy. It first converts it to
 * the platform HttpClientException, then maps each case to its Aura counterpart, copying message,
 * cause and extras. Only client request errors get their response body parsed for Una error
 * fields. Server response errors keep the payload without parsing.
 */
package ru.x5.dalnetra.aura.common.network.aura.error

import io.ktor.client.request.HttpRequest

import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.network.unaApiException.AuraHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.common.exceptions.toHttpClientException

internal suspend fun Exception.toAuraHttpClientException(request: HttpRequest): AuraHttpClientException {
    // The platform conversion chooses the case, and the when below only relabels it, so each case
    // keeps the classification made there.
    val clientException = this.toHttpClientException(request)
    return when (clientException) {
        is HttpClientException.NoConnectionException -> AuraHttpClientException.NoConnectionException(
            message = clientException.message,
            cause = clientException.cause as Exception,
            extras = clientException.extras,
        )

        is HttpClientException.RequestTimeoutException -> AuraHttpClientException.RequestTimeoutException(
            message = clientException.message,
            cause = clientException.cause as Exception,
            extras = clientException.extras,
        )

        is HttpClientException.SerializationException -> AuraHttpClientException.SerializationException(
            message = clientException.message,
            cause = clientException.cause as Exception,
            extras = clientException.extras,
        )

        is HttpClientException.HttpException.ClientRequestException -> {
            // Parsing is best-effort: a null body makes the !! throw, and a body that is not
            // UnaErrorResponse JSON fails to decode. Both are caught and give null, so the
            // exception is still built, with all four error fields null.
            val errorResponse: UnaErrorResponse? = try {
                Json.decodeFromString<UnaErrorResponse>(clientException.payload.responseBody!!)
            } catch (_: Throwable) {
                null
            }
            // errorDetail, errorMessage, errorCode and errorData come from the parsed body and are
            // each null when parsing failed.
            AuraHttpClientException.ClientRequestException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
                payload = clientException.payload,
                errorDetail = errorResponse?.detail,
                errorMessage = errorResponse?.message,
                errorCode = errorResponse?.code,
                errorData = errorResponse?.data,
            )
        }

        is HttpClientException.HttpException.ServerResponseException -> {
            // Unlike the client case, the body is not decoded here, so no Una error fields are
            // set.
            AuraHttpClientException.ServerResponseException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
                payload = clientException.payload,
            )
        }

        is HttpClientException.UnknownException -> AuraHttpClientException.UnknownException(
            message = clientException.message,
            cause = clientException.cause as Exception,
            extras = clientException.extras,
        )
    }
}
