/*
 * Records a new price tag status for one product of the old-price task, first moving a task still
 * in the new state into progress, all behind a loading indicator; failures are logged and shown on
 * the given screen component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType

/**
 * Moves a new task to progress, then updates the product's price tag status while showing loading;
 * a failure is logged and shown via [component].
 */
private suspend fun DefaultOldPriceTaskComponent.updateItemStatusWithError(
    component: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    isForce: Boolean?,
    productId: String,
    newPriceTagType: PriceTagType
) {
    runCatching {
        try {
            showLoading()

            // Only a new task is moved; a task in any other state goes straight to the status
            // update.
            if (fullOldPrice.state == TaskState.NEW) {
                updateTaskStateUseCase(oldPriceId, TaskState.PROGRESS, isForce)
            }

            // If the state change above throws, this update is skipped.
            updatePriceTagStatusUseCase(oldPriceId, productId, newPriceTagType)
        } finally {
            hideLoading()
        }
    }.onFailure { error ->
        Logger.e("", error)
        // Cancellation of this coroutine is rethrown here instead of being shown as an error.
        if (error is CancellationException) coroutineContext.ensureActive()
        component.showError(config, error)
    }
}
