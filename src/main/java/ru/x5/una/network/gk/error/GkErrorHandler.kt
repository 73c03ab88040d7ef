/*
 * Turns failures from the Ktor HTTP client into the app's Gk exception types, using the failed
 * request so HTTP errors can record its method, URL and body. 5xx and 4xx responses go to two
 * parallel helpers. Each helper reads the response body, tries to decode it as a GkErrorResponse
 * for a message and code, and picks a subtype by status. Network and serialization failures are
 * wrapped directly with the original as cause. Any other throwable is returned unchanged, so
 * callers always get a Throwable back and decide whether to throw it.
 */
package ru.x5.una.network.gk.error

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.TextContent
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.x5.una.errors.types.GkException.GkConnectionErrorException
import ru.x5.una.errors.types.GkException.GkInvalidFormatException
import ru.x5.una.errors.types.GkException.GkNoConnectionException
import ru.x5.una.errors.types.GkException.GkTimeoutException
import ru.x5.una.errors.types.GkException.GkUnknownHostException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpBadGatewayException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpBadRequestException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpClientErrorException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpCustomForbiddenException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpForbiddenException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpGatewayTimeoutException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpInternalServerErrorException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpNotFoundException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpServerErrorException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpServiceUnavailableException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpUnauthorizedException
import ru.x5.una.errors.types.GkException.GkHttpException.GkHttpUnprocessableEntityException

private const val HTTP_CODE_CUSTOM_FORBIDDEN = 430

/**
 * Implementing the suspend function type lets this object be passed wherever a (Throwable,
 * HttpRequest) -> Throwable mapper is expected and be called as GkErrorHandler(error, request).
 * The only state it holds is the shared Json configuration.
 */
object GkErrorHandler : suspend (Throwable, HttpRequest) -> Throwable {

    /**
     * Only decoding is done here, so encodeDefaults and prettyPrint have no effect.
     * ignoreUnknownKeys lets extra fields in an error body pass. explicitNulls = false lets a body
     * without message or code still decode, with those fields set to null. isLenient accepts
     * relaxed JSON such as unquoted strings.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
    }

    override suspend fun invoke(
        error: Throwable,
        request: HttpRequest,
    ): Throwable {
        // Branch order matters: UnknownHostException and ConnectException are IOException
        // subclasses, so they must be tested before the generic IOException branch, which would
        // otherwise turn them into GkConnectionErrorException.
        return when(error) {
            is ServerResponseException -> processServerResponseException(error, request)
            is ClientRequestException -> processClientRequestException(error, request)
            is UnknownHostException -> GkUnknownHostException(
                message = error.message,
                cause = error
            )
            is ConnectException -> GkNoConnectionException(
                message = error.message,
                cause = error,
            )
            is HttpRequestTimeoutException -> GkTimeoutException(
                message = error.message,
                cause = error,
            )
            is IOException -> GkConnectionErrorException(
                message = error.message,
                cause = error
            )
            is SerializationException -> GkInvalidFormatException(
                message = error.message,
                cause = error
            )
            else -> error
        }
    }

    /**
     * Builds the exception for a 5xx response, attaching the decoded message and code, the request
     * method, URL and body, the status description, and the raw response text.
     */
    @Suppress("LongMethod")
    private suspend fun processServerResponseException(
        error: ServerResponseException,
        request: HttpRequest,
    ): Throwable {
        val responseStatus = error.response.status

        // Any decoding failure is swallowed, so a non-JSON body such as an HTML gateway page gives
        // null message and errorCode. The same text is still kept as responseBody in the
        // exception.
        val gkErrorResponse = runCatching {
            json.decodeFromString<GkErrorResponse>(error.response.bodyAsText())
        }.getOrNull()

        val content = request.content
        // Only text, byte-array and form content can be turned back into a string, with bytes
        // decoded as UTF-8. Any other content type leaves requestBody null.
        val requestBody = when(content) {
            is TextContent -> content.text
            is ByteArrayContent -> String(content.bytes())
            is FormDataContent -> String(content.bytes())
            else -> null
        }

        val message = gkErrorResponse?.message
        val code = gkErrorResponse?.code
        val method = request.method.value
        val url = request.url.toString()
        val statusDescription = responseStatus.description

        // Four 5xx statuses have their own types. Any other 5xx status, for example 501, falls to
        // GkHttpServerErrorException, the only variant here that also carries the numeric
        // responseCode.
        return when(responseStatus) {
            HttpStatusCode.InternalServerError -> GkHttpInternalServerErrorException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            HttpStatusCode.BadGateway -> GkHttpBadGatewayException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            HttpStatusCode.ServiceUnavailable -> GkHttpServiceUnavailableException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            HttpStatusCode.GatewayTimeout -> GkHttpGatewayTimeoutException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            else -> GkHttpServerErrorException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseCode = responseStatus.value,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
        }
    }

    /**
     * Handles 4xx responses the same way as the server path: decode what it can, recover the
     * request body, then choose a type by status.
     */
    @Suppress("LongMethod", "MagicNumber")
    private suspend fun processClientRequestException(
        error: ClientRequestException,
        request: HttpRequest,
    ): Throwable {
        val responseStatus = error.response.status

        val gkErrorResponse = runCatching {
            json.decodeFromString<GkErrorResponse>(error.response.bodyAsText())
        }.getOrNull()

        val content = request.content
        val requestBody = when(content) {
            is TextContent -> content.text
            is ByteArrayContent -> String(content.bytes())
            is FormDataContent -> String(content.bytes())
            else -> null
        }

        val message = gkErrorResponse?.message
        val code = gkErrorResponse?.code
        val method = request.method.value
        val url = request.url.toString()
        val statusDescription = responseStatus.description

        // Six 4xx statuses have their own types. Anything else, for example 409, becomes
        // GkHttpClientErrorException with responseCode 409 so the caller can still tell statuses
        // apart.
        return when(responseStatus) {
            HttpStatusCode.BadRequest -> GkHttpBadRequestException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            HttpStatusCode.Unauthorized -> GkHttpUnauthorizedException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            HttpStatusCode.Forbidden -> GkHttpForbiddenException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            HttpStatusCode.NotFound -> GkHttpNotFoundException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            HttpStatusCode.UnprocessableEntity -> GkHttpUnprocessableEntityException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            // The non-standard status 430 is matched here and gets its own exception type.
            HttpStatusCode.fromValue(430) -> GkHttpCustomForbiddenException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
            else -> GkHttpClientErrorException(
                message = message,
                errorCode = code,
                requestMethod = method,
                requestUrl = url,
                requestBody = requestBody,
                responseCode = responseStatus.value,
                responseStatus = statusDescription,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
        }
    }
}
