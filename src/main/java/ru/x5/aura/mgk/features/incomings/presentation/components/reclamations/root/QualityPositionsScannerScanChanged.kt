/*
 * On a stack change, hands the value of the first scanned barcode to the quality positions
 * component as a HandleBarcode intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

/**
 * The barcodes and root are fixed at construction and read on each invoke.
 */
private class QualityPositionsScannerScanChanged(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultReclamationsRootComponent,
) : (List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) { //popped scanner
        }
        // An empty barcode list returns early, so nothing is posted.
        val barcode = barcodes.firstOrNull() ?: return
        val code = barcode.value
        // Skipped when the root holds no quality positions component.
        root.qualityPositionsComponent?.postIntent(
            ReclamationQualityPositionsComponent.Intent.HandleBarcode(code)
        )
    }
}
