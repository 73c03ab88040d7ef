/*
 * Stack change callback that, whatever the sizes of the new and old stacks, forwards a barcode
 * captured at construction to the root's inventory component as a BarcodeScanned intent carrying
 * the barcode value and its manual-entry flag.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent

internal class ScannerBarcodeScannedListener(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultFivePostRootComponent
) : (List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // Only the first barcode is sent; an empty list or a root without an inventory component
        // sends nothing.
        barcodes.firstOrNull()?.let { scannedBarcode ->
            rootComponent.inventoryComponent?.postIntent(
                UnaMigrationInventoryComponent.Intent.BarcodeScanned(
                    scannedBarcode.value,
                    scannedBarcode.isManuallyEntered
                )
            )
        }
    }
}
