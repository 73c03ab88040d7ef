/*
 * Adds a scanned product to the markdown basket: under a loading indicator it converts the UI
 * barcode, calls the add-or-update use case and routes to the markdown screen with the returned
 * basket product id. Failures are logged and then shown on screen.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.BarcodeMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.GKProduct

internal suspend fun saveToMarkdownBasketLaunch(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    component: DefaultSingleScanComponent,
    product: GKProduct,
    barcode: UiBarcode,
) {
    val result = try {
        try {
            component.showLoading()

            // Returns the basket entry's id, which is the only argument of the markdown route.
            val markdownBasketProductId = component.addOrUpdateMarkdownProductUseCase(
                product = product,
                barcode = BarcodeMapper.invoke(barcode)
            )

            component.route(SingleScanComponent.Route.Markdown(markdownBasketProductId))
        } finally {
            // Hides loading on both success and failure, before the error is shown below.
            component.hideLoading()
        }
        Result.success(Unit)
    } catch (error: Throwable) {
        Logger.e("", error)
        if (error is CancellationException) {
            // A cancellation of this coroutine is rethrown here; other cancellation exceptions
            // become failures.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(error)
    }

    // The error is shown only after the loading indicator has been hidden
    result.exceptionOrNull()?.let { error ->
        screen.showError(showConfig, error)
    }
}
