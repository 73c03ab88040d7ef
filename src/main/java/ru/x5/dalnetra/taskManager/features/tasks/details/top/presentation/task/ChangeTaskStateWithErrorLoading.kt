/*
 * Changes the current task's state through the use case while a loading indicator is shown. The
 * optional callback runs only after the use case returns without throwing. Any failure is logged
 * and passed to showError with the given config.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState

private suspend fun DefaultTopTaskComponent.changeTaskStateWithErrorLoading(
    showConfig: ShowErrorConfig,
    state: TaskState,
    isForce: Boolean?,
    afterCallback: (() -> Unit)?
) {
    runCatching {
        try {
            showLoading()
            changeTaskStateUseCase(
                taskId, state, isForce
            )
            afterCallback?.invoke()
        } finally {
            // This runs on both the success and the failure path, so loading is hidden before any
            // error is shown.
            hideLoading()
        }
    }.getOrElse { throwable ->
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            // If this coroutine itself was cancelled, this rethrows so the cancellation is not
            // shown as an error; any other cancellation falls through to showError.
            coroutineContext.ensureActive()
        }
        showError(showConfig, throwable)
    }
}
