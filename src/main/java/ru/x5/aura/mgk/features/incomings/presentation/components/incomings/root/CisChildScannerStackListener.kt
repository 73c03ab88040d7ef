/*
 * Stack-change callback that sends the first scanned barcode to the external positions component
 * as a child scan aimed at CIS counting, whatever the stack change was.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class CisChildScannerStackListener(
    private val config: DefaultIncomingsRootComponent.Config.CisChildScanner,
    private val root: DefaultIncomingsRootComponent,
    private val barcodes: List<UiBarcode>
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
        // The route takes receiptId and position from the config, so the target is fixed when the
        // listener is built, not when the stack changes.
        val route = ExternalIncomingsPositionsBSHostComponent.Route.Scanner.OnCisCounting(
            config.receiptId, config.position
        )
        // A null externalIncomingsPositionsComponent skips the post; an empty barcode list still
        // posts a ChildScan, with the empty value from orEmpty().
        root.externalIncomingsPositionsComponent?.postIntent(
            ExternalIncomingsPositionsComponent.Intent.ChildScan(
                barcodes.firstOrNull()?.value.orEmpty(),
                route
            )
        )
    }
}
