/*
 * Sets one item's state in the task behind a loading indicator and then reloads the task; an error
 * from either call is logged and displayed through the passed screen component, while cancellation
 * of this coroutine is propagated.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import java.util.concurrent.CancellationException

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState

internal suspend fun UnaMigrationDefaultEquipmentTaskComponent.updateItemStatusWithError(
    component: DefaultScreenMviComponent<*, *, *, *>,
    config: ShowErrorConfig,
    itemId: String,
    itemState: EquipmentTaskItemState
) {
    // runCatching also catches CancellationException, which is why the failure handler below
    // checks for it.
    runCatching {
        try {
            showLoading()
            updateItemStatusUseCase(taskId, itemId, itemState)
        } finally {
            hideLoading()
        }
        // Runs only after the item update succeeds, when the indicator is already hidden.
        getTask(taskId)
    }
        .onFailure {
            Logger.e("", it)
            // A cancelled coroutine must not swallow its own cancellation
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }
        .onFailure { ex ->
            component.showError(config, ex)
        }
}
