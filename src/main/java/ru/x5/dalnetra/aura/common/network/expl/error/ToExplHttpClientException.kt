/*
 * Maps any exception raised around a Ktor request onto the Expl exception family. The platform's
 * toHttpClientException classifies the failure first, and each platform subtype is then rebuilt as
 * its matching ExplHttpClientException class. Message, cause and extras carry over unchanged, and
 * the client-request and server-response variants also keep their payload.
 */
package ru.x5.dalnetra.aura.common.network.expl.error

import io.ktor.client.request.HttpRequest
import ru.x5.dalnetra.aura.common.network.explApiException.ExplHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.platform.common.exceptions.toHttpClientException

/**
 * Suspending because the platform conversion it delegates to is suspending, and the request is
 * passed through so that conversion can use it. For example, a timeout raised during a call comes
 * back as RequestTimeoutHttpClientException.
 */
internal suspend fun Exception.toExplHttpClientException(request: HttpRequest): ExplHttpClientException {
    // This when is used as an expression with no else branch, so it compiles only while these six
    // branches cover every HttpClientException subtype. A new platform subtype therefore needs its
    // own Expl class and a branch here.
    return when (val clientException = this.toHttpClientException(request)) {
        is HttpClientException.NoConnectionException -> ExplHttpClientException.NoConnectionHttpClientException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
        )
        is HttpClientException.RequestTimeoutException -> ExplHttpClientException.RequestTimeoutHttpClientException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
        )
        is HttpClientException.SerializationException -> ExplHttpClientException.SerializationHttpClientException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
        )
        is HttpClientException.HttpException.ClientRequestException -> ExplHttpClientException.ClientRequestHttpClientException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
                payload = clientException.payload
        )
        is HttpClientException.HttpException.ServerResponseException -> ExplHttpClientException.ServerResponseHttpClientException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
                payload = clientException.payload
        )
        is HttpClientException.UnknownException -> ExplHttpClientException.UnknownHttpClientException(
                message = clientException.message,
                cause = clientException.cause as Exception,
                extras = clientException.extras,
        )
    }
}
