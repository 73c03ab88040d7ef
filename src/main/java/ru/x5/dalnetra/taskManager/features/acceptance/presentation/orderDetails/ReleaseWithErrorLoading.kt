/*
 * Releases the owning component's arrival through its release use case while loading is shown,
 * then opens the print confirmation. Any failure is logged and shown as an error, unless it comes
 * from this coroutine being cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError


internal suspend fun DefaultOrderDetailsComponent.releaseWithErrorLoading(
    showConfig: ShowErrorConfig,
    scopedComponent: DefaultOrderDetailsComponent,
    owningComponent: DefaultOrderDetailsComponent
) {
    runCatching {
        scopedComponent.showLoading()
        try {
            // Nested finally blocks hide the owning component's loading first and the scoped one
            // second, whether the release succeeds or throws.
            try {
                owningComponent.showLoading()
                owningComponent.incomingReleaseUseCase.invoke(owningComponent.arrivalId)
                owningComponent.showPrintConfirmation()
            } finally {
                owningComponent.hideLoading()
            }
        } finally {
            scopedComponent.hideLoading()
        }
    }.onFailure { exception ->
        Logger.e("", exception)
        // ensureActive rethrows only if this coroutine itself was cancelled. A foreign
        // cancellation while the coroutine is still active goes on to showError.
        if (exception is CancellationException) {
            coroutineContext.ensureActive()
        }
        showError(showConfig, exception)
    }
}
