/*
 * Completion callback that forwards a scanned barcode value as a CIS deletion intent to the
 * positions component that root holds.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.GoodsReturnPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

// After the pop, hands the first scanned barcode to the positions screen for CIS deletion.
internal class DeleteCisScannerBarcodeObserver(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultGoodsReturnRootComponent,
) : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
        // Only the first barcode is used and the rest are ignored; nothing is posted when the list
        // is empty or positionsComponent is null.
        barcodes.firstOrNull()?.also { barcode ->
            root.positionsComponent?.postIntent(
                GoodsReturnPositionsComponent.Intent.HandleDeleteCisBarcode(barcode.value)
            )
        }
    }
}
