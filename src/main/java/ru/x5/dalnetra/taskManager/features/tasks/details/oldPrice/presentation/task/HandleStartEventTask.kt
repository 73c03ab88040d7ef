/*
 * Moves the old-price task into progress behind a loading indicator, turning any failure into a
 * log entry and an error on the given screen component.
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

/**
 * Moves the task to progress while showing loading; a failure is logged and shown via [component].
 */
private suspend fun DefaultOldPriceTaskComponent.startTaskWithError(
    component: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    isForce: Boolean?
) {
    runCatching {
        try {
            showLoading()

            updateTaskStateUseCase(oldPriceId, TaskState.PROGRESS, isForce)
        } finally {
            // Runs on success and failure alike, so loading is hidden before any error is logged
            // or shown.
            hideLoading()
        }
    }.onFailure { error ->
        Logger.e("", error)
        // runCatching also catches cancellation, so if this coroutine was cancelled ensureActive
        // rethrows and no error is shown; any other cancellation is shown like a normal failure.
        if (error is CancellationException) coroutineContext.ensureActive()
        component.showError(config, error)
    }
}
