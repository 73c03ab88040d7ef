/*
 * When invoked with new and old stacks, forwards the first scanned barcode's value as a Scan
 * intent to the root's shipment position overview component.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

private class ScannerBarcodeScanned(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultGoodsReturnRootComponent
) : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        // Whatever the sizes are, the barcode step below still runs.
        if (newStack.size < oldStack.size) {
            // Can be handled here
        } else Unit

        // Barcodes after the first are ignored, and an empty list or a null component posts
        // nothing.
        barcodes.firstOrNull()?.let {
            root.shipmentPositionOverviewComponent?.postIntent(
                ShipmentPositionOverviewComponent.Intent.Scan(it.value)
            )
        }
    }
}
