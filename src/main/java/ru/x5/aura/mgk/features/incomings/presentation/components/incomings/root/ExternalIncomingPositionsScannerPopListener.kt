/*
 * After a navigation stack change, sends the first scanned barcode to the external incoming
 * positions child of the root component as a Scan intent. The barcode list and the root are
 * captured at construction. Nothing is sent if the list is empty or if the root has no positions
 * child at call time.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class ExternalIncomingPositionsScannerPopListener(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultIncomingsRootComponent,
) : (
    List<DefaultIncomingsRootComponent.Config>,
    List<DefaultIncomingsRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>,
    ) {
        // The pop result is not used; the scanned barcode is forwarded either way.
        if (newStack.size < oldStack.size) {
        }
        // Any barcodes after the first are ignored; an empty list yields null.
        val scannedBarcode = barcodes.firstOrNull()
        if (scannedBarcode != null) {
            // The safe call means the barcode is only posted if the positions child exists at the
            // moment the listener runs.
            rootComponent.externalIncomingsPositionsComponent?.postIntent(
                ExternalIncomingsPositionsComponent.Intent.Scan(scannedBarcode.value),
            )
        }
    }
}
