/*
 * Moves a task item to the NORM stack state, first switching the task to PROGRESS if it is new,
 * paused or reopened. Each use-case call is caught separately, so a failed task-state change is
 * logged and shown in an error dialog, and the item update still runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState

internal suspend fun changeProductStateToNormWork(
    component: DefaultExpirationDateTaskComponent,
    taskItem: ExpirationDateTaskItem
) {
    if (component.task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
        with(component) { updateState { it.copy(isLoading = true) } }
        try {
            component.changeTaskStateUseCase(component.taskId, TaskState.PROGRESS)
        } catch (e: Throwable) {
            Logger.e("", e)
            // A CancellationException is rethrown only if this coroutine is actually cancelled;
            // one thrown while the coroutine is still active falls through to the error dialog.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            component.showErrorDialog(e.message)
        }
        with(component) { updateState { it.copy(isLoading = false) } }
    }
    // Assigned before the update call, so it is set even when the update fails.
    component.productsListAction = component.getProductListAction(taskItem)
    try {
        component.updateProductStateUseCase(
            component.taskId,
            taskItem.id,
            TaskItemStackState.NORM
        )
    } catch (e: Throwable) {
        Logger.e("", e)
        if (e is CancellationException) {
            coroutineContext.ensureActive()
        }
        component.showErrorDialog(e.message)
    }

}
