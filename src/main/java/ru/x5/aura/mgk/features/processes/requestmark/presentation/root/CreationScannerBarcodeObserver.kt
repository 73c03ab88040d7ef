/*
 * Callback built with a list of scanned barcodes that, when called with the new and old stacks,
 * sends the first barcode's value to the owner's creation component as a ParseDataMatrix intent.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

internal class CreationScannerBarcodeObserver(
    private val barcodes: List<UiBarcode>,
    private val owner: DefaultRequestMarkRootComponent,
) : (
    List<DefaultRequestMarkRootComponent.Config>,
    List<DefaultRequestMarkRootComponent.Config>
) -> Unit {

    /**
     * An empty barcodes list or a null creationComponent means nothing is posted; with two scans,
     * only the first value is sent and the second is ignored.
     */
    override fun invoke(
        newStack: List<DefaultRequestMarkRootComponent.Config>,
        oldStack: List<DefaultRequestMarkRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }

        // Hands the first scanned code to the creation screen.
        barcodes.firstOrNull()?.let { barcode ->
            owner.creationComponent?.postIntent(
                RequestMarkCreationComponent.Intent.ParseDataMatrix(barcode.value)
            )
        }
    }
}
