/*
 * Declares the error-handling contract: handle turns a Throwable into a HandledError with a
 * message, optional source and id, or returns null.
 */
package ru.x5.una.kmp.core.errors.handler

interface ErrorsHandler {
    suspend fun handle(error: Throwable): HandledError?

    class HandledError(
        val source: String? = null,
        override val message: String,
        val id: String?,
        override val cause: Throwable? = null,
    ) : Throwable(
        message = message,
        cause = cause
    )
}
