/*
 * Refreshes a task behind a loading indicator, logs any failure and shows it on the given screen,
 * while letting cancellation of the calling coroutine propagate.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun UnaMigrationDefaultEquipmentTaskComponent.getTaskWithError(
    thisScreen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    taskId: String,
    lastScannedPlu: String
) {
    val error = try {
        // hideLoading sits in finally, so the indicator is hidden whether refreshTask returns or
        // throws.
        try {
            showLoading()
            refreshTask(taskId, lastScannedPlu)
        } finally {
            hideLoading()
        }
        null
    } catch (e: Throwable) {
        Logger.e(messageString = "", throwable = e)
        // A cancellation is only propagated when this coroutine itself has been cancelled
        if (e is CancellationException) {
            // ensureActive throws only if this coroutine is cancelled; otherwise the caught
            // CancellationException is shown like any error.
            coroutineContext.ensureActive()
        }
        e
    }
    if (error != null) {
        thisScreen.showError(showConfig, error)
    }
}
