package ru.x5.mrm.core.exception.network.gk

/**
 * A request failed because no connection to the server.
 */
class GkNoConnectionException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
