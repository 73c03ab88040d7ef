/*
 * Runs a suspend block in a coroutine launched on the component, showing a loading state before it
 * and hiding it afterwards. Any failure is logged. If this coroutine itself was cancelled, it
 * stops without showing an error. Any other failure goes to showError with the given config and
 * then to onError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import java.util.concurrent.CancellationException

internal inline fun DefaultDSListComponent.launchWithErrorLoading(
    config: ShowErrorConfig,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> Unit,
) = launch {
    runCatching {
        try {
            showLoading()
            // The block runs with the component as its receiver scope.
            block(this@launchWithErrorLoading)
        } finally {
            // Runs on success, failure and cancellation alike, so loading never stays visible.
            hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        // Propagates the cancellation when this coroutine itself was cancelled
        if (it is CancellationException) {
            // Throws again only if this job is cancelled, which skips showError and onError.
            currentCoroutineContext().ensureActive()
        }
    }.exceptionOrNull()?.let {
        showError(config, it)
        onError(it)
    }
}
