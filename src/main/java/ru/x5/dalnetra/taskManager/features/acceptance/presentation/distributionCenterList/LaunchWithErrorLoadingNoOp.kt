/*
 * Error callback that ignores every throwable it receives.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

object LaunchWithErrorLoadingNoOp : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
