/*
 * Decides how a thrown error reaches the user. handle drops cancellations and already-handled
 * errors. It logs out on unauthorized responses and gets a source and message from the message
 * provider. It reports most errors to Sentry and then lets handleBackendLocked react to specific
 * codes in a locked backend response. When there is a Sentry event id, it becomes the id of the
 * returned HandledError. The top-level helpers build the Sentry payload and the cross-platform
 * copy of the result.
 */
package ru.x5.una.errors.handler

import java.util.Locale
import java.util.concurrent.CancellationException

import org.json.JSONObject

import ru.x5.mrm.analytics.SentryAnalytics
import ru.x5.mrm.analytics.SentryError
import ru.x5.una.errors.handler.mapper.KMPErrorCauseMapper
import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.errors.types.GkException
import ru.x5.una.errors.types.KeycloakException
import ru.x5.una.errors.types.UnsupportedAppVersionException
import ru.x5.una.kmp.core.errors.handler.ErrorsHandler as KMPErrorsHandler
import ru.x5.una.providers.anotherDeviceError.provider.AnotherDeviceErrorProvider
import ru.x5.una.providers.errorMessage.provider.ErrorMessageProvider
import ru.x5.una.providers.logout.provider.LogoutProvider
import ru.x5.una.providers.unsupportedAppVersionError.provider.UnsupportedAppVersionErrorProvider

import timber.log.Timber

/**
 * These codes are matched against the code field of a locked backend body. Both sides are
 * lowercased with Locale.ROOT, so the match ignores case.
 */
private const val LOGGED_IN_ON_ANOTHER_DEVICE = "logged_in_on_another_device"
private const val UNSUPPORTED_CLIENT_VERSION = "unsupported_client_version"
private const val DEPRECATED_CLIENT = "deprecated_client"

class ErrorsHandlerImpl(
        private val sentryAnalytics: SentryAnalytics,
        private val errorMessageProvider: ErrorMessageProvider,
        private val anotherDeviceErrorProvider: AnotherDeviceErrorProvider,
        private val unsupportedAppVersionErrorProvider: UnsupportedAppVersionErrorProvider,
        private val logoutProvider: LogoutProvider
) : ErrorsHandler {
    /**
     * Returns null when nothing should be shown. Rejecting HandledError input keeps a result that
     * comes back through handle from being reported again.
     */
    override fun handle(error: Throwable): ErrorsHandler.HandledError? {
        if (error is CancellationException) return null
        if (error is ErrorsHandler.HandledError) return null

        // This check runs before the message lookup and Sentry capture, so an unauthorized
        // response is never reported or shown and only triggers logout.
        if (error.isUnauthorized()) {
            logoutProvider.logout()
            return null
        }

        val source = errorMessageProvider.errorSourceFor(error)
        val errorMessage = errorMessageProvider.errorMessageFor(error)

        if (BuildConfig.DEBUG) {
            Timber.e(error)
        }

        // Unprocessable-entity responses from the backend, Gk and FivePost, and locked backend
        // responses, are not sent to Sentry, so their id stays null.
        val sentryId = if (!error.shouldSkipSentry()) {
            sentryAnalytics.captureError(error.toSentryError(errorMessage))
        } else {
            null
        }

        // A non-null result from handleBackendLocked takes precedence. The another-device and
        // deprecated-client branches show their UI and return null, so those errors still produce
        // a generic HandledError, with id null because locked errors skip Sentry.
        return handleBackendLocked(error, source, errorMessage)
                ?: ErrorsHandler.HandledError(
                        source = source,
                        message = errorMessage,
                        id = sentryId,
                        cause = error
                )
    }


    /**
     * Only these two exception types cause logout.
     */
    private fun Throwable.isUnauthorized(): Boolean = when (this) {
        is KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException,
        is BackendException.BackendHttpException.BackendHttpUnauthorizedException -> true
        else -> false
    }

    private fun Throwable.shouldSkipSentry(): Boolean = when (this) {
        is BackendException.BackendHttpException.BackendHttpUnprocessableEntityException,
        is GkException.GkHttpException.GkHttpUnprocessableEntityException,
        is FivePostException.HttpException.UnprocessableEntity,
        is BackendException.BackendHttpException.BackendHttpLockedException -> true
        else -> false
    }

    /**
     * Only reacts to a BackendHttpLockedException whose body parses as a JSON object. The branch
     * is chosen by the body's code field.
     */
    private fun handleBackendLocked(
            error: Throwable,
            errorSource: String?,
            errorMessage: String
    ): ErrorsHandler.HandledError? {
        // Anything but a locked backend error, or one without a valid JSON body, gets no special handling.
        val errorBody = (error as? BackendException.BackendHttpException.BackendHttpLockedException)
                ?.responseBody
                ?.let { runCatching { JSONObject(it) }.getOrNull() }
                ?: return null

        // Example: a body {"code":"Deprecated_Client"} lowercases to deprecated_client and takes
        // the deprecated-client branch.
        val errorCode = errorBody.optString("code").lowercase(Locale.ROOT)
        return when (errorCode) {
            LOGGED_IN_ON_ANOTHER_DEVICE.lowercase(Locale.ROOT) -> {
                anotherDeviceErrorProvider.showError()
                null
            }

            UNSUPPORTED_CLIENT_VERSION.lowercase(Locale.ROOT) -> {
                // Without an extra_data object this branch yields null: no dialog is shown and
                // handle falls back to the generic error. With extra_data, the dialog is shown and
                // the result has UnsupportedAppVersionException as cause and no id.
                errorBody.optJSONObject("extra_data")
                        ?.optString("app_url")
                        ?.let { appDownloadUrl ->
                            unsupportedAppVersionErrorProvider.showError(appDownloadUrl, false)
                            ErrorsHandler.HandledError(
                                    source = errorSource,
                                    message = errorMessage,
                                    id = null,
                                    cause = UnsupportedAppVersionException
                            )
                        }
            }

            DEPRECATED_CLIENT.lowercase(Locale.ROOT) -> {
                // The provider is called even when the URL is null, with true where the
                // unsupported-version branch passes false.
                val appDownloadUrl: String? = errorBody.optJSONObject("extra_data")?.optString("link_to_new_app")
                unsupportedAppVersionErrorProvider.showError(appDownloadUrl, true)
                null
            }

            else -> null
        }
    }
}


