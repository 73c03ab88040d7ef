/*
 * Called with the new and old config stacks; when the held barcode list is not empty, it opens the
 * search select bottom sheet for the stored receipt id with a scanned barcode's value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class DefaultIncomingsRootComponentCreateIncomingsPalletsSearchScannerComponentLambda1InlinedPop2(
    private val barcodes: List<UiBarcode>,
    private val component: DefaultIncomingsRootComponent,
    private val receiptId: Long,
) : Function2<List<DefaultIncomingsRootComponent.Config>,
        List<DefaultIncomingsRootComponent.Config>, Unit> {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {

        }
        // This runs whatever the stack sizes are; only the first barcode's value is passed, and an
        // empty list opens nothing.
        barcodes.firstOrNull()?.let { scannedBarcode ->
            component.openSearchSelectBottomSheet(receiptId, scannedBarcode.value)
        }
    }
}
