package ru.x5.mrm.core.exception.network.gk

/**
 * A request failed because the response body could not be parsed.
 */
class GkInvalidFormatException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
