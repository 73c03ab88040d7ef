/*
 * Error callback that ignores the throwable and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

internal object LaunchWithErrorRootOnError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
