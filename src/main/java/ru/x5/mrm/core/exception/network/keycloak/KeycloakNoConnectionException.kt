package ru.x5.mrm.core.exception.network.keycloak

/**
 * A request to Keycloak failed because no connection to the server.
 */
class KeycloakNoConnectionException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
