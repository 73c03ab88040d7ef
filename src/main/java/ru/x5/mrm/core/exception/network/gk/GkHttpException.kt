package ru.x5.mrm.core.exception.network.gk

/**
 * Holds the request and response details of a failed HTTP call. Only responseCode is never
 * null.
 */
class GkHttpException(
    override val message: String?,
    val errorMessage: String?,
    val errorCode: String?,
    val requestMethod: String?,
    val requestUrl: String?,
    val requestBody: String?,
    val responseCode: Int,
    val responseStatus: String?,
    val responseBody: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
