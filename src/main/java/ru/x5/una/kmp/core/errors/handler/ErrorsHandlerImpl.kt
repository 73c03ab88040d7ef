/*
 * Converts a thrown error into a HandledError for the caller, or null when it should not be
 * reported. Cancellation, already-handled and unauthorized Keycloak or backend errors stop at the
 * first checks. Any other error gets a source and message from ErrorMessageProvider and is logged
 * in debug builds. It is then sent to Sentry unless it is an unprocessable-entity or locked
 * response. For a backend locked error, handle also reads a code from the JSON response body. Each
 * error that passes the first checks ends in a HandledError with the same fields.
 */
package ru.x5.una.kmp.core.errors.handler

import io.github.aakira.napier.Napier

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import ru.x5.una.kmp.core.analytics.sentry.SentryAnalytics
import ru.x5.una.kmp.core.errors.types.BackendException
import ru.x5.una.kmp.core.errors.types.FivePostException
import ru.x5.una.kmp.core.errors.types.GkException
import ru.x5.una.kmp.core.errors.types.KeycloakException
import ru.x5.una.kmp.core.providers.errorMessage.provider.ErrorMessageProvider
import ru.x5.una.kmp.utils.platform.BuildType

internal class ErrorsHandlerImpl(
    private val sentryAnalytics: SentryAnalytics,
    private val errorMessageProvider: ErrorMessageProvider,
) : ErrorsHandler {
    override suspend fun handle(error: Throwable): ErrorsHandler.HandledError? {
        // Cancellation must propagate rather than be reported, and returning null for a
        // HandledError keeps a rethrown result from being captured and shown twice.
        if (error is CancellationException || error is ErrorsHandler.HandledError) {
            return null
        }
        // Unauthorized responses are dropped before any message lookup or Sentry capture.
        if (
            error is KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException ||
            error is BackendException.BackendHttpException.BackendHttpUnauthorizedException
        ) return null

        // Source and message are resolved up front so both later return paths can use them.
        val errorSource = errorMessageProvider.errorSourceFor(error)
        val errorMessage = errorMessageProvider.errorMessageFor(error)
        if (BuildType.DEBUG) {
            Napier.e("Handled error", error)
        }
        // Unprocessable-entity responses from the three HTTP clients and backend locked responses
        // skip Sentry, so their id is null; every other error takes the id captureError returns.
        val sentryErrorNumber = if (
            error is BackendException.BackendHttpException.BackendHttpUnprocessableEntityException ||
            error is GkException.GkHttpException.GkHttpUnprocessableEntityException ||
            error is FivePostException.HttpException.UnprocessableEntity ||
            error is BackendException.BackendHttpException.BackendHttpLockedException
        ) {
            null
        } else {
            sentryAnalytics.captureError(error)
        }

        if (error is BackendException.BackendHttpException.BackendHttpLockedException) {
            // A locked error with no body returns early with the same fields as the final return.
            val body = error.responseBody ?: return ErrorsHandler.HandledError(
                source = errorSource,
                message = errorMessage,
                id = sentryErrorNumber,
                cause = error,
            )
            // Null if the body is not valid JSON or is not a JSON object.
            val jsonObject = runCatching { Json.parseToJsonElement(body).jsonObject }.getOrNull()

            // The match ignores case: "Unsupported_Client_Version" lowercases to
            // "unsupported_client_version" and hits the second branch; a missing key or an
            // unparsable body gives null and matches no branch.
            val code = jsonObject?.get("code")
                ?.jsonPrimitive
                ?.content
                ?.lowercase()
            when (code) {
                "logged_in_on_another_device" -> Unit
                "unsupported_client_version" -> {
                    // extra_data must itself be a JSON object, otherwise the safe cast gives null
                    // and so does appDownloadUrl.
                    val appDownloadUrl = (jsonObject?.get("extra_data") as? JsonObject)
                        ?.get("app_url")
                        ?.jsonPrimitive
                        ?.content
                }
            }
        }

        // The original error is kept as cause, so callers can still inspect its type.
        return ErrorsHandler.HandledError(
            source = errorSource,
            message = errorMessage,
            id = sentryErrorNumber,
            cause = error,
        )
    }
}
