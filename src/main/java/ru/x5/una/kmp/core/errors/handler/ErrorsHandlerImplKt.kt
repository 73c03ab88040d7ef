/*
 * Builds SentryError reports from a Throwable, storing the caller's message as screenName. For
 * each known HTTP exception family it adds the request method, URL and body, plus the response
 * code, status and body, rendered as readable text. Only backend HTTP exceptions pass an
 * xRequestId as requestId; the Gk, FivePost and Keycloak branches pass null. Any other Throwable
 * gets only the throwable and screen name. The two string helpers write a status line and, when a
 * body exists, a blank line followed by the body. JvmName fixes the JVM class name that holds
 * these top-level members.
 */
@file:JvmName("ErrorsHandlerImplKt")

package ru.x5.una.kmp.core.errors.handler

import ru.x5.una.kmp.core.analytics.sentry.SentryError
import ru.x5.una.kmp.core.errors.types.BackendException
import ru.x5.una.kmp.core.errors.types.FivePostException
import ru.x5.una.kmp.core.errors.types.GkException
import ru.x5.una.kmp.core.errors.types.KeycloakException

/**
 * Each branch matches a family supertype, so its unauthorized, unprocessable and locked subtypes
 * take the same branch.
 */
private fun Throwable.toSentryError(errorMessage: String): SentryError {
    return when (this) {
        is BackendException.BackendHttpException -> SentryError(
            throwable = this,
            screenName = errorMessage,
            requestId = xRequestId,
            httpRequest = getHttpRequestString(
                method = requestMethod,
                url = requestUrl,
                body = requestBody,
            ),
            httpResponse = getHttpResponseString(
                code = responseCode,
                status = responseStatus,
                body = responseBody,
            ),
        )
        is GkException.GkHttpException -> SentryError(
            throwable = this,
            screenName = errorMessage,
            requestId = null,
            httpRequest = getHttpRequestString(
                method = requestMethod,
                url = requestUrl,
                body = requestBody,
            ),
            httpResponse = getHttpResponseString(
                code = responseCode,
                status = responseStatus,
                body = responseBody,
            ),
        )
        is FivePostException.HttpException -> SentryError(
            throwable = this,
            screenName = errorMessage,
            requestId = null,
            httpRequest = getHttpRequestString(
                method = requestMethod,
                url = requestUrl,
                body = requestBody,
            ),
            httpResponse = getHttpResponseString(
                code = responseCode,
                status = responseStatus,
                body = responseBody,
            ),
        )
        is KeycloakException.KeycloakHttpException -> SentryError(
            throwable = this,
            screenName = errorMessage,
            requestId = null,
            httpRequest = getHttpRequestString(
                method = requestMethod,
                url = requestUrl,
                body = requestBody,
            ),
            httpResponse = getHttpResponseString(
                code = responseCode,
                status = responseStatus,
                body = responseBody,
            ),
        )
        else -> SentryError(
            throwable = this,
            screenName = errorMessage,
        )
    }
}

/**
 * Nulls become the text "null": method "POST", url null, body "{}" gives "POST null\n\n{}"; a null
 * body gives just "POST null", because orEmpty turns the missing suffix into "".
 */
private fun getHttpRequestString(method: String?, url: String?, body: String?): String {
    return "$method $url${body?.let { "\n\n$it" }.orEmpty()}"
}

/**
 * Responses use the same layout: code 423, status "Locked", body null gives "423 Locked"; code is
 * a non-null Int, so it always appears.
 */
private fun getHttpResponseString(code: Int, status: String?, body: String?) =
    "$code $status${body?.let { "\n\n$it" }.orEmpty()}"

/**
 * These hold the same lowercase code values that handle matches as string literals.
 */
private const val LOGGED_IN_ON_ANOTHER_DEVICE = "logged_in_on_another_device"
private const val UNSUPPORTED_CLIENT_VERSION = "unsupported_client_version"
