/*
 * Error callback that does nothing with the error it receives.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

internal object LaunchWithErrorLoadingOnError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
