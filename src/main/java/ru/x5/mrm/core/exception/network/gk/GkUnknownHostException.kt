package ru.x5.mrm.core.exception.network.gk

/**
 * A request failed because the server's host name did not resolve.
 */
class GkUnknownHostException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