/**
 * Backend, Gk, FivePost and Keycloak HTTP exceptions attach the request and response text, and
 * only the backend type adds xRequestId. Any other throwable sends just itself and the message.
 */
private fun Throwable.toSentryError(message: String): SentryError {
    return when (this) {
        is BackendException.BackendHttpException -> SentryError(
                throwable = this,
                message = message,
                xRequestId = xRequestId,
                request = getHttpRequestString(requestMethod, requestUrl, requestBody),
                response = getHttpResponseString(responseCode, responseStatus, responseBody)
        )

        is GkException.GkHttpException -> SentryError(
                throwable = this,
                message = message,
                xRequestId = null,
                request = getHttpRequestString(requestMethod, requestUrl, requestBody),
                response = getHttpResponseString(responseCode, responseStatus, responseBody)
        )
        is FivePostException.HttpException -> SentryError(
                throwable = this,
                message = message,
                xRequestId = null,
                request = getHttpRequestString(requestMethod, requestUrl, requestBody),
                response = getHttpResponseString(responseCode, responseStatus, responseBody)
        )
        is KeycloakException.KeycloakHttpException -> SentryError(
                throwable = this,
                message = message,
                xRequestId = null,
                request = getHttpRequestString(requestMethod, requestUrl, requestBody),
                response = getHttpResponseString(responseCode, responseStatus, responseBody)
        )
        else -> SentryError(
                throwable = this,
                message = message
        )
    }
}

/**
 * Copies the fields into the cross-platform HandledError. A non-null cause goes through
 * KMPErrorCauseMapper, and a null cause stays null.
 */
internal fun ErrorsHandler.HandledError.toKMPHandledError(): KMPErrorsHandler.HandledError =
        KMPErrorsHandler.HandledError(
                source = source,
                message = message,
                id = id,
                cause = cause?.let(KMPErrorCauseMapper)
        )


/**
 * Example: GET, /orders and body {} give "GET /orders", a blank line, then {}. With a null body
 * the result is just "GET /orders".
 */
private fun getHttpRequestString(requestMethod: String?, requestUrl: String?, requestBody: String?): String {
    return "$requestMethod $requestUrl" + (requestBody?.let { "\n\n$it" } ?: "")
}

/**
 * Uses the same layout as the request string, so 404, Not Found and no body give "404 Not Found".
 */
private fun getHttpResponseString(responseCode: Int, responseStatus: String?, responseBody: String?): String {
    return "$responseCode $responseStatus" + (responseBody?.let { "\n\n$it" } ?: "")
}
