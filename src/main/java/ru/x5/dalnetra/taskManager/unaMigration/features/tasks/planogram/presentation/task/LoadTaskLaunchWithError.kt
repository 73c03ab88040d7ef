/*
 * Loads the task for taskId under a loading indicator and shows any failure on the given screen
 * instead of throwing it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun UnaMigrationDefaultPlanogramTaskComponent.loadTaskLaunchWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig
) {
    runCatching {
        showLoading()
        try {
            loadTaskUseCase.invoke(taskId)
        } finally {
            // In finally, so the indicator is hidden on success, failure or cancellation.
            hideLoading()
        }
    }.onFailure { error ->
        Logger.e("", throwable = error)
        if (error is CancellationException) {
            // Rethrows if this coroutine is cancelled, so no error is shown; otherwise the
            // cancellation is shown like other failures.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, error)
    }
}
