/*
 * Sets a task item's product state to null when its cancel action is clicked, and shows an error
 * dialog if that update fails.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem

internal suspend fun DefaultExpirationDateTaskComponent.handleCancelClick(item: ExpirationDateTaskItem) {
    val result = try {
        // Null is written as the item's new state within the current task.
        updateProductStateUseCase(taskId, item.id, null)
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Propagate cancellation if the calling coroutine itself was cancelled
        if (t is CancellationException) {
            // Rethrows only if this coroutine's own job is cancelled; any other cancellation falls
            // through and is shown as an ordinary error.
            coroutineContext.ensureActive()
        }
        Result.failure(t)
    }
    result.onFailure {
        showErrorDialog(it.message)
    }
}
