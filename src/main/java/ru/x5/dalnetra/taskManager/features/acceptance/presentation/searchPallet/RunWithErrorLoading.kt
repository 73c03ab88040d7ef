/*
 * Runs a block between showing and hiding the search component's loading indicator; if the block
 * throws, the error is logged, shown through the screen component with the given config and handed
 * to onError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend fun CoroutineScope.runWithErrorLoading(
    searchComponent: DefaultSearchPalletComponent,
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit,
) {
    val error = try {
        searchComponent.showLoading()
        try {
            // The receiver is the screen component cast to CoroutineScope, not the scope this
            // extension is called on.
            block(component as CoroutineScope)
        } finally {
            searchComponent.hideLoading()
        }
        null
    } catch (e: Throwable) {
        Logger.e("", e)
        // Rethrows if the surrounding coroutine itself has been cancelled
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        // A cancellation that doesn't come from this coroutine's own cancellation falls through
        // and is shown like any other error.
        e
    }
    if (error != null) {
        component.showError(showConfig, error)
        onError(error)
    }
}
