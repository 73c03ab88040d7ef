/*
 * Runs a suspending block while the order details component shows its loading indicator, and turns
 * any failure into a logged error, a showError message and an onError callback. Cancellation of
 * the calling coroutine still propagates instead of being reported.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultScreenMviComponent.launchWithErrorLoadingBody(
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit,
    component: DefaultOrderDetailsComponent,
    body: suspend CoroutineScope.() -> Unit
) {
    try {
        component.showLoading()

        try {
            body(this as CoroutineScope)
        } finally {
            // This is in finally so the indicator is hidden on success, failure or cancellation,
            // before the catch below runs.
            component.hideLoading()
        }
    } catch (e: Throwable) {
        Logger.e("", e)

        // Rethrow if the coroutine itself was cancelled
        if (e is CancellationException) coroutineContext.ensureActive()

        // A CancellationException reaches here only while this coroutine is still active, so it is
        // reported like any other failure.
        showError(showConfig, e)
        onError(e)
    }
}
