package ru.x5.mrm.core.exception

/**
 * An error whose message is already written for the user (a string resource read by the caller),
 * shown as it is; the cause, when there is one, is the failure it stands for.
 */
class AppCustomException(
    override val message: String?,
    override val cause: Throwable?,
) : Exception(message, cause)
