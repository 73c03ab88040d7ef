/*
 * Defines a closed family of exceptions for failed calls to a backend called Gk. Transport
 * failures carry only a message and a cause. HTTP failures also carry the request that was sent
 * and the response that came back. The HTTP branch fixes responseCode per subclass for common 4xx
 * and 5xx statuses, and two catch-all classes take any code, so a handler can either match by type
 * or read responseCode uniformly. Because the classes are sealed, a when over them is checked for
 * exhaustiveness, and adding a subclass forces every such when to be revisited.
 */
package ru.x5.una.errors.types

/**
 * Root of the sealed hierarchy. message and cause are overridden as properties and also passed to
 * Exception, so getMessage and getCause return exactly what the constructor received. It also
 * implements UnaException, so instances can be handled through that interface too.
 */
sealed class GkException(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception(message, cause), UnaException {

    /**
     * Connection failure whose constructor chain runs through BackendException rather than
     * straight through the GkException constructor; message and cause are forwarded there
     * unchanged.
     */
    class GkConnectionErrorException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : BackendException(
        message = message,
        cause = cause,
    )

    /**
     * Common shape of every HTTP failure: request method, URL and body, plus response code, status
     * text and body, and an optional errorCode. The nested subclasses are data classes, so their
     * generated toString replaces Throwable's and prints every property, request and response
     * bodies included. Their generated equals compares these fields instead of identity. Each
     * subclass narrows responseStatus from nullable to non-null String, so a caller building one
     * must supply a status text.
     */
    sealed class GkHttpException(
        override val message: String?,
        open val errorCode: String?,
        open val requestMethod: String?,
        open val requestUrl: String?,
        open val requestBody: String?,
        open val responseCode: Int,
        open val responseStatus: String?,
        open val responseBody: String?,
        override val cause: Throwable? = null,
    ) : GkException(message, cause) {

        //4xx
        data class GkHttpBadRequestException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 400,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Same fields as the bad-request class above, with responseCode fixed at 401. The caller
         * cannot pass a code, so the type and responseCode always agree.
         */
        data class GkHttpUnauthorizedException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 401,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * 403 response. It is kept separate from the 430 class further down, so code matching on
         * 403, by type or by number, does not see that one.
         */
        data class GkHttpForbiddenException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 403,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * 404 response. Under the data-class equals, two instances built from the same request and
         * response values compare equal even if thrown from different places, because the stack
         * trace is not part of equality.
         */
        data class GkHttpNotFoundException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 404,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 422. Like the other fixed-code classes, it forwards its own overridden values
         * to the parent constructor, so the parent's stored fields and the overriding properties
         * hold the same data.
         */
        data class GkHttpUnprocessableEntityException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 422,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Catch-all for 4xx codes without their own class. The caller passes responseCode, so a
         * 409 response becomes this type with responseCode 409. Nothing here checks the range; the
         * value is whatever the caller supplies.
         */
        data class GkHttpClientErrorException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = responseCode,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 430, a code distinct from the 403 used by the forbidden class. The two can be
         * told apart both by type and by responseCode.
         */
        data class GkHttpCustomForbiddenException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 430,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        //5хх
        data class GkHttpInternalServerErrorException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 500,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * 502 response. Together with the 500, 503 and 504 classes, it differs from its siblings
         * only in the code it passes up. A handler can therefore match the exact type or test
         * responseCode in 500..599 to cover all of them.
         */
        data class GkHttpBadGatewayException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 502,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 503; the fields are otherwise identical to the other fixed-code classes.
         */
        data class GkHttpServiceUnavailableException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 503,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 504; the fields are otherwise identical to the other fixed-code classes.
         */
        data class GkHttpGatewayTimeoutException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 504,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Catch-all for server codes without a dedicated class. Like the client catch-all, it
         * takes responseCode from the caller, so a 501 yields responseCode 501. The value is not
         * checked against any range.
         */
        data class GkHttpServerErrorException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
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
     * From here on the subclasses carry only message and cause, with no request or response data.
     * A handler that needs the URL or body for these cases has to obtain them elsewhere.
     */
    class GkTimeoutException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : GkException(message, cause)

    /**
     * A plain class, not a data class, so equality is by identity and toString is Throwable's:
     * class name plus message.
     */
    class GkInvalidFormatException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : GkException(message, cause)

    /**
     * Plain subclass with the same message-and-cause shape. It is a distinct type, so a when over
     * GkException needs its own branch for it.
     */
    class GkUnknownHostException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : GkException(message, cause)

    /**
     * Last member of the sealed hierarchy. Any new transport failure added beside it must be
     * handled in every exhaustive when over GkException.
     */
    class GkNoConnectionException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : GkException(message, cause)
}
