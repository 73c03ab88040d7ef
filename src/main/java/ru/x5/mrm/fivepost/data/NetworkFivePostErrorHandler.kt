/*
 * Turns Ktor request failures into FivePostException types. invoke always throws, choosing the
 * exception by the failure's class. httpException builds the HTTP kind from the response status
 * and the decoded error body, and adds the request's method, URL and text body. Body reading and
 * decoding are wrapped so that a bad body still yields an exception, just with null details.
 */
package ru.x5.mrm.fivepost.data

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.content.TextContent
import java.io.IOException
import java.io.InterruptedIOException
import java.net.UnknownHostException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import ru.x5.mrm.fivepost.data.api.response.FivePostErrorResponse
import ru.x5.una.errors.types.FivePostException
import ru.x5.una.errors.types.FivePostException.HttpException

/**
 * The 5Post OMS client's response exception handler: throws each failure as its [FivePostException] kind. A
 * response's status gives the HTTP kind, with the code and message of the OMS's error body (the repository reads
 * both: a critical shipment confirmation, a parcel that conflicts with its bag, a bag the OMS no longer knows).
 */
class NetworkFivePostErrorHandler(private val json: Json) : suspend (Throwable, HttpRequest) -> Unit {

    /**
     * Never returns normally: every branch is thrown, and the else branch rethrows an unmatched
     * cause unchanged.
     */
    override suspend fun invoke(cause: Throwable, request: HttpRequest) {
        // when tests its branches in order, and UnknownHostException is itself an IOException, so
        // it must stay above the IOException branch to keep its own kind.
        throw when (cause) {
            is ResponseException -> httpException(cause, request)
            is UnknownHostException -> FivePostException.UnknownHost(cause)
            // Request and socket timeouts are interrupted reads, so they stand before the other I/O failures.
            is HttpRequestTimeoutException, is InterruptedIOException -> FivePostException.Timeout(cause)
            is IOException -> FivePostException.NoConnection(cause)
            is SerializationException -> FivePostException.InvalidFormat(cause)
            else -> cause
        }
    }

    private suspend fun httpException(cause: ResponseException, request: HttpRequest): HttpException {
        // Any failure while reading the response body leaves it null, so the HTTP exception is
        // still built instead of a new error replacing the original.
        val responseBody = runCatching { cause.response.bodyAsText() }.getOrNull()
        // A body that does not decode as a FivePostErrorResponse gives a null error, which leaves
        // message and errorCode null too.
        val error = responseBody?.let { runCatching { json.decodeFromString(FivePostErrorResponse.serializer(), it) }.getOrNull() }
        val message = error?.getMessage(json)
        val errorCode = error?.reasonCode
        val method = request.method.value
        val url = request.url.toString()
        // Only text content is recorded; any other request body type gives null.
        val requestBody = (request.content as? TextContent)?.text
        val code = cause.response.status.value
        val status = cause.response.status.description
        // Exact codes are matched before the ranges. For example, 409 matches no listed code and
        // becomes ClientError with code 409, while 501 becomes ServerError with code 501.
        return when (code) {
            400 -> HttpException.BadRequest(message, cause, errorCode, method, url, requestBody, status, responseBody)
            401 -> HttpException.Unauthorized(message, cause, errorCode, method, url, requestBody, status, responseBody)
            403 -> HttpException.Forbidden(message, cause, errorCode, method, url, requestBody, status, responseBody)
            404 -> HttpException.NotFound(message, cause, errorCode, method, url, requestBody, status, responseBody)
            422 -> HttpException.UnprocessableEntity(message, cause, errorCode, method, url, requestBody, status, responseBody)
            500 -> HttpException.InternalServerError(message, cause, errorCode, method, url, requestBody, status, responseBody)
            502 -> HttpException.BadGateway(message, cause, errorCode, method, url, requestBody, status, responseBody)
            503 -> HttpException.ServiceUnavailable(message, cause, errorCode, method, url, requestBody, status, responseBody)
            504 -> HttpException.GatewayTimeout(message, cause, errorCode, method, url, requestBody, status, responseBody)
            in 400..499 -> HttpException.ClientError(message, cause, errorCode, method, url, requestBody, code, status, responseBody)
            else -> HttpException.ServerError(message, cause, errorCode, method, url, requestBody, code, status, responseBody)
        }
    }
}
