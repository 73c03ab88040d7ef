/*
 * Maps failures from Keycloak calls to Keycloak-specific exceptions by the throwable's class.
 * Unknown host, refused connection, timeout and serialization errors are wrapped with the original
 * as cause, and any other throwable is returned unchanged. Retrofit HTTP errors go through
 * processHttpException, which reads the error body once and has getKeycloakError parse it. It then
 * packs the parsed fields with request and response details into KeycloakHttpException.
 */
package ru.x5.mrm.network

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.koin.core.context.GlobalContext

import retrofit2.HttpException

import ru.x5.mrm.core.exception.network.keycloak.KeycloakHttpException
import ru.x5.mrm.core.exception.network.keycloak.KeycloakInvalidFormatException
import ru.x5.mrm.core.exception.network.keycloak.KeycloakNoConnectionException
import ru.x5.mrm.core.exception.network.keycloak.KeycloakSocketTimeoutException
import ru.x5.mrm.core.exception.network.keycloak.KeycloakUnknownHostException
import ru.x5.mrm.core.ktx.contentToString

/**
 * Обрабатывает стандартные ошибки работы с сетью
 */
class NetworkKeycloakErrorHandler : NetworkErrorHandler {

    /**
     * Обрабатывает сетевые ошибки, трансформируя их в более серьезную альтернативу
     */
    override fun handleError(throwable: Throwable): Throwable =
        when (throwable) {
            is HttpException -> processHttpException(throwable)
            is UnknownHostException -> KeycloakUnknownHostException(throwable.message, throwable)
            is ConnectException -> KeycloakNoConnectionException(throwable.message, throwable)
            is SocketTimeoutException -> KeycloakSocketTimeoutException(throwable.message, throwable)
            is SerializationException -> KeycloakInvalidFormatException(throwable.message, throwable)
            else -> throwable
        }

    /**
     * A null response() leaves the body, parsed error and request fields null, while code and
     * status still come from the exception itself.
     */
    private fun processHttpException(httpException: HttpException): Throwable {
        // The error body is read once here and reused for both parsing and responseBody, because it
        // cannot be read a second time.
        val rawResponseBody = httpException.response()?.errorBody()?.string()
        val keycloakErrorResponse = getKeycloakError(rawResponseBody)
        val request = httpException.response()?.raw()?.request

        // For a 400 response with body {"error":"invalid_grant","error_description":"Bad
        // credentials"}, errorCode becomes invalid_grant, errorMessage becomes Bad credentials,
        // and responseBody keeps the raw text.
        return KeycloakHttpException(
            message = httpException.message,
            errorMessage = keycloakErrorResponse?.errorDescription,
            errorCode = keycloakErrorResponse?.errorCode,
            requestMethod = request?.method,
            requestUrl = request?.url?.toString(),
            requestBody = request?.body.contentToString(),
            responseCode = httpException.code(),
            responseStatus = httpException.message(),
            responseBody = rawResponseBody,
            cause = httpException.cause
        )
    }

    private fun getKeycloakError(rawMessage: String?): KeycloakErrorResponse? = try {
        rawMessage?.let {
            // Json is resolved from the global Koin container on each call, so Koin must already
            // hold a Json definition.
            val json = GlobalContext.get().get<Json>()
            json.decodeFromString(KeycloakErrorResponse.serializer().nullable, it)
        }
    } catch (ex: IOException) {
        null
    } catch (ex: SerializationException) {
        // A body that is not matching JSON, such as an HTML page, yields null, so errorCode and
        // errorMessage stay null.
        null
    }
}
