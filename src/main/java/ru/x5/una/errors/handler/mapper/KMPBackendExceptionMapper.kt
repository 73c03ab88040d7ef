/*
 * Translates the app's backend and network failures into the same-named classes of the shared KMP
 * core error hierarchy, one for one, so code written against the KMP types can receive them. For
 * example, a BackendHttpNotFoundException becomes a KMP BackendHttpNotFoundException with the same
 * requestUrl, responseStatus and responseBody. KMPErrorCauseMapper calls this object for every
 * BackendException it meets. Each branch only builds a new KMP exception and copies fields across.
 * No state is kept, and the input is neither changed nor rethrown.
 */
package ru.x5.una.errors.handler.mapper

import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.GkException
import ru.x5.una.kmp.core.errors.types.BackendException as KMPBackendException
import ru.x5.una.kmp.core.errors.types.GkException as KMPGkException

/**
 * Stateless singleton implementing the function type (BackendException) -> Throwable, so it can be
 * called as KMPBackendExceptionMapper(e) or passed wherever such a function is expected. Because
 * it holds no fields, concurrent calls cannot interfere with each other. The declared result is
 * Throwable rather than a KMP backend type, even though every branch builds a KMP exception. A
 * caller that needs the specific class must test it with is or as.
 */
object KMPBackendExceptionMapper : (BackendException) -> Throwable {

    /**
     * The when is an expression with no else branch, so it compiles only while its is checks cover
     * every subtype of BackendException; a new source subtype breaks the build here until it gets
     * a branch. Checks run top to bottom and the first match wins, so a more specific class must
     * stay above any class it extends. HTTP variants copy the request and response details,
     * errorData and xRequestId; only the client-error and server-error catch-alls also pass
     * responseCode. The remaining variants carry just message and cause. The cause is passed
     * through as it is, not mapped.
     */
    override fun invoke(exception: BackendException): Throwable = when (exception) {
        is BackendException.BackendHttpException.BackendHttpBadRequestException -> KMPBackendException.BackendHttpException.BackendHttpBadRequestException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpUnauthorizedException -> KMPBackendException.BackendHttpException.BackendHttpUnauthorizedException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpForbiddenException -> KMPBackendException.BackendHttpException.BackendHttpForbiddenException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpNotFoundException -> KMPBackendException.BackendHttpException.BackendHttpNotFoundException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpUnprocessableEntityException -> KMPBackendException.BackendHttpException.BackendHttpUnprocessableEntityException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpLockedException -> KMPBackendException.BackendHttpException.BackendHttpLockedException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpCustomForbiddenException -> KMPBackendException.BackendHttpException.BackendHttpCustomForbiddenException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpClientErrorException -> KMPBackendException.BackendHttpException.BackendHttpClientErrorException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseCode = exception.responseCode,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpInternalServerErrorException -> KMPBackendException.BackendHttpException.BackendHttpInternalServerErrorException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpBadGatewayException -> KMPBackendException.BackendHttpException.BackendHttpBadGatewayException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpServiceUnavailableException -> KMPBackendException.BackendHttpException.BackendHttpServiceUnavailableException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpGatewayTimeoutException -> KMPBackendException.BackendHttpException.BackendHttpGatewayTimeoutException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendHttpException.BackendHttpServerErrorException -> KMPBackendException.BackendHttpException.BackendHttpServerErrorException(
            message = exception.message,
            errorData = exception.errorData,
            xRequestId = exception.xRequestId,
            requestMethod = exception.requestMethod,
            requestUrl = exception.requestUrl,
            requestBody = exception.requestBody,
            responseCode = exception.responseCode,
            responseStatus = exception.responseStatus,
            responseBody = exception.responseBody,
            cause = exception.cause,
        )

        is BackendException.BackendUnknownHostException -> KMPBackendException.BackendUnknownHostException(
            message = exception.message,
            cause = exception.cause,
        )

        is BackendException.BackendNoConnectionException -> KMPBackendException.BackendNoConnectionException(
            message = exception.message,
            cause = exception.cause,
        )

        is BackendException.BackendConnectionErrorException -> KMPBackendException.BackendConnectionErrorException(
            message = exception.message,
            cause = exception.cause,
        )

        is BackendException.BackendTimeoutException -> KMPBackendException.BackendTimeoutException(
            message = exception.message,
            cause = exception.cause,
        )

        is BackendException.BackendInvalidFormatException -> KMPBackendException.BackendInvalidFormatException(
            message = exception.message,
            cause = exception.cause,
        )

        is GkException.GkConnectionErrorException -> KMPGkException.GkConnectionErrorException(
            message = exception.message,
            cause = exception.cause,
        )
    }
}
