/*
 * Resolves a scanned barcode to a product and then either opens the matching document position or
 * shows an error dialog. The product is fetched inside withLoading, and then the document
 * positions are loaded. The position is chosen by equal plu, and its id, the barcode value and the
 * product's barcodeWeight are passed to routeToPosition. A missing product and a product that is
 * absent from the document each produce a different error string. Any throwable is logged and
 * swallowed unless this coroutine itself is cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__no_position_in_document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__product_not_found_gk

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionInfo

/**
 * Обрабатывает событие сканирования штрихкода.
 */
internal suspend fun DefaultShipmentDocumentDetailsComponent.handleScanResult(
    event: ShipmentDocumentDetailsComponent.Intent.ScanResult,
) {
    try {
        // A null barcode ends the handler with no loading, no reload and no dialog.
        val barcode = event.barcode ?: return
        barcode.isManuallyEntered
        // Индикатор загрузки снимается и при ошибке запроса
        val productInfo: ProductInfo? = withLoading {
            fetchProductInfoUseCase(barcode.value)
        }
        // This runs whether or not a product was found, and before positions is searched.
        loadDocumentWithPositions(shipmentId = shipmentId)
        if (productInfo != null) {
            // Matching uses plu only, so if several positions share a plu, find returns the first
            // of them.
            val position: ShipmentPositionInfo? = positions.find {
                it.product.plu == productInfo.plu
            }
            if (position == null) {
                runBlocking {
                    showErrorDialog(
                        message = getString(Res.string.features_shipment__no_position_in_document),
                    )
                }
            } else {
                routeToPosition(
                    shipmentId = shipmentId,
                    positionId = position.id,
                    scannedBarcode = barcode.value,
                    barcodeWeight = productInfo.barcodeWeight,
                )
            }
        } else {
            runBlocking {
                showErrorDialog(
                    message = getString(Res.string.features_shipment__product_not_found_gk),
                )
            }
        }
    } catch (throwable: Throwable) {
        Logger.e("", throwable)
        // ensureActive rethrows only when this coroutine's own job is cancelled; a
        // CancellationException from elsewhere is logged and swallowed like any other error.
        if (throwable is CancellationException) {
            coroutineContext.ensureActive()
        }
    }
}
