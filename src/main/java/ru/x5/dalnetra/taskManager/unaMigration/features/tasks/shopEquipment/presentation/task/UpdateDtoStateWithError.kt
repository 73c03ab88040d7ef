/*
 * Updates the task's state behind a loading indicator and then reloads the task; a failure in
 * either step is logged and shown through the given screen component, unless the coroutine itself
 * was cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import java.util.concurrent.CancellationException

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState

internal suspend fun UnaMigrationDefaultEquipmentTaskComponent.updateDtoStateWithError(
    component: DefaultScreenMviComponent<*, *, *, *>,
    config: ShowErrorConfig,
    dtoState: EquipmentTaskState
) {
    runCatching {
        try {
            showLoading()
            updateDtoStateUseCase(taskId, dtoState)
        } finally {
            // Runs whether or not the update throws, so the indicator is hidden before the reload
            // or the error handling.
            hideLoading()
        }
        getTask(taskId)
    }
        .onFailure {
            Logger.e("", it)
            // A cancelled coroutine must not swallow its own cancellation
            if (it is CancellationException) {
                // Throws only if this coroutine is itself cancelled; a CancellationException
                // raised for some other reason falls through to showError.
                currentCoroutineContext().ensureActive()
            }
        }
        .onFailure { ex ->
            component.showError(config, ex)
        }
}
