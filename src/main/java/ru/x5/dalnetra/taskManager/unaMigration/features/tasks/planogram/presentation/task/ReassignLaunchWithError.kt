/*
 * Reassigns the task to the stored user and refreshes it under a loading indicator, then calls
 * onSuccess, or on any failure shows the error on the screen and calls onAbort.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun UnaMigrationDefaultPlanogramTaskComponent.reassignLaunchWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    onAbort: () -> Unit,
    onSuccess: () -> Unit
) {
    runCatching {
        showLoading()
        try {
            // If no user is stored, both use cases are skipped and onSuccess still runs.
            userInfoStorage.get()?.let { userInfo ->
                reassignUseCase.invoke(taskId, userInfo.id.toInt())
                updateTaskAfterReassignedUseCase.invoke(taskId)
            }
        } finally {
            hideLoading()
        }

        // Inside runCatching, so an exception thrown by onSuccess leads to the error display and
        // onAbort.
        onSuccess()
    }.onFailure { error ->
        Logger.e("", throwable = error)
        if (error is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, error)
        onAbort()
    }
}
