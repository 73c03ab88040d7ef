/*
 * Converts each exception in this module's GkException hierarchy into the same-named type from the
 * kmp core errors package, so callers that expect the core types get an equivalent error. A single
 * exhaustive when picks the target class by the source subtype, then builds it from the source's
 * fields. HTTP errors carry their request and response details across, while the host, connection,
 * timeout and format errors carry only message and cause.
 */
package ru.x5.una.errors.handler.mapper

import ru.x5.una.errors.types.GkException

/**
 * Implementing the function type lets this singleton be passed wherever a (GkException) ->
 * Throwable is expected, or called directly as KMPGkExceptionMapper(e). It holds no state, so one
 * instance serves every call.
 */
object KMPGkExceptionMapper : (GkException) -> Throwable {

    /**
     * Builds a new exception rather than wrapping the input. The source exception itself is never
     * set as the cause. The new object gets only the source's cause, so anything stored only on
     * the source, beyond the fields copied here, does not reach the result. For example, a
     * bad-request error yields a core bad-request error with the same message, errorCode and
     * request and response fields.
     */
    override fun invoke(exception: GkException): Throwable {
        // Used as an expression with no else branch, this when compiles only while every subtype
        // of GkException is matched. Adding a subtype therefore breaks the build until a branch is
        // added here. Branches are tested top to bottom, so a subtype placed below one of its
        // supertypes would be caught by the supertype's branch. The arguments are positional, so
        // their order must match each target constructor exactly. Swapping two values of the same
        // type, such as requestUrl and requestBody, would still compile but put data in the wrong
        // fields. Only the client-error and server-error branches also pass responseCode, placed
        // between requestBody and responseStatus. Every other HTTP branch passes the same eight
        // values without it.
        return when (exception) {
            is GkException.GkHttpException.GkHttpBadRequestException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpBadRequestException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpUnauthorizedException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpUnauthorizedException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpForbiddenException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpForbiddenException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpNotFoundException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpNotFoundException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpUnprocessableEntityException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpUnprocessableEntityException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpCustomForbiddenException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpCustomForbiddenException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpClientErrorException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpClientErrorException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseCode,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpInternalServerErrorException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpInternalServerErrorException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpBadGatewayException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpBadGatewayException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpServiceUnavailableException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpServiceUnavailableException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpGatewayTimeoutException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpGatewayTimeoutException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkHttpException.GkHttpServerErrorException -> ru.x5.una.kmp.core.errors.types.GkException.GkHttpException.GkHttpServerErrorException(
                exception.message,
                exception.errorCode,
                exception.requestMethod,
                exception.requestUrl,
                exception.requestBody,
                exception.responseCode,
                exception.responseStatus,
                exception.responseBody,
                exception.cause
            )

            is GkException.GkUnknownHostException -> ru.x5.una.kmp.core.errors.types.GkException.GkUnknownHostException(
                exception.message,
                exception.cause
            )

            is GkException.GkNoConnectionException -> ru.x5.una.kmp.core.errors.types.GkException.GkNoConnectionException(
                exception.message,
                exception.cause
            )

            is GkException.GkTimeoutException -> ru.x5.una.kmp.core.errors.types.GkException.GkTimeoutException(
                exception.message,
                exception.cause
            )

            is GkException.GkInvalidFormatException -> ru.x5.una.kmp.core.errors.types.GkException.GkInvalidFormatException(
                exception.message,
                exception.cause
            )
        }
    }
}
