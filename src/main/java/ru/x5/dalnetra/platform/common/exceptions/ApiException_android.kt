/*
 * Android fallback mapping: ConnectException or UnknownHostException becomes
 * NoConnectionException, and anything else becomes UnknownException. Both pass a null message, so
 * the cause's message is used.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.common.exceptions

import io.ktor.client.request.HttpRequest
import java.net.ConnectException
import java.net.UnknownHostException

internal actual fun Exception.toPlatformApiException(request: HttpRequest): HttpClientException = if (this is ConnectException || this is UnknownHostException) {
    HttpClientException.NoConnectionException(message = null, cause = this)
} else {
    HttpClientException.UnknownException(message = null, cause = this)
}
