package ru.x5.mrm.core.exception.network.mrm

/**
 * A request failed because the server's host name did not resolve.
 */
class MrmUnknownHostException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
