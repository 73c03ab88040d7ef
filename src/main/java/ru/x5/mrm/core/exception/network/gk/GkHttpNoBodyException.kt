/*
 * Carries the request and response details of a failed HTTP call; unlike GkHttpException,
 * responseStatus is a non-null String, like responseCode.
 */
package ru.x5.mrm.core.exception.network.gk

class GkHttpNoBodyException(
    override val message: String?,
    val errorMessage: String?,
    val errorCode: String?,
    val requestMethod: String?,
    val requestUrl: String?,
    val requestBody: String?,
    val responseCode: Int,
    val responseStatus: String,
    val responseBody: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
