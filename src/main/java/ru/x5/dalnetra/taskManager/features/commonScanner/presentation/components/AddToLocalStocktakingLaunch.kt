/*
 * Runs one attempt to add a scanned product to the local stocktaking, driving the single-scan
 * component from start to finish. It shows the loading indicator and rejects a blank article with
 * the product-not-found dialog. Otherwise it calls the component's use case and hands the result
 * back to the component to handle. Any thrown failure is logged and shown on the screen through
 * the given error config.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingParams

internal class AddToLocalStocktakingLaunch(
    private val screen: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultSingleScanComponent,
    private val params: AddProductToLocalStocktakingParams,
) {
    suspend fun run() {
        runCatching {
            // Loading indicator is hidden whether the work succeeds or throws
            try {
                component.showLoading()
                // A blank article, whether empty or only whitespace, never reaches the use case.
                if (params.article.isBlank()) {
                    component.showErrorDialog(component.getMessageProductNotFound())
                } else {
                    val res = component.addProductToLocalStocktakingUseCase(params)
                    component.handleAddToLocalStocktakingResult(res)
                }
            } finally {
                component.hideLoading()
            }
        }.onFailure {
            Logger.e("", it)
            // A cancelled coroutine rethrows instead of showing the error
            if (it is CancellationException) {
                // ensureActive throws only when this coroutine's own job is cancelled, which
                // rethrows cancellation. A CancellationException raised while the job is still
                // active falls through and is shown as an ordinary error.
                coroutineContext.ensureActive()
            }
            screen.showError(showConfig, it)
        }
    }
}
