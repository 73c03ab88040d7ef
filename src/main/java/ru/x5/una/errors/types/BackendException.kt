/*
 * Models failures of backend calls as one sealed hierarchy, so a `when` over BackendException can
 * be checked for exhaustiveness at compile time. Failures that got an HTTP response sit under
 * BackendHttpException and carry the request method, URL, body and request id plus the response
 * code, status and body; the remaining types carry only a message and cause. Every level passes
 * message and cause up the constructor chain to Exception, so Throwable's own message and cause
 * match the overridden properties. Most concrete HTTP types fix responseCode in their supertype
 * call, while the client and server error types take it from the caller.
 */
package ru.x5.una.errors.types

/**
 * Being sealed, its direct subclasses are only those nested here, and through UnaException any of
 * them can reach code written against that interface. cause defaults to null, so a failure can be
 * raised without an underlying throwable.
 */
sealed class BackendException(
    override val message: String?,
    override val cause: Throwable? = null
) : Exception(message, cause), UnaException {

    /**
     * responseCode is an Int and responseStatus a non-null String, while every other request or
     * response field is nullable. The properties are open so the data subclasses can redeclare
     * them as constructor properties, which puts them into the generated equals, hashCode,
     * toString and copy.
     */
    sealed class BackendHttpException(
        override val message: String?,
        open val errorData: String?,
        open val xRequestId: String?,
        open val requestMethod: String?,
        open val requestUrl: String?,
        open val requestBody: String?,
        open val responseCode: Int,
        open val responseStatus: String,
        open val responseBody: String?,
        override val cause: Throwable? = null
    ) : BackendException(message, cause) {

        /**
         * Like each fixed-code type below, it leaves responseCode out of its constructor and
         * passes a literal to the supertype, here 400, so it cannot be built with a mismatched
         * code. Because responseCode is not a constructor property, copy() cannot change it and
         * equality ignores it, which holds no surprise since it is constant per type. Two
         * instances with equal fields compare equal even though their stack traces differ.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 400, responseStatus, responseBody, cause)

        /**
         * Same shape as the 400 type, with the code fixed at 401.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 401, responseStatus, responseBody, cause)

        /**
         * Fixed at 403; handlers matching this type do not catch the 430 type further down, since
         * the two are siblings.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 403, responseStatus, responseBody, cause)


        /**
         * Fixed at 404.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 404, responseStatus, responseBody, cause)

        /**
         * Fixed at 422.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 422, responseStatus, responseBody, cause)


        /**
         * Fixed at 500; a `when` that matches BackendHttpServerErrorException does not catch this
         * type, because the fixed-code types are siblings, not subclasses, of the catch-all types.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 500, responseStatus, responseBody, cause)

        /**
         * Fixed at 502.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 502, responseStatus, responseBody, cause)

        /**
         * Fixed at 503.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 503, responseStatus, responseBody, cause)

        /**
         * Fixed at 504; unlike BackendTimeoutException it carries the full request and response
         * fields.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 504, responseStatus, responseBody, cause)

        /**
         * Fixed at 423, and reached only by matching on this type or on BackendHttpException, not
         * on the client catch-all.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, 423, responseStatus, responseBody, cause)

        /**
         * Fixed at 430 and distinct from the 403 type, so code must match it by its own type to
         * handle it.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody,430, responseStatus, responseBody, cause)

        /**
         * Unlike the fixed-code types, it takes responseCode as a parameter, so the code takes
         * part in equality and copy(). Nothing here checks its range: a caller could pass 418, or
         * even 500, and the result still matches this type, because a `when` matches on type
         * rather than code.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, responseCode, responseStatus, responseBody, cause)

        /**
         * Also takes responseCode from the caller without a range check, so a 501 response keeps
         * 501 in responseCode while matching this type.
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
            override val cause: Throwable? = null
        ) : BackendHttpException(message, errorData, xRequestId, requestMethod, requestUrl, requestBody, responseCode, responseStatus, responseBody, cause)
    }

    /**
     * From here on the types are ordinary classes, not data classes, so two instances are equal
     * only when they are the same object. Each holds just a message and an optional cause.
     */
    class BackendNoConnectionException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : BackendException(message, cause)

    /**
     * Carries no request or response fields, so a handler gets nothing beyond the message and
     * cause.
     */
    class BackendConnectionErrorException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : BackendException(message, cause)

    /**
     * Has no response body field; any detail has to travel in the message or cause.
     */
    class BackendInvalidFormatException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : BackendException(message, cause)

    /**
     * Shares its shape with the neighbouring types, so only the type tells them apart in a `when`.
     */
    class BackendUnknownHostException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : BackendException(message, cause)

    /**
     * Kept apart from BackendHttpGatewayTimeoutException; this one has no responseCode or
     * xRequestId to read.
     */
    class BackendTimeoutException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : BackendException(message, cause)
}
