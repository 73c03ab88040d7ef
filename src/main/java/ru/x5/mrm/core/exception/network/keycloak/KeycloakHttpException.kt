/*
 * Carries the request and response details of a failed HTTP call as a throwable; responseCode and
 * responseStatus are non-null, other details may be null.
 */
package ru.x5.mrm.core.exception.network.keycloak

class KeycloakHttpException(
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
