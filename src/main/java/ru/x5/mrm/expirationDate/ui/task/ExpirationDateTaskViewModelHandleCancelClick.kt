/*
 * Clears a task item's state by passing null to updateProductState. A new, paused or reopened task
 * is first moved into progress, and loading is turned off in finally even if a call throws.
 */
package ru.x5.mrm.expirationDate.ui.task

import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.task.common.domain.model.TaskState

internal suspend fun ExpirationDateTaskViewModel.handleCancelClick(taskItem: ExpirationDateTaskItem) {
    try {
        postLoadingState(true)
        if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
            interactor.changeTaskState(taskId, TaskState.PROGRESS)
        }
        productsListAction = getProductListAction(taskItem)
        interactor.updateProductState(taskId, taskItem.id, null)
    } finally {
        postLoadingState(false)
    }
}
