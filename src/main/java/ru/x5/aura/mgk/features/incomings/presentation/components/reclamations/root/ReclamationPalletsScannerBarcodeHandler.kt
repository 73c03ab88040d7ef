/*
 * Forwards a scanned barcode to whichever pallet screens of the reclamations root exist, as a
 * callback that receives the new and the old configuration stacks. Only the first barcode is used;
 * it is posted to the pallets component and then to the pallet selection component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

internal class ReclamationPalletsScannerBarcodeHandler(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultReclamationsRootComponent,
) : (
    List<DefaultReclamationsRootComponent.Config>,
    List<DefaultReclamationsRootComponent.Config>
) -> Unit {

    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>
    ) {
        // Whether the pop actually removed a configuration
        val backWasPressed = newStack.size < oldStack.size
        // An empty barcode list skips both posts, and barcodes after the first are ignored.
        barcodes.firstOrNull()?.let { barcodeData ->
            root.reclamationPalletsComponent?.postIntent(
                ReclamationPalletsComponent.Intent.Scan(barcodeData.value)
            )
            // This post runs even when the pallets component above is null, since each safe call
            // is checked separately.
            root.reclamationPalletSelectionComponent?.postIntent(
                ReclamationPalletSelectionComponent.Intent.BarcodeScanned(
                    barcodeData.value
                )
            )
        }
    }
}
