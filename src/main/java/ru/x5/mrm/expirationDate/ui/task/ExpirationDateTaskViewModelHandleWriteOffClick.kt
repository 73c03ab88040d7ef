/*
 * Marks a task item as written off while loading is shown. A new, paused or reopened task is moved
 * into progress, the product list action is taken from the item, and the item state becomes
 * WRITE_OFF.
 */
package ru.x5.mrm.expirationDate.ui.task

import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.expirationDate.domain.TaskItemStackState
import ru.x5.mrm.task.common.domain.model.TaskState

internal suspend fun ExpirationDateTaskViewModel.handleWriteOffClick(taskItem: ExpirationDateTaskItem) {
    try {
        postLoadingState(true)
        if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
            interactor.changeTaskState(taskId, TaskState.PROGRESS)
        }
        productsListAction = getProductListAction(taskItem)
        interactor.updateProductState(taskId, taskItem.id, TaskItemStackState.WRITE_OFF)
    } finally {
        postLoadingState(false)
    }
}
