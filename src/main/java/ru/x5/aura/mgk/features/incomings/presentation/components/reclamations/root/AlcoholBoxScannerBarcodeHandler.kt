/*
 * After a stack change, passes the first scanned barcode to the alcohol box component as a
 * HandleBarcode intent. It is called with the new and old stacks, but neither one changes what
 * gets sent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class AlcoholBoxScannerBarcodeHandler(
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
        // Only the first barcode is used. If the list is empty, or the root has no alcohol box
        // component at that moment, nothing is posted.
        barcodes.firstOrNull()?.let { scannedBarcode ->
            root.reclamationAlcoholBoxComponent?.postIntent(
                ReclamationAlcoholBoxComponent.Intent.HandleBarcode(
                    scannedBarcode.value
                )
            )
        }
    }
}
