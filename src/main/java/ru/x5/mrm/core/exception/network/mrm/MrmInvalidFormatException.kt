package ru.x5.mrm.core.exception.network.mrm

/**
 * A request failed because the response body could not be parsed.
 */
class MrmInvalidFormatException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
