package ru.x5.mrm.core.exception.network.keycloak

/**
 * A request to Keycloak failed because the server's answer could not be read.
 */
class KeycloakInvalidFormatException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
