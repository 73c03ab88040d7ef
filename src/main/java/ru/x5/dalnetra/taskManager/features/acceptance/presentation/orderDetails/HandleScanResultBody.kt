/*
 * Handles one scanned barcode on the order details screen. It looks up the barcode type, and for a
 * box it fetches the box info and then either reports the box as unavailable or already checked,
 * or loads a scanning task for the matching order position and routes to alcohol package
 * acceptance. Position-type barcodes are reported as unavailable, and any other type goes to
 * processPositionBarcode. Loading is shown on both components and hidden in nested finally blocks.
 * Any failure is logged and shown through the screen's error handling.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.CheckStatus

private suspend fun handleScanResultBody(
    screen: DefaultScreenMviComponent<*, *, *>,
    showConfig: ShowErrorConfig,
    inlineOwner: DefaultOrderDetailsComponent,
    outer: DefaultOrderDetailsComponent,
    barcode: UiBarcode,
) {
    try {
        // Child coroutines are started in the screen component's own scope
        val screenScope = screen as CoroutineScope
        try {
            // Loading is shown on inlineOwner first and on outer second, and each is hidden in its
            // own finally block, so both are hidden on return or on an exception.
            inlineOwner.showLoading()
            try {
                outer.showLoading()
                val barcodeType = outer.getBarcodeTypeUseCase(barcode.value)

                when (barcodeType) {
                    GKBarcodeType.BOX -> {
                        val boxInfo = outer.getBoxInfoUseCase(outer.arrivalId, barcode.value)

                        // A box without a PLU, or a virtual box, cannot be matched to an order
                        // position. The function exits here, and the finally blocks still run.
                        if (boxInfo.plu == null || boxInfo.isVirtual) {
                            // launch returns at once, so loading is hidden without waiting for
                            // boxUnavailable to finish.
                            screenScope.launch { outer.boxUnavailable() }
                            return
                        }

                        when (CheckStatus.of(boxInfo.checkStatus)) {
                            CheckStatus.VIOLATION ->
                                screenScope.launch { outer.boxUnavailable() }

                            CheckStatus.SUCCESS -> {
                                screenScope.launch { outer.boxChecked() }
                                return
                            }

                            else -> {
                                // Only the first position whose PLU equals the box PLU is used. If
                                // none matches, nothing is shown and no route is taken.
                                val position =
                                    outer.orderDetails.positions.find { it.plu == boxInfo.plu }
                                if (position != null) {
                                    // If loading the task throws, the route below is skipped and
                                    // the catch shows the error.
                                    outer.loadScanningTaskUseCase.invoke(
                                        outer.arrivalId,
                                        position.id,
                                        boxInfo.id,
                                    )
                                    outer.route(
                                        OrderDetailsComponent.Route.OpenAlcoholPackageAcceptance(
                                            outer.arrivalId,
                                            position.id,
                                            boxInfo.id,
                                        ),
                                    )
                                }
                            }
                        }
                    }

                    GKBarcodeType.POSITION ->
                        screenScope.launch { outer.positionUnavailable() }

                    else ->
                        outer.processPositionBarcode(barcode, barcodeType)
                }
            } finally {
                // Hidden in the reverse order of showing: outer first, then inlineOwner.
                outer.hideLoading()
            }
        } finally {
            inlineOwner.hideLoading()
        }
    } catch (e: Throwable) {
        Logger.e("", e)
        // ensureActive throws only if this coroutine is itself cancelled, so real cancellation
        // propagates. A cancellation exception that comes from elsewhere falls through to
        // showError.
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, e)
    }
}
