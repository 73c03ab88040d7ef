/*
 * Reassigns the task to the stored user and reloads it behind a loading indicator, calling success
 * when done, or logging, showing the error and calling abort on failure.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import java.util.concurrent.CancellationException

internal suspend fun DefaultTopTaskComponent.reassignWithErrorRoot(
    showConfig: ShowErrorConfig,
    abort: () -> Unit,
    success: () -> Unit
) = try {
    showLoading()
    // The inner catch only hides the loading indicator and rethrows, so the indicator is cleared
    // before the outer handler runs.
    try {
        // When no user is stored, both use cases are skipped and success is still called.
        userInfoStorage.get()?.let { user ->
            reassignUseCase(taskId, user.id.toInt())
            updateTaskAfterReassignedUseCase(taskId)
        }
    } catch (e: Throwable) {
        hideLoading()
        throw e
    }
    hideLoading()
    // success runs outside the inner try, so an exception it throws also gets logged, shown and
    // followed by abort.
    success()
} catch (e: Throwable) {
    Logger.e("", e)

    // ensureActive rethrows only when this coroutine is itself cancelled; a CancellationException
    // from elsewhere while still active falls through to showError.
    if (e is CancellationException) {
        currentCoroutineContext().ensureActive()
    }

    showError(showConfig, e)

    abort()
}
