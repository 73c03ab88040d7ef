/*
 * Decides how the shared task-manager error handler treats a failed product search; searchProducts
 * passes it as resolveErrorData.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution

// A 404 from the search means "nothing found" and is not shown as an error
internal suspend fun BaseScreenComponent<WriteOffSearchProductComponent.Intent, WriteOffSearchProductComponent.State, WriteOffSearchProductComponent.Effect, WriteOffSearchProductComponent.Route>.resolveSearchError(
    code: kotlin.Int?,
    data: ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData,
): TaskManagerErrorResolution = when (code) {
    // Any other code, null included, falls back to default handling, and the error data is not
    // consulted.
    404 -> TaskManagerErrorResolution.Handled
    else -> TaskManagerErrorResolution.UseDefault
}
