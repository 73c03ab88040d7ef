/*
 * Logs the exception in a failed Result, turns it into a LegacyHandledError and passes that to the
 * caller's action, then returns the same Result. Ktor response exceptions have their body decoded
 * for a detail message. Client-request exceptions become ClientRequestUnknown, and any other
 * throwable becomes Unknown.
 */
package ru.x5.dalnetra.features.editshift.data.error

import co.touchlab.kermit.Logger
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Deprecated("Used in temporary solution for handling client errors")
suspend fun <T> Result<T>.legacyHandleError(
    errorTag: String = "",
    action: suspend (LegacyHandledError) -> Unit,
): Result<T> {
    // A successful Result returns at once, with no logging and no call to action.
    val error = exceptionOrNull() ?: return this
    Logger.e(
        "legacyHandleError intercept",
        error
    )

    // Если поймали CancellationException — проверяем, что корутина ещё активна, и возвращаем результат как есть
    if (error is CancellationException) {
        // Throws if the calling coroutine was cancelled, so the cancellation propagates; otherwise
        // action is skipped.
        currentCoroutineContext().ensureActive()
        return this
    }

    val handledError = error.legacyErrorHandler()
    Logger.withTag(errorTag).e(handledError.errorMessage ?: "Error message not present")

    // An exception thrown by action propagates to the caller instead of the Result being returned.
    action(handledError)
    return this
}

private suspend fun Throwable.legacyErrorHandler(): LegacyHandledError {
    return if (this is ResponseException) {
        this.toError()
    } else {
        LegacyHandledError.Unknown(message, this)
    }
}

private suspend fun ResponseException.toError(): LegacyHandledError {
    // The body is decoded before the subtype check so both branches can use its detail.
    val decodedBody = parseBodyJson()
    return if (this is ClientRequestException) {
        this.toError(decodedBody)
    } else {
        LegacyHandledError.Unknown(decodedBody?.detail, this)
    }
}

private fun ClientRequestException.toError(body: LegacyErrorResponse?): LegacyHandledError {
    return LegacyHandledError.ClientRequestUnknown(body?.detail, this)
}

private suspend fun ResponseException.parseBodyJson(): LegacyErrorResponse? {
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
    }
    // A failure to read or decode the body gives null, so errorMessage is null and the fallback
    // text is logged.
    return runCatching { json.decodeFromString<LegacyErrorResponse>(response.bodyAsText()) }.getOrNull()
}
