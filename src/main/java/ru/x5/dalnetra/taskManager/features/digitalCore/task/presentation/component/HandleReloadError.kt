/*
 * Sends a failed reload through the shared task-manager error handling, using a resolution chosen
 * by the caller.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.errorHandler.handleTaskManagerError

internal suspend fun DefaultDigitalCoreTaskScreenComponent.handleReloadError(
    exception: Throwable,
    resolution: TaskManagerErrorResolution,
) {
    // onError ignores its three arguments and returns the caller's resolution every time.
    handleTaskManagerError(
        throwable = exception,
        taskManagerErrorHandler = taskManagerErrorHandler,
        onError = { _, _, _ -> resolution },
    )
}
