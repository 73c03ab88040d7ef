/*
 * Runs the create-defect loading use case for the component's act and product while toggling the
 * loading state. Any failure is logged and passed to the screen's error display, and cancellation
 * of the calling coroutine still propagates.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend fun CoroutineScope.loadCreateDefectWithError(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    defectComponent: DefaultCreateDefectComponent
) {
    val result = try {
        with(defectComponent) {
            try {
                // The finally block pairs this call, so stopLoading is applied whether loading
                // succeeds, throws or is cancelled.
                defectComponent.updateState(startLoading)
                defectComponent.loadUseCase(
                    actId = defectComponent.actId,
                    productId = defectComponent.productId
                )
            } finally {
                defectComponent.updateState(stopLoading)
            }
        }
        Result.success(Unit)
    } catch (error: Throwable) {
        // Every failure is logged, including cancellations that are then rethrown.
        Logger.e("", error)
        // Rethrows if the surrounding coroutine itself was cancelled
        if (error is CancellationException) {
            // A CancellationException that did not come from this coroutine's own cancellation
            // falls through and is shown as an ordinary failure.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(error)
    }
    // Only failures lead to a follow-up action, and a successful load does nothing more here.
    result.onFailure { error ->
        component.showError(showConfig, error)
    }
}
