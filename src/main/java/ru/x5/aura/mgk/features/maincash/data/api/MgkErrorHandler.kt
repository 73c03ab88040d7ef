/*
 * Turns Ktor client failures into MgkException types where it can, and otherwise hands the
 * original throwable back. Both entry points route ResponseException through a shared decoder that
 * reads the response body as an MgkErrorResponse. handle also wraps no-connection errors. Callers
 * throw the returned value themselves.
 */
package ru.x5.aura.mgk.features.maincash.data.api

import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

import ru.x5.aura.mgk.features.maincash.data.api.model.MgkErrorResponse
import ru.x5.aura.mgk.features.maincash.domain.exception.MgkException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

internal object MgkErrorHandler : suspend (Throwable, HttpRequest) -> Throwable {
    /**
     * Extra server fields are ignored and non-strict JSON is accepted, so the fallback is reached
     * only when the body cannot be read or decoded at all.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        isLenient = true
    }

    override suspend fun invoke(error: Throwable, request: HttpRequest): Throwable {
        // Unlike handle, this path returns a no-connection error unchanged.
        return if (error is ResponseException) {
            processServerResponseException(error)
        } else {
            error
        }
    }

    suspend fun handle(error: Throwable): Throwable {
        return if (error is ResponseException) {
            processServerResponseException(error)
        } else if (error is HttpClientException.NoConnectionException) {
            processConnectionException(error)
        } else {
            error
        }
    }

    private suspend fun processServerResponseException(error: ResponseException): Throwable {
        val responseStatus = error.response.status
        // Any failure here, including reading the body text, yields null instead of escaping.
        val errorResponse = try {
            this.json.decodeFromString<MgkErrorResponse>(error.response.bodyAsText())
        } catch (e: Throwable) {
            null
        }
        if (errorResponse == null) {
            return error
        }
        // Carries the server's message and code together with the HTTP status value, and passes
        // the original exception along.
        return MgkException.ServerHttpException(
            errorResponse.message,
            errorResponse.code,
            responseStatus.value,
            error
        )
    }

    private fun processConnectionException(error: HttpClientException.NoConnectionException): Throwable {
        return MgkException.NoConnectionException(error.message, error)
    }
}
