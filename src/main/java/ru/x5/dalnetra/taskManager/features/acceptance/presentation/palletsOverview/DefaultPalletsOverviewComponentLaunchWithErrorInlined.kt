/*
 * Runs a suspend block between showLoading and hideLoading on the pallets overview component, logs
 * anything it throws, then shows that error through showError and passes it to onError.
 * hideLoading runs in a finally, so loading ends before any error is shown.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private suspend inline fun DefaultPalletsOverviewComponent.launchWithErrorInlined(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> Unit,
) {
    val result = try {
        showLoading()
        try {
            // The screen component itself serves as the block's scope
            block(component as CoroutineScope)
        } finally {
            hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // If this coroutine was cancelled, ensureActive rethrows instead of showing an error;
        // otherwise the exception is shown as an ordinary failure.
        if (t is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }
    result.exceptionOrNull()?.let { error ->
        showError(component, showConfig, error)
        onError(error)
    }
}
