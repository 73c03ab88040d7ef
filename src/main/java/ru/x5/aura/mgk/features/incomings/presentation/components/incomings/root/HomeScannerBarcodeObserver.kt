/*
 * Routes a scan to the home screen as a stack-change callback: it is given the new and old stacks,
 * ignores both, and posts a ScanAndGetList intent with the first captured barcode's value to the
 * root's home component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

internal class HomeScannerBarcodeObserver(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultIncomingsRootComponent
) : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }

        // Only the first barcode is sent. An empty list, or a null home component, posts nothing.
        barcodes.firstOrNull()?.let { scannedBarcode ->
            rootComponent.incomingsHomeComponent?.postIntent(
                IncomingsHomeComponent.Intent.ScanAndGetList(
                    scannedBarcode.value
                )
            )
        }
    }
}
