package ru.x5.mrm.core.exception.network.mrm

/**
 * A request failed because no connection to the server.
 */
class MrmNoConnectionException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
