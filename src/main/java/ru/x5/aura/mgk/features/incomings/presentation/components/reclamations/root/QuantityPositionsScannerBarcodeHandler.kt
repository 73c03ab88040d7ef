/*
 * After a stack change, sends the first scanned barcode to the quantity positions component as a
 * HandleBarcode intent. It is called with the new and old stacks, but neither one changes what
 * gets sent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class QuantityPositionsScannerBarcodeHandler(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultReclamationsRootComponent
) : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>
    ) {
        // Whether the pop succeeded is not used
        if (stack.size < oldStack.size) {
        }
        // Only the first barcode counts. An empty list, or a root with no quantity positions
        // component at that moment, posts nothing.
        barcodes.firstOrNull()?.let { scannedBarcode ->
            root.quantityPositionsComponent?.postIntent(
                ReclamationQuantityPositionsComponent.Intent.HandleBarcode(
                    scannedBarcode.value
                )
            )
        }
    }
}
