/*
 * Represents failures of the Keycloak-named calls as one sealed exception hierarchy, so a `when`
 * over KeycloakException can cover every case and need no else branch. The non-HTTP cases carry
 * only a message and an optional cause, which go straight to the Exception constructor. HTTP
 * failures share KeycloakHttpException, which holds the request method, URL and body and the
 * response code, status and body. Most HTTP data subclasses fix the response code to one literal,
 * while the generic client-error and server-error variants take it from the caller.
 */
package ru.x5.una.errors.types

/**
 * Each subclass overrides message and cause and also passes them to Exception, so the Kotlin
 * properties and Throwable's getMessage/getCause return the same values. Cause defaults to null,
 * so a subclass built without one has no exception chain.
 */
sealed class KeycloakException(override val message: String?, override val cause: Throwable? = null) : Exception(message, cause), UnaException {

    /**
     * Unlike its siblings it takes no cause, so the base always receives null here. The nullable
     * code is declared only on this class, so code that holds just a KeycloakException must first
     * check for this type to read it.
     */
    class KeycloakAuthScreenException (
        override val message: String?,
        val code: Int?,
    ) : KeycloakException(message)

    /**
     * This and the next four subclasses have identical constructors and differ only by type.
     * Callers tell them apart with `is` checks or `when` branches, never by any field.
     */
    class KeycloakNoConnectionException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(message, cause)

    class KeycloakTimeoutException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(message, cause)

    class KeycloakUnknownHostException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(message, cause)

    class KeycloakConnectionErrorException(
        override val message: String?,
        override val cause: Throwable? = null
    ): KeycloakException(message, cause)

    /**
     * Like the connection-related siblings above, it keeps the underlying exception as cause when
     * one is supplied, and leaves it null otherwise.
     */
    class KeycloakInvalidFormatException(
        override val message: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(message, cause)

    /**
     * Being sealed and nested, the data classes below are its only subclasses. Its properties are
     * open so each data subclass can redeclare them as its own constructor properties.
     * responseCode and responseStatus are non-null, while the error code, request details and
     * response body may be null.
     */
    sealed class KeycloakHttpException(
        override val message: String?,
        open val errorCode: String?,
        open val requestMethod: String?,
        open val requestUrl: String?,
        open val requestBody: String?,
        open val responseCode: Int,
        open val responseStatus: String,

        open val responseBody: String?,
        override val cause: Throwable? = null
    ) : KeycloakException(message, cause) {
        /**
         * Fixed-code subclasses leave responseCode out of their own constructor and pass a literal
         * up, here 502, so an instance cannot carry a mismatched code. Because responseCode is not
         * one of their constructor properties, the generated equals, hashCode, copy and componentN
         * functions ignore it.
         */
        data class KeycloakHttpBadGatewayException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            502,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 400. Two instances are equal only when every constructor property
         * matches, and cause is compared with Throwable's identity-based equals. So two otherwise
         * identical errors that wrap distinct cause objects are not equal.
         */
        data class KeycloakHttpBadRequestException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            400,
            responseStatus,
            responseBody,
            cause
        )

        /* Ошмбка обработки на стороне клиента*/
        data class KeycloakHttpClientErrorException(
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
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseCode,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 403. The generated data-class toString replaces Throwable's and prints
         * every constructor property, including the request and response bodies, rather than the
         * class name and message.
         */
        data class KeycloakHttpForbiddenException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            403,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 504. copy() can change any field except the code, which stays 504.
         */
        data class KeycloakHttpGatewayTimeoutException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            504,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 500. It is distinct from the generic server-error variant below, which
         * carries a caller-given code.
         */
        data class KeycloakHttpInternalServerErrorException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            500,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 404.
         */
        data class KeycloakHttpNotFoundException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            404,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Like the client-error variant above, this one takes responseCode from the caller with no
         * range check, so a value such as 507, or even a 4xx code, is stored as given. Because
         * responseCode is a constructor property here, it does take part in equals, hashCode and
         * copy.
         */
        data class KeycloakHttpServerErrorException(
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
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseCode,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 503.
         */
        data class KeycloakHttpServiceUnavailableException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            503,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 401.
         */
        data class KeycloakHttpUnauthorizedException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            401,
            responseStatus,
            responseBody,
            cause
        )

        /**
         * Same pattern with 422. This is the last HTTP variant, so a `when` over
         * KeycloakHttpException is exhaustive once it covers these eleven data classes.
         */
        data class KeycloakHttpUnprocessableEntityException(
            override val message: String?,
            override val errorCode: String?,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,

            override val responseBody: String?,
            override val cause: Throwable? = null
        ) : KeycloakHttpException(
            message,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            422,
            responseStatus,
            responseBody,
            cause
        )
    }
}
