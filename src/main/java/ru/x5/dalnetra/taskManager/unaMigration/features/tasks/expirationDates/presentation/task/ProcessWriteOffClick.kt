/*
 * Handles a write-off click: moves the task into progress when needed, records the product list
 * action, then marks the item as written off, with a loading flag around the whole sequence.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState

internal suspend fun DefaultExpirationDateTaskComponent.processWriteOffClick(taskItem: ExpirationDateTaskItem) {
    // Set before both remote steps and cleared after them; each step's failure is caught and shown
    // as a dialog, so a failed state change does not stop the write-off.
    updateState { it.copy(isLoading = true) }

    // Only NEW, PAUSE or REOPENED tasks are switched to PROGRESS; tasks in any other state skip
    // this call.
    if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
        try {
            changeTaskStateUseCase(taskId, TaskState.PROGRESS)
        } catch (e: Throwable) {
            Logger.e("", e)
            // Propagate cancellation of the calling coroutine itself
            if (e is CancellationException) coroutineContext.ensureActive()
            showErrorDialog(e.message)
        }
    }

    // Assigned before the write-off update, whether or not the state change above succeeded.
    productsListAction = getProductListAction(taskItem)

    try {
        updateProductStateUseCase(
            taskId, taskItem.id, TaskItemStackState.WRITE_OFF
        )
    } catch (e: Throwable) {
        Logger.e("", e)
        // Propagate cancellation of the calling coroutine itself
        if (e is CancellationException) coroutineContext.ensureActive()
        showErrorDialog(e.message)
    }

    updateState { it.copy(isLoading = false) }
}
