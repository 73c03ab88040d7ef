/*
 * Turns a failed Result into a classified error value, passes it to a callback, and returns the
 * Result unchanged. legacyHandleGkError logs the failure and lets cancellation through untouched.
 * Any other failure goes to legacyGkErrorHandler for classification. For HTTP response failures,
 * the body is decoded as JSON to get a code and a message, and 4xx client errors are split further
 * by status. Every other throwable becomes NonGk.
 */
package ru.x5.dalnetra.aura.common.network.gk.error

import co.touchlab.kermit.Logger
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Deprecated("Used in temporary solution for handling gk client errors")
suspend fun <T> Result<T>.legacyHandleGkError(
    errorTag: String = "",
    action: suspend (LegacyHandledGkError) -> Unit,
): Result<T> = exceptionOrNull()?.let {
    Logger.e("legacyHandleGkError intercept", it)

    // A cancellation skips classification and the action. ensureActive throws if this coroutine is
    // itself cancelled; otherwise the failed Result is returned as it is.
    if (it is CancellationException) {
        currentCoroutineContext().ensureActive()
        return this
    }

    legacyGkErrorHandler(it).also { legacyHandledError ->
        Logger.withTag(errorTag).e(
            legacyHandledError.errorMessage ?: "Error message not present"
        )

        action(legacyHandledError)
    }

    return this
} ?: this

@Deprecated("Consult docstring")
suspend fun legacyGkErrorHandler(throwable: Throwable): LegacyHandledGkError = when (throwable) {
    is ResponseException -> throwable.toGkError()
    else -> LegacyHandledGkError.NonGk(throwable.message, throwable)
}

private suspend fun ResponseException.toGkError(): LegacyHandledGkError {
    val body = parseBodyJson()
    return when (this) {
        is ClientRequestException -> this.toGkError(body)
        else -> LegacyHandledGkError.GkUnknown(
            errorCode = body?.code,
            errorMessage = body?.message,
            throwable = this,
        )
    }
}

/**
 * Returns null when the body cannot be read or decoded, so the error values then carry a null code
 * and message; ignoreUnknownKeys lets extra fields pass.
 */
private suspend fun ResponseException.parseBodyJson(): LegacyGkErrorResponse? {
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
    }

    return runCatching {
        this.response.bodyAsText()
            .let {
                json.decodeFromString<LegacyGkErrorResponse>(it)
            }
    }.getOrNull()
}

/**
 * For example, a 422 response becomes UnprocessableContent, a 401 becomes Unauthorized without an
 * error code, and a 404 falls through to ClientRequestUnknown.
 */
private fun ClientRequestException.toGkError(body: LegacyGkErrorResponse?): LegacyHandledGkError = when {
    response.status == HttpStatusCode.Unauthorized -> {
        LegacyHandledGkError.Unauthorized(
            errorMessage = body?.message,
            throwable = this,
        )
    }

    response.status.value == HttpStatusCode.UnprocessableEntity.value -> {
        LegacyHandledGkError.UnprocessableContent(
            errorCode = body?.code,
            errorMessage = body?.message,
            throwable = this,
        )
    }

    else -> LegacyHandledGkError.ClientRequestUnknown(
        errorCode = body?.code,
        errorMessage = body?.message,
        throwable = this,
    )
}
