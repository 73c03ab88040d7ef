/*
 * Defines a closed set of exception types for failures when talking to Keycloak. All of them are
 * rooted in one sealed class that extends Exception and also implements UnaException.
 * Transport-level failures such as connection, no connection, unknown host, bad format and timeout
 * carry only a message and an optional cause. HTTP failures sit under a second sealed branch that
 * also records the request method, URL and body, plus the response code, status and body. Because
 * both levels are sealed, a `when` over them can be exhaustive without an else branch, and adding
 * a subclass breaks compilation of such `when` expressions until they handle it.
 */
package ru.x5.una.kmp.core.errors.types

/**
 * Each subclass re-declares message and cause as override vals and passes the same values up. The
 * getters read the subclass's copy, while Exception receives identical values for its own
 * stack-trace printing. Cause defaults to null when omitted.
 */
public sealed class KeycloakException(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception(
    message,
    cause,
),
    UnaException {

    /**
     * This class and the next four transport-level types hold nothing beyond message and cause.
     * Code that handles them can tell them apart only by type, not by any field.
     */
    public class KeycloakConnectionErrorException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(
        message,
        cause
    )

    public class KeycloakNoConnectionException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(
        message,
        cause
    )

    public class KeycloakUnknownHostException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(
        message,
        cause
    )

    public class KeycloakInvalidFormatException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(
        message,
        cause
    )

    /**
     * Carries no response fields. A timeout reported by a gateway as an HTTP response appears
     * instead as KeycloakHttpGatewayTimeoutException, so a handler for both must match both types.
     */
    public class KeycloakTimeoutException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(
        message,
        cause
    )

    /**
     * This is the only type outside the HTTP branch that holds a numeric code. It takes no cause
     * argument, so cause is always null. Its code is nullable and separate from responseCode, so a
     * handler matching KeycloakHttpException will not catch it.
     */
    public class KeycloakAuthScreenException(
        override val message: String?,
        public val code: Int?,
    ) : KeycloakException(
        message = message,
    )

    /**
     * Sealed base for HTTP failures. Every property is open so that each data subclass can
     * re-declare it. responseCode and responseStatus are non-null, while errorCode and the request
     * and response texts may be null. Handlers can read responseCode from this base type without
     * knowing the concrete subclass.
     */
    public sealed class KeycloakHttpException(
        override val message: String?,
        public open val errorCode: String?,
        public open val requestMethod: String?,
        public open val requestUrl: String?,
        public open val requestBody: String?,
        public open val responseCode: Int,
        public open val responseStatus: String,
        public open val responseBody: String?,
        override val cause: Throwable? = null,
    ) : KeycloakException(
        message = message,
        cause = cause,
    ) {

        // Generic client-error case that takes responseCode as an argument, and nothing here
        // checks its range. A caller could pass 418, or even 500, and still get this type. As a
        // data class, equals and hashCode compare the nine constructor values and ignore the stack
        // trace, and toString lists all nine values in place of Throwable's class-and-message
        // form.
        public data class KeycloakHttpClientErrorException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = responseCode,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        // Server-side counterpart of the client-error case, also with an unchecked responseCode.
        // It is a separate type from KeycloakHttpInternalServerErrorException, so a 500 response
        // becomes whichever of the two the constructing code chooses.
        public data class KeycloakHttpServerErrorException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseCode: Int,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = responseCode,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        // Fixed-status cases drop responseCode from their constructor and pass a constant instead.
        // For example, KeycloakHttpBadRequestException(...).responseCode is always 400. Because
        // responseCode is not a constructor property here, it takes no part in this data class's
        // equals, hashCode, copy or component functions, and copy cannot change it.
        public data class KeycloakHttpBadRequestException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 400,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        // Same shape as the 400 case, with the code pinned to 403. The subclasses after it follow
        // the same pattern with 401, 404, 422, 500, 502, 503 and 504.
        public data class KeycloakHttpForbiddenException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 403,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        // Pinned to 401 and kept distinct from the 403 type, so code that reacts only to missing
        // or rejected credentials can match this class alone.
        public data class KeycloakHttpUnauthorizedException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 401,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        public data class KeycloakHttpNotFoundException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 404,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )


        // Pinned to 422. It shares no supertype with the 400 case below KeycloakHttpException, so
        // grouping client errors means listing each of these types or checking responseCode.
        public data class KeycloakHttpUnprocessableEntityException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 422,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        // Pinned to 500, as described for the server-error case above.
        public data class KeycloakHttpInternalServerErrorException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 500,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        public data class KeycloakHttpBadGatewayException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 502,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        // Pinned to 503. This differs from KeycloakNoConnectionException, which has no response at
        // all, because here a response and its status text were received.
        public data class KeycloakHttpServiceUnavailableException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 503,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )

        // Pinned to 504. It is the last member of the sealed HTTP branch, so an exhaustive `when`
        // over KeycloakHttpException has to list it alongside the generic client and server cases.
        public data class KeycloakHttpGatewayTimeoutException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 504,
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause
        )
    }
}
