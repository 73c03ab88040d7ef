/*
 * Translates failures of HTTP calls to Keycloak into the app's own exception types, acting as a
 * suspend function that takes the thrown error and the request that caused it and returns the
 * exception to surface instead. Ktor response exceptions are split into a 5xx path and a 4xx path.
 * Each path tries to parse the response body as a KeycloakErrorResponse, captures the request
 * method, URL and body, and picks a subtype by status code. Low-level network and serialization
 * failures become BackendException subtypes, and any other error is returned unchanged.
 */
package ru.x5.una.network.keycloak.ktor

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
import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.KeycloakException

/**
 * Обработчик ошибок Keycloak API
 */
object KeycloakErrorHandler : suspend (Throwable, HttpRequest) -> Throwable {
    /**
     * Decoder shared by both response paths. ignoreUnknownKeys lets the parse succeed when the
     * server sends fields that KeycloakErrorResponse does not declare, and isLenient accepts
     * loosely formatted JSON, so more error bodies yield a description and code instead of null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        encodeDefaults = true
        prettyPrint = true
        isLenient = true
    }

    /**
     * Returns the mapped exception rather than throwing it, so the caller decides what to do with
     * it. Every mapped result keeps the original error as its cause; only the else branch returns
     * the error itself.
     */
    override suspend fun invoke(error: Throwable, request: HttpRequest): Throwable {
        // Branch order matters: UnknownHostException and ConnectException are IOException
        // subclasses, so they must stay above the IOException case or they would collapse into
        // BackendConnectionErrorException.
        return when (error) {
            is ServerResponseException -> processServerResponseException(error, request)
            is ClientRequestException -> processClientRequestException(error, request)
            is UnknownHostException -> BackendException.BackendUnknownHostException(error.message, error)
            is ConnectException -> BackendException.BackendNoConnectionException(error.message, error)
            is HttpRequestTimeoutException -> BackendException.BackendTimeoutException(error.message, error)
            is IOException -> BackendException.BackendConnectionErrorException(error.message, error)
            is SerializationException -> BackendException.BackendInvalidFormatException(error.message, error)
            else -> error
        }
    }

    /**
     * Handles 5xx responses. Statuses 500, 502, 503 and 504 get dedicated types, and every other
     * server status falls to the generic KeycloakHttpServerErrorException.
     */
    private suspend fun processServerResponseException(
        error: ServerResponseException,
        request: HttpRequest
    ): Throwable {
        val responseStatus = error.response.status
        // An empty, non-JSON or differently shaped body makes decoding throw, and runCatching
        // turns that into null. In that case message and errorCode end up null, while the raw text
        // is still kept as responseBody.
        val errorResponse = runCatching {
            json.decodeFromString<KeycloakErrorResponse>(error.response.bodyAsText())
        }.getOrNull()

        // Recovers the sent body for diagnostics. TextContent gives its text, ByteArrayContent and
        // FormDataContent are decoded from their bytes as UTF-8 (form data as its URL-encoded
        // string), and any other content, such as an empty or streamed body, gives null.
        val requestBody =
            when (val body = request.content) {
                is TextContent -> body.text
                is ByteArrayContent -> body.bytes().toString(Charsets.UTF_8)
                is FormDataContent -> body.bytes().toString(Charsets.UTF_8)
                else -> null
            }

        // Only the generic fallback stores responseCode as the numeric status, because its type
        // alone does not tell which code occurred. For example, a 501 response lands there with
        // responseCode 501 and responseStatus set to its reason phrase.
        return when (responseStatus) {
            HttpStatusCode.InternalServerError ->
                KeycloakException.KeycloakHttpException.KeycloakHttpInternalServerErrorException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            HttpStatusCode.BadGateway ->
                KeycloakException.KeycloakHttpException.KeycloakHttpBadGatewayException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            HttpStatusCode.ServiceUnavailable ->
                KeycloakException.KeycloakHttpException.KeycloakHttpServiceUnavailableException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            // A 504 here is a response sent back by a gateway. It is distinct from
            // HttpRequestTimeoutException in invoke, which is raised when the client's own timeout
            // expires and no response exists.
            HttpStatusCode.GatewayTimeout ->
                KeycloakException.KeycloakHttpException.KeycloakHttpGatewayTimeoutException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            else ->
                KeycloakException.KeycloakHttpException.KeycloakHttpServerErrorException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseCode = responseStatus.value,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )
        }
    }

    /**
     * Same structure as the 5xx path, for 4xx responses. Statuses 400, 401, 403, 404 and 422 get
     * dedicated types. Any other client status, such as 409, becomes
     * KeycloakHttpClientErrorException with responseCode 409.
     */
    private suspend fun processClientRequestException(
        error: ClientRequestException,
        request: HttpRequest
    ): Throwable {
        val responseStatus = error.response.status
        // Uses the same tolerant parse as the 5xx path. For example, a 401 whose body holds no
        // JSON still maps to KeycloakHttpUnauthorizedException, just with a null message and
        // errorCode.
        val errorResponse = runCatching {
            json.decodeFromString<KeycloakErrorResponse>(error.response.bodyAsText())
        }.getOrNull()

        // Repeats the request-body extraction of the 5xx path, so a change to which content types
        // are captured must be made in both places.
        val requestBody =
            when (val body = request.content) {
                is TextContent -> body.text
                is ByteArrayContent -> body.bytes().toString(Charsets.UTF_8)
                is FormDataContent -> body.bytes().toString(Charsets.UTF_8)
                else -> null
            }

        return when (responseStatus) {
            HttpStatusCode.BadRequest ->
                KeycloakException.KeycloakHttpException.KeycloakHttpBadRequestException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            HttpStatusCode.Unauthorized ->
                KeycloakException.KeycloakHttpException.KeycloakHttpUnauthorizedException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            HttpStatusCode.Forbidden ->
                KeycloakException.KeycloakHttpException.KeycloakHttpForbiddenException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            HttpStatusCode.NotFound ->
                KeycloakException.KeycloakHttpException.KeycloakHttpNotFoundException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            // 422 is the last specific case. Any new 4xx mapping must go before else, since that
            // branch catches every remaining code.
            HttpStatusCode.UnprocessableEntity ->
                KeycloakException.KeycloakHttpException.KeycloakHttpUnprocessableEntityException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )

            else ->
                KeycloakException.KeycloakHttpException.KeycloakHttpClientErrorException(
                    message = errorResponse?.errorDescription,
                    errorCode = errorResponse?.errorCode,
                    requestMethod = request.method.value,
                    requestUrl = request.url.toString(),
                    requestBody = requestBody,
                    responseCode = responseStatus.value,
                    responseStatus = responseStatus.description,
                    responseBody = error.response.bodyAsText(),
                    cause = error
                )
        }
    }
}
