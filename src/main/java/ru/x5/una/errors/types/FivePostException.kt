/*
 * Defines a closed hierarchy of exceptions for failed calls to a remote service. It covers
 * transport failures that wrap a cause, HTTP error responses that carry the request and response
 * details, a configuration failure, and Expected outcomes that carry only a message. Every type
 * extends Exception and implements UnaException through the sealed root, so callers can catch one
 * type and branch over the subclasses with a when. Named HTTP subclasses fix the numeric status,
 * while the catch-all 4xx and 5xx classes take it as a parameter. Most leaves are data classes, so
 * their equality and toString come from their constructor properties.
 */
package ru.x5.una.errors.types

import java.net.HttpURLConnection

/**
 * Overrides message and cause as constructor properties and also passes them to Exception, so
 * Throwable.getMessage and getCause return the same values as the Kotlin properties. Because the
 * class is sealed, a when that covers each subclass needs no else branch. Adding a subclass makes
 * such a when fail to compile until it handles the new case.
 */
sealed class FivePostException(
    override val message: String?,
    override val cause: Throwable? = null
) : Exception(message, cause), UnaException {

    /**
     * The message is copied from the cause: a cause whose message is "refused" gives NoConnection
     * a message of "refused". A null cause leaves both message and cause null.
     */
    data class NoConnection(override val cause: Throwable?) : FivePostException(cause?.message, cause)
    /**
     * Same shape as NoConnection. As data classes, two Timeout values are equal only when their
     * causes are equal, and Throwable compares by identity unless a cause type overrides equals.
     */
    data class Timeout(override val cause: Throwable?) : FivePostException(cause?.message, cause)
    /**
     * Wraps the cause the same way as NoConnection, so only the class itself tells the catching
     * code which kind of transport failure occurred.
     */
    data class UnknownHost(override val cause: Throwable?) : FivePostException(cause?.message, cause)
    /**
     * The cause defaults to null, so InvalidFormat() can be created with no argument, and its
     * message is then null as well.
     */
    data class InvalidFormat(override val cause: Throwable? = null) : FivePostException(cause?.message, cause)
    /**
     * Holds the request method, URL and body together with the response status text, body and
     * numeric code. responseStatus is the only non-null String, and errorCode defaults to null in
     * every subclass. Each named subclass fixes responseCode, so BadRequest always reports 400,
     * and UnprocessableEntity passes 422 as a literal because HttpURLConnection has no constant
     * for it. ClientError and ServerError take the code unchecked, so ClientError built with 409
     * reports 409. The data-class toString of every subclass prints all its constructor
     * properties, the request and response bodies included.
     */
    sealed class HttpException(
        override val message: String?,
        override val cause: Throwable?,
        open val responseCode: Int,
        open val errorCode: String? = null,
        open val requestMethod: String?,
        open val requestUrl: String?,
        open val requestBody: String?,
        open val responseStatus: String,
        open val responseBody: String?,
    ) : FivePostException(message, cause) {
        /**
         * 400 Bad Request
         */
        data class BadRequest(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_BAD_REQUEST,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 401 Unauthorized
         */
        data class Unauthorized(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_UNAUTHORIZED,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 403 Forbidden
         */
        data class Forbidden(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_FORBIDDEN,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 404 Not Found
         */
        data class NotFound(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_NOT_FOUND,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 422 Unprocessable Entity
         */
        data class UnprocessableEntity(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = 422,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 500 Internal Server Error
         */
        data class InternalServerError(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_INTERNAL_ERROR,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 503 Service Unavailable
         */
        data class ServiceUnavailable(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_UNAVAILABLE,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 504 Gateway Timeout
         */
        data class GatewayTimeout(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * 502 Bad Gateway
         */
        data class BadGateway(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = HttpURLConnection.HTTP_BAD_GATEWAY,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * Другие 4xx
         */
        data class ClientError(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = responseCode,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )

        /**
         * Другие 5xx
         */
        data class ServerError(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
        ) : HttpException(
            message = message,
            cause = cause,
            responseCode = responseCode,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseStatus = responseStatus,
            responseBody = responseBody,
        )
    }

    /**
     * A plain class with no message or cause, so both are null. Unlike the data classes, two
     * instances are equal only if they are the same object.
     */
    class InvalidConfiguration : FivePostException(null, null)

    /**
     * Groups outcomes that are raised as exceptions but classed as expected. Each subclass here
     * carries at most a message and never a cause, since only the message is passed and the root's
     * cause defaults to null. A catch for Expected placed before one for the root type separates
     * these outcomes from transport and HTTP failures.
     */
    sealed class Expected(
        override val message: String?
    ) : FivePostException(message = message) {
        /**
         * Narrows message from String? to String, so a NeedRedirect always has a non-null message,
         * and equality compares only that message.
         */
        data class NeedRedirect(override val message: String) : Expected(message)

        /**
         * Like NeedRedirect, it requires a non-null message, and two instances with the same text
         * are equal.
         */
        data class CanPutInPostamat(override val message: String) : Expected(message)

        /**
         * Пользователю необходимо показать экран со статусом посылки
         */
        class NeedToShowParcelStatusScreen : Expected(null)

        /**
         * Passes null as the message, like NeedToShowParcelStatusScreen. As a plain class it has
         * no data-class equality, so instances compare by identity.
         */
        class NeedCheckPermission : Expected(null)

        /**
         * Конфликт при добавлении посылки в сумку
         */
        data class AddParcelToBagConflict(override val message: String) : Expected(message)

        /**
         * A data class with a non-null message. Its companion holds ERROR_CODE, which belongs to
         * the class rather than to an instance, so it can be read as
         * ShipmentConfirmCriticalError.ERROR_CODE without creating an exception.
         */
        data class ShipmentConfirmCriticalError(override val message: String) : Expected(message) {
            /**
             * ERROR_CODE is a const val, so the compiler inlines "1" at each use site. Changing it
             * requires recompiling every module that reads it.
             */
            companion object {
                /**
                 * Код критической ошибки подтверждения отправления
                 */
                const val ERROR_CODE = "1"
            }
        }
    }
}
