package ru.x5.mrm.core.exception

/**
 * An error whose message is already written for the user and is shown as it is.
 */
class AppCustomException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message = message, cause = cause)
