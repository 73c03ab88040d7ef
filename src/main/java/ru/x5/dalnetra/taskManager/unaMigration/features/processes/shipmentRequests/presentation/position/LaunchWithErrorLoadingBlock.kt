/*
 * Wraps a suspend block with a loading indicator and error handling. Loading is shown before the
 * block and hidden afterwards whatever the outcome. Any failure is logged, shown through the
 * component's error display with the given config, and then passed to onError.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

private class LaunchWithErrorLoadingBlock(
    val component: DefaultScreenMviComponent<*, *, *, *>,
    val config: ShowErrorConfig,
    val onError: (Throwable) -> Unit,
    private val owner: DefaultShipmentRequestPositionComponent,
    val block: suspend CoroutineScope.() -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            try {
                owner.showLoading()
                // The block runs with the component itself as its scope
                block(component as CoroutineScope)
            } finally {
                // Runs before the catch, so the indicator is already hidden when an error is
                // shown.
                owner.hideLoading()
            }
        } catch (t: Throwable) {
            Logger.e(t) { "" }

            // A cancellation that is not this coroutine's own falls through and is shown like any
            // other error.
            if (t is CancellationException) {
                // Rethrows if this coroutine itself has been cancelled
                coroutineContext.ensureActive()
            }

            component.showError(config, t)

            onError(t)
        }
    }
}
