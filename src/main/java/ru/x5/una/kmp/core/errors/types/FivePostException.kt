/*
 * Defines a sealed exception hierarchy in which every type extends Exception and implements
 * UnaException. HttpException subclasses carry the request and response details of a failed call;
 * most fix their status code by passing a literal to the parent, while ClientError and ServerError
 * take it as an argument. Transport and parsing failures wrap a cause and reuse its message, and
 * the Expected branch carries at most a message. Because each level is sealed, a when over these
 * types in the same module can be exhaustive without an else branch.
 */
package ru.x5.una.kmp.core.errors.types

/**
 * Overriding message and cause as constructor properties makes Throwable's getters return exactly
 * these values, and the same pair is handed to Exception. The cause default of null lets
 * subclasses such as Expected pass only a message.
 */
sealed class FivePostException(
    override val message: String?,
    override val cause: Throwable? = null
) : Exception(message, cause), UnaException {

    /**
     * Every property is open so subclasses can redeclare it with a narrower type; all subclasses
     * here redeclare responseStatus as non-null String. The fixed-code subclasses do not override
     * responseCode, so it returns the literal they pass up, for example 404 for NotFound.
     * requestMethod, requestUrl, requestBody and responseBody have no default and must always be
     * given, even if null.
     */
    sealed class HttpException(
        override val message: String?,
        override val cause: Throwable?,
        open val responseCode: Int,
        open val errorCode: String? = null,
        open val requestMethod: String?,
        open val requestUrl: String?,
        open val requestBody: String?,
        open val responseStatus: String?,
        open val responseBody: String?
    ) : FivePostException(message, cause) {

        /** 400 */
        data class BadRequest(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            400,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 401 */
        data class Unauthorized(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            401,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 403 */
        data class Forbidden(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            403,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 404 */
        data class NotFound(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            404,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 500 */
        data class InternalServerError(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            500,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 422 */
        data class UnprocessableEntity(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            422,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 502 */
        data class BadGateway(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            502,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 503 */
        data class ServiceUnavailable(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            503,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /** 504 */
        data class GatewayTimeout(
            override val message: String?,
            override val cause: Throwable?,
            override val errorCode: String? = null,
            override val requestMethod: String?,
            override val requestUrl: String?,
            override val requestBody: String?,
            override val responseStatus: String,
            override val responseBody: String?
        ) : HttpException(
            message,
            cause,
            504,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /**
         * responseCode is a constructor property here instead of a literal, so
         * ClientError(responseCode = 409, ...) reports 409. Like every HttpException subclass it
         * is a data class: toString, equals and hashCode are built from the constructor
         * properties, so a printed instance includes requestBody and responseBody.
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
            message,
            cause,
            responseCode,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )

        /**
         * Same shape as ClientError; nothing checks the supplied responseCode against a range, so
         * the caller alone decides which of the two types a code gets.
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
            message,
            cause,
            responseCode,
            errorCode,
            requestMethod,
            requestUrl,
            requestBody,
            responseStatus,
            responseBody
        )
    }

    /**
     * A plain class passing null for both message and cause, so message is always null and
     * separate instances never compare equal; match it with is rather than ==.
     */
    class InvalidConfiguration : FivePostException(null, null)

    /**
     * message is copied from cause.message at construction, so a null cause, or a cause without a
     * message, leaves message null.
     */
    data class Timeout(override val cause: Throwable?) : FivePostException(cause?.message, cause)

    /**
     * Built exactly like Timeout, so only the type tells them apart; handlers must match on the
     * class, not the message.
     */
    data class NoConnection(override val cause: Throwable?) : FivePostException(cause?.message, cause)

    data class UnknownHost(override val cause: Throwable?) : FivePostException(cause?.message, cause)

    /**
     * The null default allows InvalidFormat() with no arguments, in which case message is null
     * too.
     */
    data class InvalidFormat(override val cause: Throwable? = null) :
        FivePostException(cause?.message, cause)

    /**
     * Only a message goes upward, so cause is always null in this branch; subclasses either narrow
     * message to non-null String or pass null.
     */
    sealed class Expected(override val message: String?) : FivePostException(message) {
        /**
         * Narrowing message to String lets readers of this subtype use the text without a null
         * check.
         */
        data class CanPutInPostamat(override val message: String) : Expected(message)

        /**
         * Carries no data and is not a data class, so like NeedToShowParcelStatusScreen it must be
         * matched by type.
         */
        class NeedCheckPermission : Expected(null)

        class NeedToShowParcelStatusScreen : Expected(null)

        /**
         * As a data class, equality here and in AddParcelToBagConflict depends only on the
         * required message.
         */
        data class NeedRedirect(override val message: String) : Expected(message)

        data class AddParcelToBagConflict(override val message: String) : Expected(message)

        /**
         * The companion constant belongs to the class rather than to each instance, and this type
         * has no errorCode property, so the constant is read as
         * ShipmentConfirmCriticalError.ERROR_CODE.
         */
        data class ShipmentConfirmCriticalError(override val message: String) : Expected(message){
            companion object{
                /**
                 * A compile-time String constant, inlined at use sites; it matches only the exact
                 * text, never an Int with the same digits.
                 */
                const val ERROR_CODE ="1"

            }
        }

    }
}
