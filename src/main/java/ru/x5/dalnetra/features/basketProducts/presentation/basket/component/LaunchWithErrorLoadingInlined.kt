/*
 * Suspending wrapper that shows loading, runs a block with the screen component cast as its
 * coroutine scope, and hides loading whether or not the block fails. Failures are logged, shown
 * with the given config and passed to onError, but cancellation of the calling coroutine still
 * propagates.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend inline fun DefaultBasketComponent.launchWithErrorLoadingInlined(
    component: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    crossinline onError: (Throwable) -> Unit = {},
    crossinline block: suspend CoroutineScope.() -> Unit,
) {
    try {
        try {
            showLoading()
            block.invoke(component as CoroutineScope)
        } finally {
            hideLoading()
        }
    } catch (t: Throwable) {
        Logger.e("", t)
        // Rethrows if the surrounding coroutine has been cancelled
        if (t is CancellationException) {
            // A CancellationException raised while this coroutine is still active is handled as an
            // ordinary error.
            coroutineContext.ensureActive()
        }
        component.showError(config, t)
        onError(t)
    }
}
