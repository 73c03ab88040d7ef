/*
 * Removes a product by id behind a loading indicator on the layout component and reports any
 * failure on the given screen with the supplied error config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend fun DefaultUnaMigrationLayoutComponent.handleRemoveWithErrorLoading(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    productId: String
) {
    try {
        // Nesting the try blocks makes hideLoading run on every outcome, and before the error is
        // shown.
        try {
            showLoading()
            removeProductUseCase(productId)
        } finally {
            hideLoading()
        }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            // Rethrows only if this coroutine is cancelled; otherwise the exception is shown as an
            // error.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, throwable)
    }
}
