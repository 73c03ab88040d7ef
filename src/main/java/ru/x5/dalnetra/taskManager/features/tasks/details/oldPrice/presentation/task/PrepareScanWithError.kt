/*
 * Sets the old-price task to PROGRESS while a loading indicator is shown, then calls onScanReady.
 * Any failure is logged and shown through the given screen component using showConfig.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend fun DefaultOldPriceTaskComponent.prepareScanWithError(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    isForce: Boolean?,
    onScanReady:  () -> Unit
) {
    try {
        try {
            showLoading()
            // isForce is passed through unchanged, null included. onScanReady runs only if this
            // update returns without throwing.
            updateTaskStateUseCase.invoke(
                oldPriceId,
                TaskState.PROGRESS,
                isForce
            )
            onScanReady.invoke()
        } finally {
            // This runs before the outer catch, so the loader is hidden on success, failure and
            // cancellation.
            hideLoading()
        }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // A cancelled coroutine rethrows here instead of showing an error
        if (throwable is CancellationException) {
            // This throws only when this coroutine's own job is cancelled.
            currentCoroutineContext().ensureActive()
        }
        component.showError(showConfig, throwable)
    }
}
