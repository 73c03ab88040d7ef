/*
 * Maps failures from MRM service calls to Mrm-specific exceptions by the throwable's class.
 * Unknown host, refused connection, timeout and serialization errors are wrapped with the original
 * as cause, and any other throwable is returned unchanged. Retrofit HTTP errors go through
 * processHttpException, which reads the error body once and has getMrmError parse it. It then
 * combines the parsed detail and data with request and response details into MrmHttpException.
 */
package ru.x5.mrm.network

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

import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmInvalidFormatException
import ru.x5.mrm.core.exception.network.mrm.MrmNoConnectionException
import ru.x5.mrm.core.exception.network.mrm.MrmSocketTimeoutException
import ru.x5.mrm.core.exception.network.mrm.MrmUnknownHostException
import ru.x5.mrm.core.ktx.contentToString

/**
 * Обрабатывает стандартные ошибки работы с сетью
 */
class NetworkMrmErrorHandler : NetworkErrorHandler, KoinComponent {

    /**
     * Обрабатывает сетевые ошибки, трансформируя их в более серьезную альтернативу
     */
    override fun handleError(throwable: Throwable): Throwable =
        when (throwable) {
            is HttpException -> processHttpException(throwable)
            is UnknownHostException -> MrmUnknownHostException(throwable.message, throwable)
            is ConnectException -> MrmNoConnectionException(throwable.message, throwable)
            is SocketTimeoutException -> MrmSocketTimeoutException(throwable.message, throwable)
            is SerializationException -> MrmInvalidFormatException(throwable.message, throwable)
            else -> throwable
        }

    private fun processHttpException(httpException: HttpException): MrmHttpException {
        // Read once and reused for both parsing and responseBody, because the error body cannot be
        // read a second time.
        val rawResponseBody = httpException.response()?.errorBody()?.string()
        val mrmErrorResponse = getMrmError(rawResponseBody)
        val request = httpException.response()?.raw()?.request

        // xRequestId comes from the request's x-request-id header, so it is null when the request
        // lacked that header or the response is missing.
        return MrmHttpException(
            message = httpException.message,
            errorMessage = mrmErrorResponse?.detail,
            errorData = mrmErrorResponse?.data,
            xRequestId = request?.headers?.get("x-request-id"),
            requestMethod = request?.method,
            requestUrl = request?.url?.toString(),
            requestBody = request?.body.contentToString(),
            responseCode = httpException.code(),
            responseStatus = httpException.message(),
            responseBody = rawResponseBody,
            cause = httpException.cause
        )
    }

    private fun getMrmError(responseBody: String?): MrmErrorResponse? = try {
        responseBody?.let {
            // Json comes from the global Koin container on every call, so Koin must already hold a
            // Json definition when an HTTP error is handled.
            val json = GlobalContext.get().get<Json>()
            // The nullable serializer lets a body of literal null decode to null instead of
            // failing.
            json.decodeFromString(MrmErrorResponse.serializer().nullable, it)
        }
    } catch (ex: IOException) {
        null
    } catch (ex: SerializationException) {
        // An unparseable body gives null, leaving errorMessage and errorData null while
        // responseBody still carries the raw text.
        null
    }
}
