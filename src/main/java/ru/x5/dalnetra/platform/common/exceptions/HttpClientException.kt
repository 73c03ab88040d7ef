package ru.x5.dalnetra.platform.common.exceptions

/**
 * Sealed: a when over the direct subclasses below is exhaustive.
 */
sealed class HttpClientException(
    message: String?,
    cause: Exception?,
    extras: Map<String, String> = emptyMap()
) : AuraException(message, cause, extras) {
    open class SerializationException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException(message, cause, extras)

    open class UnknownException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException(message, cause, extras)

    open class NoConnectionException(message: String?, cause: Exception?, extras: Map<String, String> = emptyMap()) :
        HttpClientException(message, cause, extras)

    open class RequestTimeoutException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String> = emptyMap()
    ) : HttpClientException(message, cause, extras)

    /**
     * Payload pairs are added after extras, so a caller extra with the same key, such as
     * httpStatusCode, is replaced. Null payload fields are stored as the text "null".
     */
    sealed class HttpException(
        message: String?,
        cause: Exception?,
        extras: Map<String, String>,
        val payload: Payload
    ) : HttpClientException(
        message,
        cause,
        extras + mapOf(
            Pair("httpStatusCode", payload.httpStatus.code.toString()),
            Pair("xRequestId", payload.xRequestId.toString()),
            Pair("requestMethod", payload.requestMethod.toString()),
            Pair("requestUrl", payload.requestUrl.toString()),
            Pair("requestBody", payload.requestBody.toString()),
            Pair("responseBody", payload.responseBody.toString()),
        )
    ) {
        open class ServerResponseException(
            message: String?,
            cause: Exception?,
            extras: Map<String, String> = emptyMap(),
            payload: Payload
        ) :
            HttpException(message, cause, extras, payload)

        open class ClientRequestException(
            message: String?,
            cause: Exception?,
            extras: Map<String, String> = emptyMap(),
            payload: Payload
        ) :
            HttpException(message, cause, extras, payload)

        /**
         * Data class, so two payloads are equal only when all six fields match.
         */
        data class Payload(
            val httpStatus: HttpStatus,
            val xRequestId: String?,
            val requestMethod: String?,
            val requestUrl: String?,
            val requestBody: String?,
            val responseBody: String?,
        )

        /**
         * Code is open so Other can carry its own value; the named objects fix theirs.
         */
        sealed class HttpStatus(open val code: Int) {
            data object BadRequest : HttpStatus(400)
            data object Unauthorized : HttpStatus(401)
            data object Forbidden : HttpStatus(403)
            data object NotFound : HttpStatus(404)

            data object UnprocessableEntity : HttpStatus(422)
            data object Locked : HttpStatus(423)

            data object InternalServer : HttpStatus(500)
            data object BadGateway : HttpStatus(502)
            data object ServiceUnavailable : HttpStatus(503)
            data object GatewayTimeout : HttpStatus(504)
            /**
             * Holds any status without its own object. Other(400) is not equal to BadRequest, so
             * match on code when either form may appear.
             */
            data class Other(override val code: Int) : HttpStatus(code)
        }
    }
}
