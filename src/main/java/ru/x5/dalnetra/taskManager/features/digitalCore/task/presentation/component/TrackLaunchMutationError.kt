/*
 * Reports a failed launch mutation to the error tracker and does nothing else.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

internal suspend fun DefaultDigitalCoreTaskScreenComponent.trackLaunchMutationError(
    exception: Exception,
) {
    errorTracker.sendError(exception)
}
