/*
 * Runs a suspend block in a coroutine launched on the layout component, with loading shown around
 * it; any failure is logged, then shown through the error config and passed to onError.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal inline fun DefaultUnaMigrationLayoutComponent.launchWithErrorLoading(
    showConfig: ShowErrorConfig,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> Unit,
) {
    val component: DefaultScreenMviComponent<*, *, *, *> = this
    component.launch {
        val result = try {
            showLoading()
            try {
                // The block gets the component, not the launched coroutine, as its CoroutineScope
                // receiver.
                block(component)
            } finally {
                // Hiding in finally clears loading on success, failure and cancellation alike,
                // before any error is shown.
                hideLoading()
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e(messageString = "", throwable = t)
            // A cancellation of this coroutine itself is rethrown, other cancellations are shown as errors
            if (t is CancellationException) {
                // Throws only when this coroutine's own job is no longer active, so showError and
                // onError are skipped then.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(t)
        }
        result.exceptionOrNull()?.let { throwable ->
            component.showError(showConfig, throwable)
            onError(throwable)
        }
    }
}
