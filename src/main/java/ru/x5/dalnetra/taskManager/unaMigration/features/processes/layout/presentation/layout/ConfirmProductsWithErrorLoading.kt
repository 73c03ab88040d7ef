/*
 * Confirms a list of layout products while the component shows a loader, and shows any failure
 * through the screen component's error display. The loader is hidden before any failure handling
 * runs. A failure is logged first and then shown to the user, unless the calling coroutine was
 * cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct

/**
 * Подтвердить список товаров, запустив лоадер и процедуру подтверждения.
 */
private suspend fun confirmProductsWithErrorLoading(
    screenComponent: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    component: DefaultUnaMigrationLayoutComponent,
    products: List<LayoutProduct>
) {
    // runCatching turns any throwable, cancellation included, into a failed Result for the two
    // onFailure handlers below.
    runCatching {
        try {
            component.showLoading()
            component.confirmProductsUseCase(products)
        } finally {
            // Runs on success and on failure, so the loader never stays on screen after an
            // exception.
            component.hideLoading()
        }
    }
        .onFailure { t ->
            Logger.e("", throwable = t)
            if (t is CancellationException) {
                // ensureActive throws if the caller's coroutine is cancelled, which skips the
                // error display below; a CancellationException raised while the coroutine is still
                // active falls through and is shown.
                run { currentCoroutineContext().ensureActive() }
            }
        }
        .onFailure { t ->
            screenComponent.showError(
                config = showConfig,
                throwable = t
            )
        }
}
