/*
 * Clears all cises of one marked product position through owner.clearPositionCisesUseCase, with
 * loading shown on both inlineOwner and owner during the call. Failures are logged and shown via
 * showError; a cancellation of the running coroutine is rethrown instead.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct

/** suspend-конвейер с try/catch и showError. */
private class ClearPositionCisesLaunchWithErrorLoading(
    private val launchWithError: DefaultScreenMviComponent,
    private val showConfig: ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig,
    private val inlineOwner: DefaultMarkedProductComponent,
    private val owner: DefaultMarkedProductComponent,
    private val position: MarkedProduct,
) {
    suspend fun run() {
        runCatching {
            try {
                inlineOwner.showLoading()
                // Loading is nested: inlineOwner shows first and owner second, and the finally
                // blocks hide them in reverse order, each even if the use case throws.
                try {
                    owner.showLoading()
                    // Only arrivalId and id identify the position here; no local quantity is
                    // changed after success.
                    owner.clearPositionCisesUseCase(position.arrivalId, position.id)
                } finally {
                    owner.hideLoading()
                }
            } finally {
                inlineOwner.hideLoading()
            }
        }.onFailure { t ->
            Logger.e("", t)
            if (t is CancellationException) {
                // Rethrows only when this coroutine is cancelled, so cancellation is not shown as
                // an error.
                coroutineContext.ensureActive()
            }
            showError(launchWithError, showConfig, t)
        }
    }
}
