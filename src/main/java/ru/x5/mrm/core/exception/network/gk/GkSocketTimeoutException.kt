package ru.x5.mrm.core.exception.network.gk

/**
 * A request failed because the server did not answer in time.
 */
class GkSocketTimeoutException(
    override val message: String?,
    override val cause: Throwable?,
) : Throwable(message = message, cause = cause)
