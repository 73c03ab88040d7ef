package ru.x5.mrm.core.exception.network.keycloak

/**
 * A request to Keycloak failed because the server's host name did not resolve.
 */
class KeycloakUnknownHostException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
