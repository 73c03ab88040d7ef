package ru.x5.mrm.core.exception.network.keycloak

/**
 * A request to Keycloak failed because the server did not answer in time.
 */
class KeycloakSocketTimeoutException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
