/*
 * Error callback that ignores the throwable it receives and does nothing.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

object LaunchWithErrorLoadingOnError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        //nothing
    }
}
