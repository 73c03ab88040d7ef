/*
 * Stack-change callback that sends the first scanned barcode, with the child route stored in the
 * config, to the external positions component as a child scan.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class CommonScannerStackListener(
    private val barcodes: List<UiBarcode>,
    private val config: DefaultIncomingsRootComponent.Config.CommonScanner,
    private val root: DefaultIncomingsRootComponent
) : (
    List<DefaultIncomingsRootComponent.Config>,
    List<DefaultIncomingsRootComponent.Config>
) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        // The pop result does not affect the handling below
        if (newStack.size < oldStack.size) {}
        // With no barcodes the listener does nothing, and any barcodes after the first are
        // ignored.
        val barcode = barcodes.firstOrNull() ?: return
        // Only the ExternalPositionsChildScanner case posts an intent, and a null
        // externalIncomingsPositionsComponent skips the post.
        when (config) {
            is DefaultIncomingsRootComponent.Config.CommonScanner.ExternalPositionsChildScanner ->
                root.externalIncomingsPositionsComponent?.postIntent(
                    ExternalIncomingsPositionsComponent.Intent.ChildScan(
                        barcode.value,
                        config.childRoute
                    )
                )
        }
    }
}
