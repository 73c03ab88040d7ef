/*
 * Wraps a suspend block with showLoading and hideLoading on the pallet details component. Any
 * throwable is logged and, unless the coroutine itself was cancelled, becomes a failed Result.
 * That failure is shown through showError with the given config and then handed to onError, which
 * does nothing by default.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

private suspend inline fun DefaultScreenMviComponent.launchWithErrorLoadingInlined(
    palletDetails: DefaultPalletDetailsComponent,
    config: ShowErrorConfig,
    onError: (Throwable) -> Unit = LaunchWithErrorLoadingOnError,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    val result = try {
        try {
            palletDetails.showLoading()
            block(this)
        } finally {
            // This sits in finally, so loading is hidden whether the block returns or throws.
            palletDetails.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // A cancelled coroutine must not be turned into a regular error
        if (t is CancellationException) coroutineContext.ensureActive()
        Result.failure(t)
    }
    result.onFailure {
        showError(config, it)
        onError(it)
    }
}
