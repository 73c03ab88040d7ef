/*
 * Models failures from backend calls as one sealed exception hierarchy whose HTTP branch records
 * the request, the response and any underlying cause. Each concrete type under
 * BackendHttpException either fixes its responseCode to a single status value or, for the
 * client-error and server-error types, takes the code from the caller. All of them pass message
 * and cause up through the chain to the standard Exception constructor, so ordinary stack traces
 * and logging still show them. Because both levels are sealed, a `when` over a
 * BackendHttpException can be exhaustive over the thirteen data classes declared here without an
 * else branch.
 */
package ru.x5.dalnetra.reporting.domain.exceptions

/**
 * Root of the hierarchy; being sealed, it can only be subclassed within this module and package.
 * Overriding message and cause as properties makes Throwable's getters return these fields, and
 * cause defaults to null when no underlying throwable exists.
 */
sealed class BackendException(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception(message, cause) {

    /**
     * Shared shape of every HTTP failure: request metadata (method, URL, body, X-Request-Id
     * value), response metadata (numeric code, status text, body) and a free-form errorData
     * string. Every field except responseCode may be null here; responseCode is a plain Int, so
     * each subclass must provide a value.
     */
    sealed class BackendHttpException(
        override val message: String?,
        open val errorData: String?,
        open val xRequestId: String?,
        open val requestMethod: String?,
        open val requestUrl: String?,
        open val requestBody: String?,
        open val responseCode: Int,
        open val responseStatus: String?,
        open val responseBody: String?,
        override val cause: Throwable? = null,
    ) : BackendException(message, cause) {

        /**
         * Represents a 502 response; the code is not a constructor parameter, so it cannot be set
         * wrongly. Because responseCode is not among this data class's own constructor properties,
         * the generated toString, equals and copy leave it out, and two instances with equal
         * fields are equal regardless of identity. The type narrows responseStatus to non-null
         * String, so callers must supply status text.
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
            cause = cause
        )

        /**
         * Represents a 400 response, following the same pattern as the 502 type: the code is fixed
         * in the superclass call, and the status text must not be null.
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
            cause = cause
        )

        /**
         * Generic client-error type for codes without a dedicated class. Unlike the fixed-code
         * types, responseCode is a constructor property, so it takes part in equals, hashCode and
         * toString and can be changed through copy. The shown code does not check that the value
         * lies in the 4xx range.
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
            cause = cause
        )

        /**
         * Fixes responseCode to 430, a value separate from the 403 used by
         * BackendHttpForbiddenException, so code that branches on either the type or the numeric
         * code can tell the two apart.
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
            cause = cause
        )

        /**
         * Represents a 403 response with the fixed-code pattern; only the type and this constant
         * tell it apart from the 430 variant above.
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
            cause = cause
        )

        /**
         * Represents a 504 response; the code is fixed, so handlers can match on the type alone
         * without reading responseCode.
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
            cause = cause
        )

        /**
         * Represents a 500 response. It is a separate type from the generic server-error class, so
         * a 500 wrapped in this class and a 500 passed to BackendHttpServerErrorException never
         * compare equal, even with identical fields.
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
            cause = cause
        )

        /**
         * Represents a 423 response with the fixed-code pattern; the status text is required and
         * the body may be null.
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
            cause = cause
        )

        /**
         * Represents a 404 response. Like the other fixed-code types, copy() cannot change the
         * code, so a copied instance always still reports 404.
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
            cause = cause
        )

        /**
         * Generic server-error type whose responseCode comes from the caller and is part of the
         * data-class equality and string form. No range check is applied, so any Int passed in is
         * stored as given.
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
            cause = cause
        )

        /**
         * Represents a 503 response; the code is fixed in the superclass call and is absent from
         * the generated toString.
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
            cause = cause
        )

        /**
         * Represents a 401 response with the fixed-code pattern, keeping the same request and
         * response fields as the other HTTP types so handlers can log them in one way.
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
            cause = cause
        )

        /**
         * Represents a 422 response, the last fixed-code type. Its status text is non-null while
         * errorData, the request fields and the response body may all be null.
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
            cause = cause
        )
    }

}
