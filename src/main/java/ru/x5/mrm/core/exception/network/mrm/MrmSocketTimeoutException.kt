package ru.x5.mrm.core.exception.network.mrm

/**
 * A request failed because the server did not answer in time.
 */
class MrmSocketTimeoutException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
