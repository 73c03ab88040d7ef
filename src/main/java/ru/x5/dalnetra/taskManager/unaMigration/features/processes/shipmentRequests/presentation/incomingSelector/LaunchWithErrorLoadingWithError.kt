/*
 * Runs a suspending block between the component's showLoading and hideLoading, with the screen as
 * the block's receiver. A failure is logged, shown on the screen with the given config, then
 * passed to onError, unless the calling coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun <T> CoroutineScope.launchWithErrorLoadingWithError(
    component: DefaultShipmentIncomingSelectorComponent,
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> T,
) {
    // The block's result is discarded, so only failures have an effect.
    runCatching {
        try {
            component.showLoading()
            // The block runs with the screen component as its scope
            screen.block()
        } finally {
            component.hideLoading()
        }
    }.onFailure { throwable ->
        Logger.e("", throwable)
        // When the caller itself is cancelled, this rethrows, skipping showError and onError.
        if (throwable is CancellationException) kotlin.coroutines.coroutineContext.ensureActive()
        screen.showError(showConfig, throwable)
        onError(throwable)
    }
}
