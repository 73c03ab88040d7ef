/*
 * Models failures of backend calls as a closed exception hierarchy. One branch carries HTTP
 * request and response details; the others carry only a message and a cause. Each concrete HTTP
 * type fixes its status code by passing a literal to the shared base constructor, so choosing the
 * type decides the code. Two catch-all types take the code as an argument instead. Both levels are
 * sealed, so a when over BackendException or BackendHttpException can be exhaustive without an
 * else branch.
 */
package ru.x5.una.kmp.core.errors.types

/**
 * Root of the hierarchy, and every subclass is also an UnaException. message and cause are
 * redeclared as vals and also forwarded to Exception, so the Kotlin properties and the underlying
 * Throwable agree. Subclasses override both again with their own constructor parameters. These
 * hold the same values because each subclass forwards them here unchanged.
 */
sealed class BackendException(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception(message, cause), UnaException {

    /**
     * Groups failures where a response came back with a status. Every field except responseCode
     * and responseStatus is nullable, so an instance may carry no request or response details at
     * all. responseCode is stored only here, and the fixed-code subclasses do not redeclare it.
     * Reading it on them therefore returns the literal they pass up.
     */
    sealed class BackendHttpException(
        message: String?,
        open val errorData: String?,
        open val xRequestId: String?,
        open val requestMethod: String?,
        open val requestUrl: String?,
        open val requestBody: String?,
        open val responseCode: Int,
        open val responseStatus: String,
        open val responseBody: String?,
        cause: Throwable? = null,
    ) : BackendException(message, cause) {

        /**
         * Status 400. As a data class, equals and hashCode compare every constructor property,
         * cause included, so instances that differ only in cause are unequal. responseCode is not
         * a constructor property here, so it takes no part in equals, hashCode, toString or copy.
         */
        data class BackendHttpBadRequestException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 400,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 401. A caller supplies only the status text: for example, responseStatus
         * "Unauthorized" yields responseCode 401 through the base constructor.
         */
        data class BackendHttpUnauthorizedException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 401,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 403. This type is separate from BackendHttpCustomForbiddenException below, so a
         * when branch or catch on this class does not match that one.
         */
        data class BackendHttpForbiddenException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 403,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 404. copy() on this type can change any detail field but not responseCode, which
         * stays 404 because it is not a constructor parameter.
         */
        data class BackendHttpNotFoundException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 404,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 422. Nothing ties responseStatus to the code, so the stored text is whatever the
         * creator passes, even if it names a different status.
         */
        data class BackendHttpUnprocessableEntityException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 422,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 500. No intermediate class separates the fixed 5xx types from the fixed 4xx ones.
         * Their only common supertype is BackendHttpException, so grouping them by range means
         * testing responseCode.
         */
        data class BackendHttpInternalServerErrorException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 500,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 502. errorData and responseBody are separate nullable strings, stored as given;
         * neither is derived from the other.
         */
        data class BackendHttpBadGatewayException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 502,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 503, fixed in the base constructor like the other specific types, so responseCode
         * on any instance is always 503.
         */
        data class BackendHttpServiceUnavailableException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 503,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 504. This is a response the server sent, unlike BackendTimeoutException, which
         * has no status code or response fields.
         */
        data class BackendHttpGatewayTimeoutException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 504,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 423. It is a 4xx code declared after the 5xx types, but declaration order has no
         * effect on when matching, which follows the branch order the caller writes.
         */
        data class BackendHttpLockedException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 423,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Status 430, a fixed code distinct from the 403 used by BackendHttpForbiddenException, so
         * the two are told apart by type or by responseCode.
         */
        data class BackendHttpCustomForbiddenException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 430,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Catch-all that takes responseCode as a parameter. Because it overrides the base
         * property, the code takes part in equals, hashCode, toString and copy, unlike in the
         * fixed types. The constructor accepts any Int and checks no range: 404, which has its own
         * type, or even 200 is stored as given.
         */
        data class BackendHttpClientErrorException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = responseCode,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Same shape as BackendHttpClientErrorException, and likewise accepts any Int as
         * responseCode. The two differ only by type, so a handler tells them apart with is checks
         * rather than by reading the code.
         */
        data class BackendHttpServerErrorException(
            override val message: String?,
            override val errorData: String?,
            override val xRequestId: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : BackendHttpException(
            message = message,
            errorData = errorData,
            xRequestId = xRequestId,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = responseCode,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )
    }

    /**
     * The remaining types describe failures with no HTTP response, so they carry only message and
     * cause. They are plain final classes, not data classes, so two instances are equal only when
     * they are the same object.
     */
    class BackendNoConnectionException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : BackendException(message, cause)

    /**
     * Like its siblings, message is nullable, so code that formats it must handle null; cause
     * defaults to null when omitted.
     */
    class BackendUnknownHostException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : BackendException(message, cause)

    /**
     * Carries no status code or request details. A handler reading responseCode must first check
     * for BackendHttpException, which this type is not.
     */
    class BackendTimeoutException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : BackendException(message, cause)

    /**
     * Final, like the other non-HTTP types, so nothing can subclass it and a when branch on it
     * matches only instances of exactly this class.
     */
    class BackendConnectionErrorException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : BackendException(message, cause)

    /**
     * Sits outside BackendHttpException, so a handler that catches only BackendHttpException does
     * not catch it. It keeps whatever cause it was given, or null by default.
     */
    class BackendInvalidFormatException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : BackendException(message, cause)
}
