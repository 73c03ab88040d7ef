/*
 * Converts any exception raised while making a request into the matching
 * FivePostHttpClientException variant. It first normalizes the exception with the platform's
 * toHttpClientException, then maps each platform variant one-to-one, copying its message, cause
 * and extras. For the two HTTP variants only, the response body is also decoded as
 * FivePostErrorResponse to attach an error code and a readable message. If decoding fails, both
 * are left null and nothing is thrown. One lenient Json instance handles both the body and the
 * nested description.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.error

import io.ktor.client.request.HttpRequest

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.network.fivePost.exception.FivePostHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.common.exceptions.toHttpClientException

suspend fun Exception.toFivePostHttpClientException(request: HttpRequest): FivePostHttpClientException {
    // The when has no else branch, so it must cover every subtype that toHttpClientException can
    // return; a new platform subtype needs its own branch here.
    return when (val exception = toHttpClientException(request = request)) {
        is HttpClientException.NoConnectionException -> {
            FivePostHttpClientException.NoConnectionException(
                message = exception.message,
                cause = exception.cause as Exception?,
                extras = exception.extras
            )
        }

        is HttpClientException.RequestTimeoutException -> {
            FivePostHttpClientException.RequestTimeoutException(
                message = exception.message,
                cause = exception.cause as Exception?,
                extras = exception.extras
            )
        }

        is HttpClientException.SerializationException -> {
            FivePostHttpClientException.SerializationException(
                message = exception.message,
                cause = exception.cause as Exception?,
                extras = exception.extras
            )
        }

        is HttpClientException.HttpException.ClientRequestException -> {
            // Only the HTTP variants carry a payload with a response body, so the error object is
            // decoded only in this branch and the server branch.
            val error = decodeFivePostError(exception.payload.responseBody)
            // errorCode and errorMessage end up null when the body is missing, blank or not a
            // decodable error object.
            FivePostHttpClientException.ClientRequestException(
                message = exception.message,
                cause = exception.cause as Exception?,
                extras = exception.extras,
                payload = exception.payload,
                errorCode = error?.errorCode,
                errorMessage = error?.resolvedMessage()
            )
        }

        is HttpClientException.HttpException.ServerResponseException -> {
            val error = decodeFivePostError(exception.payload.responseBody)
            FivePostHttpClientException.ServerResponseException(
                message = exception.message,
                cause = exception.cause as Exception?,
                extras = exception.extras,
                payload = exception.payload,
                errorCode = error?.errorCode,
                errorMessage = error?.resolvedMessage()
            )
        }

        is HttpClientException.UnknownException -> {
            FivePostHttpClientException.UnknownException(
                message = exception.message,
                cause = exception.cause as Exception?,
                extras = exception.extras
            )
        }
    }
}

/**
 * ignoreUnknownKeys lets the error object and each field-error entry contain fields the data
 * classes don't declare without failing the decode.
 */
private val json = Json {
    ignoreUnknownKeys = true
}

/**
 * Returns null instead of throwing for a null or blank body and for malformed JSON, so the body's
 * content can't stop the conversion.
 */
private fun decodeFivePostError(body: String?): FivePostErrorResponse? {
    if (body.isNullOrBlank()) return null
    return try {
        json.decodeFromString<FivePostErrorResponse>(body)
    } catch (e: SerializationException) {
        null
    }
}

// The description may carry a JSON list of per-field errors; otherwise the raw text is used.
private fun FivePostErrorResponse.resolvedMessage(): String? {
    // errorDescription is tried before message, and when both are null the result is null without
    // reaching the catch. For example, a description of [{"name":"phone","message":"is required"}]
    // becomes one entry built from "phone" and "is required", and several entries are joined with
    // ", ".
    return try {
        val descriptionJson = this.errorDescription ?: this.message ?: return null
        val parsed = json.decodeFromString<List<RequestParamError>>(descriptionJson)
        parsed.joinToString { "Поле '${it.name}' ${it.message}" }
    } catch (e: SerializationException) {
        // When the text isn't a field-error list, the fallback checks message first and
        // errorDescription second, which is the reverse of the order used above.
        this.message ?: this.errorDescription
    }
}
