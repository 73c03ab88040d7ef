/*
 * Converts failures from backend calls into BackendException subtypes. Ktor's 5xx
 * ServerResponseException and 4xx ClientRequestException go to two helpers, which try to parse the
 * response body as BackendErrorResponse and choose a subtype by status code. Transport and parsing
 * failures map one-to-one by exception class, and anything else is returned as is. Each HTTP
 * subtype carries the parsed detail and data, the X-Request-ID request header, the method, the
 * URL, the request body text and the raw response body.
 */
package ru.x5.una.network.backend.error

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
import kotlin.text.Charsets
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import ru.x5.una.errors.types.BackendException

private const val HTTP_CODE_CUSTOM_FORBIDDEN = 430

/**
 * The object itself implements the suspend function type, so it can be called as
 * BackendErrorHandler(error, request). It returns the mapped throwable instead of throwing it,
 * which leaves the caller to throw it.
 */
internal object BackendErrorHandler : suspend (Throwable, HttpRequest) -> Throwable {
    /**
     * ignoreUnknownKeys lets error bodies with extra fields still decode, explicitNulls = false
     * lets a missing detail or data decode as null, and isLenient accepts loosely formatted JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
    }

    /**
     * Branch order matters because UnknownHostException and ConnectException are subclasses of
     * IOException, so they must be checked before the IOException branch. A DNS failure therefore
     * becomes BackendUnknownHostException, while any other IOException, such as a dropped socket,
     * becomes BackendConnectionErrorException.
     */
    override suspend fun invoke(
        error: Throwable,
        request: HttpRequest,
    ): Throwable = when (error) {
        is ServerResponseException -> processServerResponseException(error, request)
        is ClientRequestException -> processClientRequestException(error, request)
        is UnknownHostException ->
            BackendException.BackendUnknownHostException(message = error.message, cause = error)

        is ConnectException ->
            BackendException.BackendNoConnectionException(message = error.message, cause = error)

        is HttpRequestTimeoutException ->
            BackendException.BackendTimeoutException(message = error.message, cause = error)

        is SerializationException -> BackendException.BackendInvalidFormatException(
            message = error.message,
            cause = error
        )

        is IOException -> BackendException.BackendConnectionErrorException(
            message = error.message,
            cause = error
        )

        else -> error
    }

    /**
     * Maps a 5xx response. The decoded detail becomes the exception message and data becomes its
     * errorData; both stay null when the body cannot be decoded.
     */
    private suspend fun processServerResponseException(
        error: ServerResponseException,
        request: HttpRequest,
    ): Throwable {
        // The status selects the branch below and also supplies the reason phrase stored as
        // responseStatus.
        val status = error.response.status
        // runCatching turns any decoding failure, such as an HTML or empty body, into null. The
        // mapping then still yields a typed exception instead of failing with a serialization
        // error.
        val errorResponse = runCatching {
            json.decodeFromString<BackendErrorResponse>(error.response.bodyAsText())
        }.getOrNull()
        // The trace ID comes from the request's own headers, not from the response, so it is null
        // unless the request was sent with X-Request-ID.
        val traceId = request.headers["X-Request-ID"]

        // This is evaluated once before the when, so every branch reports the same request body
        // text.
        val requestBodyOf = requestBodyOf(request)
        // HttpStatusCode equality compares only the numeric code, so matching ignores the reason
        // phrase. 502, 503, 504 and 500 get dedicated subtypes. Any other 5xx, for example 501,
        // falls to BackendHttpServerErrorException, the only branch here that also records
        // responseCode = 501.
        return when (status) {
            HttpStatusCode.BadGateway -> BackendException.BackendHttpException.BackendHttpBadGatewayException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.ServiceUnavailable -> BackendException.BackendHttpException.BackendHttpServiceUnavailableException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.GatewayTimeout -> BackendException.BackendHttpException.BackendHttpGatewayTimeoutException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.InternalServerError -> BackendException.BackendHttpException.BackendHttpInternalServerErrorException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            else -> BackendException.BackendHttpException.BackendHttpServerErrorException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseCode = status.value,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
        }
    }

    /**
     * Maps a 4xx response the same way as processServerResponseException: it decodes the body on a
     * best-effort basis, reads the trace ID from the request headers and captures the request body
     * once.
     */
    private suspend fun processClientRequestException(
        error: ClientRequestException,
        request: HttpRequest,
    ): Throwable {
        val status = error.response.status
        val errorResponse = runCatching {
            json.decodeFromString<BackendErrorResponse>(error.response.bodyAsText())
        }.getOrNull()
        val traceId = request.headers["X-Request-ID"]

        val requestBodyOf = requestBodyOf(request)
        // Seven codes have their own subtype: 400, 401, 403, 404, 422, 423 and 430. Any other 4xx,
        // for example 409, becomes BackendHttpClientErrorException with responseCode = 409, the
        // only branch here that carries the numeric code.
        return when (status) {
            HttpStatusCode.BadRequest -> BackendException.BackendHttpException.BackendHttpBadRequestException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.Unauthorized -> BackendException.BackendHttpException.BackendHttpUnauthorizedException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.Forbidden -> BackendException.BackendHttpException.BackendHttpForbiddenException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.NotFound -> BackendException.BackendHttpException.BackendHttpNotFoundException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.UnprocessableEntity -> BackendException.BackendHttpException.BackendHttpUnprocessableEntityException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            HttpStatusCode.Locked -> BackendException.BackendHttpException.BackendHttpLockedException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            // 430 is not a standard status, so fromValue builds an instance for it. Because
            // equality uses the code alone, a response with status 430 matches here whatever its
            // reason phrase.
            HttpStatusCode.fromValue(430) -> BackendException.BackendHttpException.BackendHttpCustomForbiddenException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )

            else -> BackendException.BackendHttpException.BackendHttpClientErrorException(
                message = errorResponse?.detail,
                errorData = errorResponse?.data,
                xRequestId = traceId,
                requestMethod = request.method.value,
                requestUrl = request.url.toString(),
                requestBody = requestBodyOf,
                responseCode = status.value,
                responseStatus = status.description,
                responseBody = error.response.bodyAsText(),
                cause = error
            )
        }
    }

    /**
     * Recovers the sent request body as text for the exception. TextContent returns its text
     * directly, while ByteArrayContent and FormDataContent are decoded from their bytes as UTF-8,
     * so a form with q=1 and page=2 yields "q=1&page=2". Any other content type, including
     * streamed bodies, gives null.
     */
    private fun requestBodyOf(request: HttpRequest): String? {
        return when (val body = request.content) {
            is TextContent -> body.text
            is ByteArrayContent -> body.bytes().toString(Charsets.UTF_8)
            is FormDataContent -> body.bytes().toString(Charsets.UTF_8)
            else -> null
        }
    }
}
