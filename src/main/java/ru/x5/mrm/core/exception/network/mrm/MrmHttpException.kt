/*
 * Carries the details of a failed HTTP call, with errorData and xRequestId in place of an error
 * code; responseCode and responseStatus are non-null.
 */
package ru.x5.mrm.core.exception.network.mrm

class MrmHttpException(
    override val message: String?,
    val errorMessage: String?,
    val errorData: String?,
    val xRequestId: String?,
    val requestMethod: String?,
    val requestUrl: String?,
    val requestBody: String?,
    val responseCode: Int,
    val responseStatus: String,
    val responseBody: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
