/*
 * Reassigns the poll's current task to the stored user, refreshes that task, then calls onSuccess;
 * any failure is logged, clears the loading flag and is shown through screenComponent using
 * showConfig.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun CoroutineScope.reassignWithErrorRoot(
    screenComponent: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    pollComponent: DefaultPollTasksComponent,
    onSuccess: () -> Unit,
) {
    try {
        // With no stored user or id it returns silently, before loading is switched on, so the
        // flag is never left set.
        val userId = pollComponent.userInfoStorage.get()?.id ?: return
        pollComponent.updateLoading(true)
        pollComponent.reassignUseCase(
            taskId = pollComponent.task.id,
            userId = userId.toInt(),
        )
        pollComponent.updateTaskAfterReassignedUseCase(
            taskId = pollComponent.task.id
        )
        pollComponent.updateLoading(false)
        // onSuccess runs inside the try, so an exception it throws is also logged and shown as an
        // error.
        onSuccess()

    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // Rethrows only when this coroutine itself has been cancelled
        if (throwable is CancellationException) {
            ensureActive()
        }
        pollComponent.updateLoading(false)
        screenComponent.showError(
            config = showConfig,
            error = throwable,
        )
    }
}
