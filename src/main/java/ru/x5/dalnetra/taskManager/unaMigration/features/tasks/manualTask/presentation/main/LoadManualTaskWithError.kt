/*
 * Loads a manual task with the loading flag raised, then logs any failure and shows it on the
 * screen using the given error config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun loadManualTaskWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    manualTask: DefaultManualTaskComponent,
    taskId: String,
    isInitialLoad: Boolean,
) {
    val error = runCatching {
        manualTask.updateState {
            it.copy(loading = true)
        }
        // Loading flag is reset whether the load succeeds or fails
        try {
            // useCache is true only on the initial load, so later reloads skip the cache.
            manualTask.loadTaskUseCase(taskId = taskId, useCache = isInitialLoad, systemCode = manualTask.systemCode)
        } finally {
            manualTask.updateState {
                it.copy(loading = false)
            }
        }
    }
        .exceptionOrNull()
        .also {
            it?.let {
                Logger.e("", it)
                // runCatching also catches cancellation; ensureActive rethrows it when this
                // coroutine was cancelled, so a cancelled load does not end up as an error
                // message.
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    // Only a failed load reaches showError; a successful one shows nothing.
    error?.also {
        showError(screen, showConfig, it)
    }
}
