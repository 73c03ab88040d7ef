/*
 * Shows a loading indicator, runs the load use case for the given task id and then calls getTask
 * with the same id. Any failure is logged and passed to showError on the given screen scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

// Загрузка задачи с флагом загрузки и показом ошибок.
internal suspend fun loadTaskWithError(
    scope: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    component: UnaMigrationDefaultEquipmentTaskComponent,
    taskId: String,
) {
    try {
        try {
            component.showLoading()
            component.loadTaskUseCase(taskId)
            component.getTask(taskId)
        } finally {
            // Runs before the outer catch, so the indicator is hidden on success and on failure
            // alike.
            component.hideLoading()
        }
    } catch (ex: Throwable) {
        Logger.e("", ex)
        if (ex is CancellationException) {
            // If this coroutine was cancelled, ensureActive rethrows and no error is shown. A
            // CancellationException raised while the coroutine is still active falls through and
            // is shown like any other failure.
            coroutineContext.ensureActive()
        }
        showError(scope, showConfig, ex)
    }
}
