/*
 * Lets a Koin-scoped component turn failures into HandledError values: the error goes to the
 * scope's ErrorsHandler, and its result is copied into a HandledError. The Result extension runs a
 * callback with that value on failure and returns the Result unchanged.
 */
package ru.x5.una.kmp.core.base.presentation.component.errors

import java.util.concurrent.CancellationException

import kotlinx.coroutines.runBlocking

import ru.x5.una.kmp.core.base.presentation.component.koin.KoinScopeComponent
import ru.x5.una.kmp.core.errors.handler.ErrorsHandler

interface ErrorsHandlerComponent : KoinScopeComponent {

    // Blocks the caller until the scoped ErrorsHandler has processed the error.
    fun handleError(error: Throwable): HandledError? {
        // The handler is resolved from the scope again on every call.
        val errorsHandler = scope.get<ErrorsHandler>()
        return runBlocking {
            // A null result from the handler yields null, so no HandledError is built.
            errorsHandler.handle(error)?.let {
                HandledError(
                    source = it.source,
                    message = it.message,
                    id = it.id,
                    cause = it.cause
                )
            }
        }
    }

    fun <T> Result<T>.handleError(
        action: (HandledError) -> Unit
    ): Result<T> {
        val error = this.exceptionOrNull()
        if (error != null) {
            // Cancellation is propagated rather than reported as an error.
            if (error is CancellationException) throw error
            // If the handler returns null, action is not invoked.
            handleError(error)?.let { action(it) }
        }
        // The same Result is returned, so further calls can be chained on it.
        return this
    }

    class HandledError(
        val source: String? = null,
        override val message: String,
        val id: String?,
        override val cause: Throwable? = null
    ) : Throwable(message, cause)
}
