/*
 * Runs a suspend block between showing and hiding the component's loading indicator. On any
 * failure it logs the throwable, shows an error with the given config and then hands the throwable
 * to onError. The extension receiver is passed to the block as its CoroutineScope.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

private suspend fun DefaultScreenMviComponent.launchWithErrorBlock(
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit,
    component: DefaultProductDetailComponent,
    block: suspend CoroutineScope.() -> Unit
) {
    val result = try {
        component.showLoading()
        try {
            block(this)
        } finally {
            component.hideLoading()
        }
        Result.success(Unit)
    } catch (e: Throwable) {
        Logger.e("", e)
        // A cancelled coroutine must not go on to show the error
        if (e is CancellationException) {
            // Rethrows only if this coroutine's own job is cancelled; otherwise the exception is
            // reported like any other failure.
            coroutineContext.ensureActive()
        }
        Result.failure(e)
    }
    result.exceptionOrNull()?.let { throwable ->
        showError(showConfig, throwable)
        onError(throwable)
    }
}
