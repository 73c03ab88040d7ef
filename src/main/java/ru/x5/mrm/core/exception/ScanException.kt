package ru.x5.mrm.core.exception

/**
 * A scan could not be read or recognised; the message is shown to the user as it is.
 */
class ScanException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message = message, cause = cause)
