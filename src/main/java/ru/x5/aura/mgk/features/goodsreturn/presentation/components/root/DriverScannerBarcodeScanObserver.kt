/*
 * Forwards a scan result to the driver sign screen: called with the new and old stacks, it posts
 * the first held barcode's value as a Scan intent to the root's driver sign component.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.ShipmentDriverSignComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

/**
 * After the scanner is popped, passes the first scanned barcode to the driver sign component
 */
class DriverScannerBarcodeScanObserver(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultGoodsReturnRootComponent
): (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        if(newStack.size < oldStack.size) {
        }
        // An empty barcode list or an absent driver sign component means nothing is posted, and
        // barcodes after the first are ignored.
        barcodes.firstOrNull()?.also {
            rootComponent.shipmentDriverSignComponent?.postIntent(
                ShipmentDriverSignComponent.Intent.Scan(it.value)
            )
        }
    }
}
