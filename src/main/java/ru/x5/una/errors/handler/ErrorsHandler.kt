/*
 * Defines the contract for error handling: handle turns a throwable into a HandledError with a
 * source, message and id, or returns null.
 */
package ru.x5.una.errors.handler

interface ErrorsHandler {
    class HandledError(val source: String? = null, override val message: String, val id: String?, override val cause: Throwable? = null): Throwable(message, cause)

    fun handle(error: Throwable): HandledError?
}
