/*
 * Stack-change callback that opens the add-excise-box bottom sheet on the root for the receipt,
 * position and box given at construction, passing the first scanned barcode's value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class ExternalExciseBoxScannerListener(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultIncomingsRootComponent,
    private val receiptId: Long,
    private val position: IncomingsPalletPosition,
    private val box: IncomingsPalletPositionBox
) : (
    List<DefaultIncomingsRootComponent.Config>,
    List<DefaultIncomingsRootComponent.Config>
) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        // The pop result does not affect the handling below
        if (newStack.size < oldStack.size) {}
        // Later barcodes are ignored, and with an empty list no bottom sheet is opened.
        val scannedBarcode = barcodes.firstOrNull()
        if (scannedBarcode != null) {
            // The stack arguments are not read, so the same sheet opens on every invocation that
            // has a barcode.
            root.openAddExciseBoxBottomSheet(
                receiptId,
                position,
                box,
                scannedBarcode.value
            )
        }
    }
}
