/*
 * Delivers a scan to the internal pallets component as a stack-change callback: it ignores the new
 * and old stacks and posts a Scan intent with the first captured barcode's value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

internal class PalletsScannerBarcodeObserver(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultIncomingsRootComponent
) : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }

        // Barcodes after the first are dropped. An empty list, or a null pallets component, sends
        // nothing.
        barcodes.firstOrNull()?.let {
            rootComponent.internalIncomingsPalletsComponent?.postIntent(
                InternalIncomingsPalletsComponent.Intent.Scan(it.value)
            )
        }
    }
}
