/*
 * Describes backend failures as a closed, sealed set of exception types, so a `when` over them can
 * be checked for exhaustiveness at compile time. The HTTP branch carries the request method, URL
 * and body, plus the response code, status and body. Most of its concrete classes fix the response
 * code from a Ktor HttpStatusCode constant, so callers never pass it. Two of them take the code as
 * a parameter. The non-HTTP types carry only a message and an optional cause, and every type also
 * implements UnaException.
 */
package ru.x5.una.kmp.core.errors.types

import io.ktor.http.HttpStatusCode

/**
 * Ошибки, которые возникают при работе с бэкендом.
 *
 * Базовый класс ошибки тянет за собой [GkHttpException],
 * от которого наследуются классы для возможных кодов ошибок HTTP.
 *
 * Также для более гранулерной обработки определены ошибки
 * [GkInvalidFormatException], [GkTimeoutException], [GkNoConnectionException] и др.
 *
 */
public sealed class GkException(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception(message, cause), UnaException {

    /**
     * Класс для HTTP ошибок.
     * Класс является абстрактным, потому что имеет наследников - конкретные коды HTTP.
     *
     * @param responseCode код ответа бэка
     * @param responseStatus статус ответа бэка
     * @param responseBody тело ответа бэка
     *
     */
    public sealed class GkHttpException(
        public override val message: String?,
        public open val errorCode: String?,
        public open val requestMethod: String?,
        public open val requestUrl: String?,
        public open val requestBody: String?,
        public open val responseCode: Int,
        public open val responseStatus: String?,
        public open val responseBody: String?,
        public override val cause: Throwable? = null,
    ) : GkException(
        message,
        cause
    ) {

        // HTTP ошибки начало
        public data class GkHttpBadGatewayException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.BadGateway.value, // 502
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 400. Because responseCode is not a constructor parameter here, the generated
         * equals, hashCode, copy and toString of this data class ignore it, while they do compare
         * cause and both bodies. Two instances that differ only in cause are therefore unequal.
         * The narrowed responseStatus type, String instead of the base String?, means these
         * classes cannot be built with a null status, although reading it through a
         * GkHttpException reference still gives String?.
         */
        public data class GkHttpBadRequestException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.BadRequest.value, // 400
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Unlike the fixed-code classes, this one takes responseCode from the caller, so it takes
         * part in equals and toString. Nothing in the constructor checks the value, so keeping it
         * in the 400–499 range noted below is the job of whoever builds the exception. For
         * example, passing 409 yields an instance whose responseCode is 409, and passing 500 would
         * also be accepted.
         */
        public data class GkHttpClientErrorException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseCode: Int,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = responseCode, // 4XX
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * The code 430 is written as a literal rather than taken from HttpStatusCode, because it
         * is not a standard status. It is a separate type from GkHttpForbiddenException, which
         * uses 403. A handler that matches only one of the two with an `is` check will not catch
         * the other, so both cases need their own branch.
         */
        public data class GkHttpCustomForbiddenException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = 430, // кастомный код
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 403 via HttpStatusCode.Forbidden. It differs from the 430 class above only in
         * the code passed to the base, since both take the same parameters.
         */
        public data class GkHttpForbiddenException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.Forbidden.value, // 403
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * This is an HTTP response carrying code 504, with the request and response fields filled
         * in. It is a separate type from GkTimeoutException, which is a direct GkException holding
         * only a message and cause. Code that catches GkTimeoutException therefore does not
         * receive this one.
         */
        public data class GkHttpGatewayTimeoutException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.GatewayTimeout.value, // 504
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 500. A 500 response could also be expressed as GkHttpServerErrorException with
         * responseCode = 500, and the two are different types that are never equal. Which one
         * appears depends on the code that builds them, so handlers that care about 500 should
         * check responseCode or handle both classes.
         */
        public data class GkHttpInternalServerErrorException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.InternalServerError.value, // 500
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 404 via HttpStatusCode.NotFound. Like the other data classes here, its
         * generated toString prints every constructor property, including requestBody and
         * responseBody, whenever the exception is logged or turned into a string.
         */
        public data class GkHttpNotFoundException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.NotFound.value, // 404
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Generic server-side counterpart of GkHttpClientErrorException. The caller provides
         * responseCode, and no range check is done, so any Int is stored as given. Because the
         * code is a constructor parameter, it is part of this class's equals, hashCode and copy.
         */
        public data class GkHttpServerErrorException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseCode: Int,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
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
         * Fixed at 503 via HttpStatusCode.ServiceUnavailable. Only message, errorCode, the request
         * fields, status, response body and cause come from the caller.
         */
        public data class GkHttpServiceUnavailableException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.ServiceUnavailable.value, // 503
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 401 via HttpStatusCode.Unauthorized. responseStatus must be non-null here,
         * while errorCode, message and the request and response bodies may all be null.
         */
        public data class GkHttpUnauthorizedException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.Unauthorized.value, // 401
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )

        /**
         * Fixed at 422 via HttpStatusCode.UnprocessableEntity, the last of the HTTP subclasses.
         * Because GkHttpException is sealed, adding a new status class in this block makes every
         * exhaustive `when` expression over GkHttpException fail to compile until it handles the
         * new type.
         */
        public data class GkHttpUnprocessableEntityException(
            public override val message: String?,
            public override val errorCode: String?,
            public override val requestMethod: String?,
            public override val requestUrl: String?,
            public override val requestBody: String?,
            public override val responseStatus: String,
            public override val responseBody: String?,
            public override val cause: Throwable? = null,
        ) : GkHttpException(
            message = message,
            errorCode = errorCode,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            requestBody = requestBody,
            responseCode = HttpStatusCode.UnprocessableEntity.value, // 422
            responseStatus = responseStatus,
            responseBody = responseBody,
            cause = cause,
        )
        // HTTP ошибки конец
    }

    /**
     * Ошибка: не удалось найти хост бэка.
     */
    public class GkUnknownHostException(
        public override val message: String?,
        public override val cause: Throwable? = null,
    ) : GkException(
        message,
        cause
    )

    /**
     * Ошибка Timeout бэка.
     */
    public class GkTimeoutException(
        public override val message: String?,
        public override val cause: Throwable? = null,
    ) : GkException(
        message,
        cause
    )

    /**
     * Ошибка при конвертации запроса или ответа: неправильный тип данных:
     * String вместо Int, опечатка в названии поля.
     */
    public class GkInvalidFormatException(
        public override val message: String?,
        public override val cause: Throwable? = null,
    ) : GkException(
        message,
        cause
    )

    /**
     * Ошибка подключения: либо устройство пользователя не подключено к сети,
     * либо не работает бэк-сервер,
     * либо не работает прокси-сервер.
     */
    public class GkNoConnectionException(
        public override val message: String?,
        public override val cause: Throwable? = null,
    ) : GkException(
        message,
        cause
    )

    /**
     * Ошибка соединения с бэком.
     */
    public class GkConnectionErrorException(
        public override val message: String?,
        public override val cause: Throwable? = null,
    ) : BackendException(
        message,
        cause
    )
}
