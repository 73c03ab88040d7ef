/*
 * Runs a task-item update behind a loading indicator and shows any failure as an error. Loading is
 * shown, the change use case runs, then the optional callback, and the finally block always hides
 * loading; a caught error is logged before being shown with the given config.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItem

internal suspend fun DefaultTopTaskComponent.updateTaskItemWithErrorLoading(
    showConfig: ShowErrorConfig,
    item: TopTaskItem,
    productState: TaskItemProductState,
    priceTagState: TaskItemPriceTagState,
    isTypesetting: Boolean?,
    afterUpdateCallback: (() -> Unit)?,
) {
    runCatching {
        try {
            showLoading()
            // A missing stock value is sent as 0f.
            changeTopTaskItemUseCase(
                taskId,
                item.id,
                item.stock ?: 0f,
                productState,
                priceTagState,
                false,
                isTypesetting,
            )
            // Runs only if the use case returns without throwing.
            afterUpdateCallback?.invoke()
        } finally {
            hideLoading()
        }
    }.onFailure { t ->
        Logger.e("", t)
        // A cancelled coroutine must not be reported as an ordinary error
        if (t is CancellationException) {
            // Throws if the calling job is cancelled, so showError is skipped; a cancellation
            // while this coroutine is still active falls through and is shown.
            coroutineContext.ensureActive()
        }
    }.exceptionOrNull()?.let { t ->
        showError(showConfig, t)
    }
}
