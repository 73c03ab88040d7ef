/*
 * Error callback that ignores the throwable it receives and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

object LaunchWithErrorLoadingErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
