/*
 * Turns network, HTTP and JSON failures into GK-specific exception types. handleError picks the
 * target type from the throwable's class and sends HTTP errors to processHttpException. That
 * method reads the error body, tries to decode it as GkErrorResponse through getGkError, and
 * copies request and response details into the new exception. A throwable of any other type is
 * returned unchanged. The Json instance is looked up in the global Koin context each time a body
 * is parsed.
 */
package ru.x5.mrm.gk

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

import retrofit2.HttpException

import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.gk.GkHttpNoBodyException
import ru.x5.mrm.core.exception.network.gk.GkInvalidFormatException
import ru.x5.mrm.core.exception.network.gk.GkNoConnectionException
import ru.x5.mrm.core.exception.network.gk.GkSocketTimeoutException
import ru.x5.mrm.core.exception.network.gk.GkUnknownHostException
import ru.x5.mrm.core.ktx.contentToString
import ru.x5.mrm.network.NetworkErrorHandler

/**
 * Обработчик исключений от сервера GK
 */
internal class NetworkGkErrorHandler : NetworkErrorHandler, KoinComponent {

    override fun handleError(throwable: Throwable): Throwable {
        // The first matching branch wins, so any IOException subclass not listed here falls to
        // else and is returned as is.
        return when (throwable) {
            is HttpException -> processHttpException(throwable)
            is UnknownHostException -> GkUnknownHostException(throwable.message, throwable)
            is ConnectException -> GkNoConnectionException(throwable.message, throwable)
            is SocketTimeoutException -> GkSocketTimeoutException(throwable.message, throwable)
            is SerializationException -> GkInvalidFormatException(throwable.message, throwable)
            else -> throwable
        }
    }

    private fun processHttpException(httpException: HttpException): Throwable {
        // The error body can be read only once, so it is read here and the same string is reused
        // for parsing and for responseBody.
        val responseBodyString = httpException.response()?.errorBody()?.string()
        // A missing body gives a null result, so errorMessage and errorCode are then null.
        val gkErrorResponse = getGkError(responseBodyString)
        val response = httpException.response()
        val errorRequest = httpException.response()?.raw()?.request
        // The no-body variant is built only for a successful response with neither body. A 404 has
        // isSuccessful false, and a missing response makes the comparison with true false, so both
        // build GkHttpException.
        return if (response?.isSuccessful == true &&
            response.body() == null &&
            response.errorBody() == null
        ) {
            // The cause passed on is the HttpException's own cause, not the HttpException itself.
            GkHttpNoBodyException(
                message = httpException.message,
                errorMessage = gkErrorResponse?.message,
                errorCode = gkErrorResponse?.reasonCode,
                requestMethod = errorRequest?.method,
                requestUrl = errorRequest?.url?.toString(),
                requestBody = errorRequest?.body.contentToString(),
                responseCode = httpException.code(),
                responseStatus = httpException.message(),
                responseBody = responseBodyString,
                cause = httpException.cause
            )
        } else {
            GkHttpException(
                message = httpException.message,
                errorMessage = gkErrorResponse?.message,
                errorCode = gkErrorResponse?.reasonCode,
                requestMethod = errorRequest?.method,
                requestUrl = errorRequest?.url?.toString(),
                requestBody = errorRequest?.body.contentToString(),
                responseCode = httpException.code(),
                responseStatus = httpException.message(),
                responseBody = responseBodyString,
                cause = httpException.cause
            )
        }
    }

    /**
     * Returns null for null input, for a body that is the JSON literal null (hence the nullable
     * serializer), and when decoding throws IOException or SerializationException. Other
     * exceptions propagate.
     */
    private fun getGkError(message: String?): GkErrorResponse? {
        return if (message != null) {
            try {
                val json: Json = GlobalContext.get().get()
                json.decodeFromString(GkErrorResponse.serializer().nullable, message)
            } catch (e: IOException) {
                null
            } catch (e: SerializationException) {
                null
            }
        } else null
    }
}
