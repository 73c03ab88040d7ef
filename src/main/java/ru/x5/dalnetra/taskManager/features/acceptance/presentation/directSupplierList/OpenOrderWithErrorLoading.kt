/*
 * Loads an arrival by id for the direct-supplier list component and then routes to its order
 * screen, keeping a loading indicator shown around the work. Failures are logged and passed to the
 * given screen component's error display, unless the running coroutine itself was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private suspend fun DefaultDSListComponent.openOrderWithErrorLoading(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    arrivalId: Long,
) {
    runCatching {
        showLoading()
        try {
            // Set before the load starts, so the reopen callback stays in place even when the load
            // throws.
            afterAuthGkSuccess = {
                openOrder(arrivalId)
            }
            showLoading()
            try {
                getArrivalUseCase(arrivalId)
                // Reached only when the arrival lookup returns without throwing.
                route(DSListComponent.Route.OpenOrder(arrivalId))
            } finally {
                hideLoading()
            }
        } finally {
            hideLoading()
        }
    }.onFailure { error ->
        Logger.e("", error)
        // Rethrow if the coroutine itself was cancelled
        if (error is CancellationException) {
            // Throws only if this coroutine is cancelled; a cancellation raised elsewhere falls
            // through to the error display.
            currentCoroutineContext().ensureActive()
        }
        component.showError(showConfig, error)
    }
}
