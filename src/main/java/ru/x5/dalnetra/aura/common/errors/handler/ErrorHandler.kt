/*
 * Reports a caught exception to ErrorTracker and turns it into ErrorData, carrying the id the
 * tracker returns. An AuraException is converted by its own toErrorData; any other Exception gets
 * a localized unknown-error title built from its class name, plus its message.
 */
package ru.x5.dalnetra.aura.common.errors.handler

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.errors.handler.errorData.toErrorData
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.Res
import ru.x5.dalnetra.aura.common.errors.handler.generated.resources.errors_handler__unknown_title
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.platform.common.exceptions.AuraException

class ErrorHandler(
    private val errorTracker: ErrorTracker
) {
    suspend operator fun invoke(exception: Exception): ErrorData {
        // Extras are sent only for AuraException; every other exception is reported with an empty
        // map.
        val extras = (exception as? AuraException)?.extras ?: emptyMap()
        val id = errorTracker.sendError(exception, extras)
        return if (exception is AuraException) {
            exception.toErrorData(id)
        } else {
            ErrorData(
                title = getString(
                    Res.string.errors_handler__unknown_title,
                    exception::class.simpleName.toString()
                ),
                description = exception.message,
                errorId = id
            )
        }
    }
    suspend operator fun invoke(throwable: Throwable): ErrorData? {
        // Throwables that are not an Exception return null without being sent to the tracker.
        val fallbackException = (throwable as? Exception) ?: return null
        return invoke(fallbackException)
    }
}
