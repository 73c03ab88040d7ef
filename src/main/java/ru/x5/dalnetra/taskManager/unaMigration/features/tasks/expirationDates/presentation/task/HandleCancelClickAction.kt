/*
 * Sets the task to PROGRESS behind a progress dialog, then stores a product-list action for the
 * item and clears its product state, logging failures.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem

internal suspend fun DefaultExpirationDateTaskComponent.handleCancelClickAction(
    taskItem: ExpirationDateTaskItem,
) {
    updateState { it.copy(showProgressDialog = true) }

    // The dialog is hidden on both outcomes; on failure the function returns early, so the product
    // state is left unchanged.
    runCatching { changeTaskStateUseCase(taskId, TaskState.PROGRESS) }
        .onFailure { e ->
            Logger.e("", e)
            // Rethrows only if this coroutine was itself cancelled; any other cancellation is
            // treated as an ordinary failure.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
        }
        .fold(
            onSuccess = { updateState { it.copy(showProgressDialog = false) } },
            onFailure = { updateState { it.copy(showProgressDialog = false) }; return },
        )

    // Assigned before the update below, so it stays set even if that update fails.
    productsListAction = getProductListAction(taskItem)

    // A failure here is logged and shown in an error dialog.
    runCatching { updateProductStateUseCase(taskId, taskItem.id, null) }
        .onFailure { e ->
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
        }
        .onFailure { e -> showErrorDialog(e.message) }
}
