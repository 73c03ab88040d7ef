/*
 * Runs a suspend block with the component's loading indicator shown, then logs any failure and
 * reports it through showError and the onError callback, while cancellation of the calling
 * coroutine still propagates.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private suspend inline fun CoroutineScope.launchWithErrorLoadingBody(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit = {},
    component: DefaultAlcoholAcceptanceComponent,
    crossinline block: suspend CoroutineScope.() -> Unit,
) {
    val result = try {
        try {
            component.showLoading()
            // The block runs with the screen component as its receiver scope, not the
            // CoroutineScope this function extends.
            block(screen as CoroutineScope)
        } finally {
            // Placed in finally so the indicator is hidden on success, failure and cancellation
            // alike.
            component.hideLoading()
        }
        Result.success(Unit)
    } catch (error: Throwable) {
        Logger.e("", error)
        // rethrows if the surrounding coroutine itself has been cancelled
        if (error is CancellationException) {
            // If the caller is still active, a CancellationException from inside the block falls
            // through and is shown as an ordinary failure.
            coroutineContext.ensureActive()
        }
        Result.failure(error)
    }
    // This runs outside the try, so an exception from showError or onError is not caught here.
    result.onFailure { error ->
        showError(screen, showConfig, error)
        onError(error)
    }
}
