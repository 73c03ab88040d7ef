/*
 * Runs a suspending block with the component cast to CoroutineScope as its receiver, showing
 * loading around it. Any failure is logged, shown through showError with the given config, and
 * then passed to onError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend fun DefaultMarkedProductComponent.launchWithErrorLoadingBody(
    component: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
) {
    runCatching {
        showLoading()
        try {
            block.invoke(component as CoroutineScope)
        } finally {
            // Runs whether the block returns or throws, so once the block has started, loading is
            // hidden before any failure handling.
            hideLoading()
        }
    }.onFailure {
        Logger.e("", it)

        // A cancelled coroutine must not go on to show the error
        if (it is CancellationException) {
            // Throws only if this coroutine is itself cancelled; a CancellationException caught
            // while the coroutine is still active falls through to showError.
            coroutineContext.ensureActive()
        }

        component.showError(showConfig, it)
        onError(it)
    }
}
