/*
 * Builds a SentryError from any throwable. The two HTTP exception types also get request and
 * response text from the private helpers below, and other throwables carry only the throwable and
 * message. Only the MRM branch passes its xRequestId; the GK branch sends null.
 */
package ru.x5.mrm.base.ktx

import ru.x5.mrm.analytics.SentryError
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException

fun Throwable.toSentryError(message: String?) = when (this) {
    is MrmHttpException -> {
        SentryError(
            throwable = this,
            message = message,
            xRequestId = xRequestId,
            request = getHttpRequestString(requestMethod, requestUrl, requestBody),
            response = getHttpResponseString(responseCode, responseStatus, responseBody)
        )
    }

    is GkHttpException -> {
        SentryError(
            throwable = this,
            message = message,
            xRequestId = null,
            request = getHttpRequestString(requestMethod, requestUrl, requestBody),
            response = getHttpResponseString(responseCode, responseStatus, responseBody)
        )
    }

    else -> SentryError(this, message)
}

private fun getHttpRequestString(requestMethod: String?, requestUrl: String?, requestBody: String?): String {
    // Templates print null as "null", so a missing method and URL give "null null" rather than an
    // empty title.
    val requestTitle = "$requestMethod $requestUrl"
    // The body follows a blank line only when it is non-null, e.g. "POST api/x\n\n{...}".
    val requestBodyString = if (requestBody != null) "\n\n$requestBody" else ""
    return requestTitle + requestBodyString
}

/**
 * Same shape as the request text; the Int code always prints, e.g. "404 Not Found" followed by the
 * body if present.
 */
private fun getHttpResponseString(responseCode: Int, responseStatus: String?, responseBody: String?): String {
    val responseTitle = "$responseCode $responseStatus"
    val responseBodyString = if (responseBody != null) "\n\n$responseBody" else ""
    return responseTitle + responseBodyString
}
