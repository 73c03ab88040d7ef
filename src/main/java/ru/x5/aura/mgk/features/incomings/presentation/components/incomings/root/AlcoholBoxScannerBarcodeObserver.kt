/*
 * On each stack change, sends the first of a fixed list of scanned barcodes to the root's alcohol
 * box component as a Scan intent. The barcodes are captured once, at construction, so repeated
 * calls send the same value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

/**
 * An empty barcode list makes every call a no-op.
 */
private class AlcoholBoxScannerBarcodeObserver(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultIncomingsRootComponent,
) : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {

    /**
     * If the root has no alcohol box component at the time of the call, the null check skips
     * posting and nothing is sent.
     */
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // Hand the first scanned barcode over to the alcohol box component
        barcodes.firstOrNull()?.let { barcode ->
            root.externalIncomingsPositionAlcoholBoxComponent?.postIntent(
                ExternalIncomingsPositionAlcoholBoxComponent.Intent.Scan(barcode.value)
            )
        }
    }

}
