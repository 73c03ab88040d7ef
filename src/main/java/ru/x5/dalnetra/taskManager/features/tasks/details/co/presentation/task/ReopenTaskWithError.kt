/*
 * Reopens the component's current task, passing the optional force flag to the use case inside two
 * nested loading scopes, and logs and shows any failure on the given screen. Cancellation of the
 * calling coroutine is rethrown rather than shown.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultCOTaskComponent.reopenTaskWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    isForce: Boolean?,
) {
    runCatching {
        // two nested loading scopes, each released even on failure
        try {
            showLoading()
            try {
                showLoading()
                // taskId comes from the receiving component; isForce is passed on unchanged,
                // including null.
                reopenTaskUseCase.invoke(taskId, isForce)
            } finally {
                hideLoading()
            }
        } finally {
            hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        // Rethrows only when this coroutine is no longer active; otherwise the exception reaches
        // showError.
        if (it is CancellationException) currentCoroutineContext().ensureActive()
        screen.showError(showConfig, it)
    }
}
