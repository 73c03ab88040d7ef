/*
 * Loads an arrival by id through loadArrivalUseCase, with loading shown on both the given
 * loadingComponent and this component. Any failure is logged and shown through showError, except
 * when the current coroutine itself was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private suspend inline fun DefaultPalletsOverviewComponent.loadArrivalInlined(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    loadingComponent: DefaultPalletsOverviewComponent,
    arrivalId: Long,
) {
    val result = try {
        loadingComponent.showLoading()
        // The nested finally blocks hide this component's loading first and loadingComponent's
        // loading last, even when the use case throws.
        try {
            showLoading()
            try {
                loadArrivalUseCase(arrivalId)
            } finally {
                hideLoading()
            }
        } finally {
            loadingComponent.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Rethrows only when this coroutine itself has been cancelled.
        if (t is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }
    result.exceptionOrNull()?.let { error ->
        showError(component, showConfig, error)
    }
}
