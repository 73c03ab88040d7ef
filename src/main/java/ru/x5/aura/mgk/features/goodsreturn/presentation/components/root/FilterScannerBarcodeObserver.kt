/*
 * Forwards a scanned barcode from the list given at construction to the root's filter component as
 * a BarcodeScanned intent, when called with a new and an old Config stack.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter.GoodsReturnFilterComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class FilterScannerBarcodeObserver(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultGoodsReturnRootComponent
) : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
            // при возврате назад
        }
        // Only the first barcode's value is sent; an empty list or a null filterComponent sends
        // nothing.
        barcodes.firstOrNull()?.let { barcode ->
            root.filterComponent?.postIntent(GoodsReturnFilterComponent.Intent.BarcodeScanned(barcode.value))
        }
    }
}
