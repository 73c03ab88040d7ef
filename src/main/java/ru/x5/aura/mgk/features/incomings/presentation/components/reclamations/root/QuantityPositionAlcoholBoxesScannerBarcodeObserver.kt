/*
 * A stack-change callback that ignores both stacks it receives and, on each call, sends the first
 * barcode from the list fixed at construction to the root's alcohol boxes component as a
 * HandleBarcode intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class QuantityPositionAlcoholBoxesScannerBarcodeObserver(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultReclamationsRootComponent
) : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // Forwards the first scanned barcode to the alcohol boxes screen
        val firstBarcode = barcodes.firstOrNull() ?: return
        // The ?. call skips posting when the root holds no alcohol boxes component at that moment.
        rootComponent.quantityPositionAlcoholBoxesComponent?.postIntent(
            ReclamationQuantityPositionAlcoholBoxesComponent.Intent.HandleBarcode(
                firstBarcode.value
            )
        )
    }
}
