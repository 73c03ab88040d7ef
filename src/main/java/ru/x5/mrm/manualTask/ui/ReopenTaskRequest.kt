/*
 * Reopens the current task, passing the force flag through, with loading shown meanwhile.
 */
package ru.x5.mrm.manualTask.ui

internal suspend fun ManualTaskViewModel.reopenTask(isForce: Boolean?) {
    postLoadingState(true)
    try {
        reopenTaskUseCase.reopen(taskId, isForce)
    } finally {
        postLoadingState(false)
    }
}
