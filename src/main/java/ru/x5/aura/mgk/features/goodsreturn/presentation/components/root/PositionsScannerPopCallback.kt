/*
 * Builds a stack-change callback that ignores both stack lists and sends the first scanned
 * barcode's value to the positions component as a Scan intent.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

@Suppress("FunctionNaming")
fun PositionsScannerPopCallback(
    barcodes: List<UiBarcode>,
    root: DefaultGoodsReturnRootComponent,
): (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit =
    { _, _ ->
        val scannedBarcode = barcodes.firstOrNull()

        if (scannedBarcode != null) {
            // Nothing is sent when barcodes is empty or positionsComponent is null.
            root.positionsComponent?.postIntent(GoodsReturnPositionsComponent.Intent.Scan(scannedBarcode.value))
        }
    }
