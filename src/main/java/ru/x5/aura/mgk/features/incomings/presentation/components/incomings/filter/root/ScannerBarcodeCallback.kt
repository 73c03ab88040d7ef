/*
 * Completion callback that, once a navigation finishes, hands every scanned barcode held at
 * construction to the filter's main component as an AddPlu intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class ScannerBarcodeCallback(
    private val component: DefaultIncomingsFilterRootComponent,
    private val barcodes: List<UiBarcode>,
) : (List<DefaultIncomingsFilterRootComponent.Config>, List<DefaultIncomingsFilterRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsFilterRootComponent.Config>,
        oldStack: List<DefaultIncomingsFilterRootComponent.Config>,
    ) {
        // The pop success flag is computed but not used.
        newStack.size < oldStack.size
        // One intent is posted per barcode, in list order. Duplicate barcodes are posted more than
        // once, and an empty list posts nothing. A null main component skips all of them. The
        // lambda parameter shadows the component field.
        component.filterMainComponent?.let { component ->
            barcodes.forEach { barcode ->
                component.postIntent(
                    IncomingsFilterMainComponent.Intent.AddPlu(barcode.value)
                )
            }
        }
    }
}
