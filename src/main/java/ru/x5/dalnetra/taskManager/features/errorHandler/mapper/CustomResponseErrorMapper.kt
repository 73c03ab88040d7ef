/*
 * Turns a failure whose cause chain holds a Ktor NoTransformationFoundException, which Ktor raises
 * when a response body can't be converted to the requested type, into a platform-level resolved
 * error with a localized title and description.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import evmebex.features.errorhandler.generated.resources.Res
import evmebex.features.errorhandler.generated.resources.error_handler__response_format_error_description
import evmebex.features.errorhandler.generated.resources.error_handler__response_format_error_title
import io.ktor.client.call.NoTransformationFoundException
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerResolvedError

suspend fun Throwable.toCustomResponseFormatError(): TaskManagerResolvedError.Platform? {
    // Only the first NoTransformationFoundException in the cause sequence is used; if none is
    // present the function returns null, meaning this mapper does not apply.
    val root = causeSequence().firstNotNullOfOrNull { it as? NoTransformationFoundException } ?: return null
    // Both strings come from Compose resources, which is why the function suspends.
    return TaskManagerResolvedError.Platform(
        source = root.asException(),
        errorData = ErrorData(
            title = getString(Res.string.error_handler__response_format_error_title),
            description = getString(Res.string.error_handler__response_format_error_description),
        )
    )
}
