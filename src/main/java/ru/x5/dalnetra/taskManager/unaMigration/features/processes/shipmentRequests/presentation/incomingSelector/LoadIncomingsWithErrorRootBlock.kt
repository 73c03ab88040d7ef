/*
 * Loads the product for the scanned barcode when the component has none yet, then fetches that
 * product's incomings for the supplier, sorts them and writes them into the selector component's
 * state, with a loading indicator shown meanwhile. Results are stored on the component, so a later
 * call skips the product request once a product is held. Failures are logged and passed to the
 * screen's error display with showConfig, while a missing plu or an empty incoming list shows a
 * message with a back action instead.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__no_incomings_found_for_product
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__product_not_found_gk
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__scan_another_product

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Incoming

internal suspend fun CoroutineScope.loadIncomingsWithErrorRootBlock(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    component: DefaultShipmentIncomingSelectorComponent
) {
    // Every failure is folded into this Result so that the error display is reached from one place
    // at the end.
    val result: Result<Unit> = try {
        component.showLoading()
        // Loading indicator is hidden on both normal completion and failure
        try {
            if (component.productInfo == null) {
                // A null scannedBarcodeValue throws here and is reported like any load error; the
                // state is marked as a loading error before rethrowing.
                runCatching { component.loadProductInfoUseCase(component.scannedBarcodeValue!!) }
                    .onFailure { error ->
                        component.updateProductInfo(productInfo = null, isLoadingError = true)
                        throw error
                    }.onSuccess { productInfo ->
                        component.productInfo = productInfo
                        component.updateProductInfo(productInfo = component.productInfo)
                    }
            }

            // Covers both an unloaded product and one without plu, so incomings are only requested
            // for a product that has a plu.
            if (component.productInfo?.plu == null) {
                component.showErrorMessage(
                    message = getString(Res.string.features_shipmen_requests__product_not_found_gk),
                    afterCallback = LoadIncomingsBackAction4(component)
                )
            } else {
                // Both supplierId and scannedBarcodeValue must be non-null, or the throw is
                // reported as a load failure.
                runCatching { component.getIncomingsUseCase(component.supplierId!!, component.scannedBarcodeValue!!) }
                    .onFailure { t ->
                        component.updateIncomings(incomings = emptyList(), selectedIncomingDocumentId = null, isLoadingError = true)
                        throw t
                    }.onSuccess { incomings ->
                        component.incomings = incomings
                            .map { incoming ->
                                incoming.copy(productStacks = incoming.productStacks.sortedWith(ProductStackShelfLifeComparator<Incoming.ProductStack>()))
                            }.sortedWith(LoadIncomingsReleaseDateComparator<Incoming>())

                        // Selection is cleared because the whole list was replaced.
                        component.updateIncomings(incomings = component.incomings, selectedIncomingDocumentId = null)

                        // An empty list counts as success, so it gets a message rather than the
                        // error screen.
                        if (component.incomings.isEmpty()) {
                            val errorText = getString(Res.string.features_shipmen_requests__no_incomings_found_for_product)
                            component.showErrorMessage(
                                message = getString(Res.string.features_shipmen_requests__scan_another_product),
                                title = errorText,
                                afterCallback = LoadIncomingsBackAction8(component)
                            )
                        }
                    }
            }
        } finally {
            component.hideLoading()
        }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        // Cancellation of the running coroutine must not be turned into an error screen
        if (t is CancellationException) {
            // If this coroutine was cancelled, ensureActive rethrows and the cancellation
            // propagates; only a cancellation while still active becomes a failure result.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }

    // Reached only for failures; success shows nothing here.
    result.exceptionOrNull()?.let { throwable ->
        screen.showError(showConfig, throwable)
    }
}
