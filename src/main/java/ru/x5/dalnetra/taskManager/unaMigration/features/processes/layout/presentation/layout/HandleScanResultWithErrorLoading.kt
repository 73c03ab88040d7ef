/*
 * Fetches the Gk product for a scanned barcode and reacts to the action that
 * processScannedProducts picks for it: nothing, a highlight, an add-confirmation dialog or a
 * message dialog. A loading indicator is shown around the work and hidden in the inner finally.
 * Failures are logged and shown on the given screen with the supplied config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutMode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.ScannedProductAction

suspend fun DefaultUnaMigrationLayoutComponent.handleScanResultWithErrorLoading(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    barcode: UiBarcode
) {
    try {
        try {
            showLoading()
            // The flag is true only in LayoutMode.STORAGE, so the lookup depends on the
            // component's current mode.
            val gkProduct: UnaMigrationLayoutGkProduct =
                getProductsFromGkUseCase(barcode.value, mode == LayoutMode.STORAGE)
            // FoundProduct and ProductAdded need no further UI reaction here.
            when (val action = processScannedProducts(gkProduct)) {
                is ScannedProductAction.FoundProduct, is ScannedProductAction.ProductAdded -> {}
                is ScannedProductAction.HighlightProduct -> highlightProduct(action.gkProduct)
                is ScannedProductAction.ShowAddProductDialog -> {
                    // Kept in component state alongside the posted dialog effect, so the pending
                    // product stays available after this call returns.
                    productForConfirmation = action.gkProduct
                    postEffect(
                        UnaMigrationLayoutComponent.Effect.ShowAddProductConfirmationDialog(action.gkProduct)
                    )
                }

                is ScannedProductAction.ShowError -> showMessageDialog(action.message)
            }
        } finally {
            hideLoading()
        }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        if (throwable is CancellationException) {
            // Cancellation of this coroutine is rethrown here; every other exception reaches
            // showError.
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, throwable)
    }
}
