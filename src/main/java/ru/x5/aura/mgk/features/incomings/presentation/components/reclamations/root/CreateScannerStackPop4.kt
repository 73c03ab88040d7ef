/*
 * Completion callback run after the scanner closes, handing the first scanned barcode's value to
 * the reclamations home component as a BarcodeScanned intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.ReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent.Config
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

/**
 * Holds the scan result and the root component whose home child receives it.
 */
private class CreateScannerStackPop4(
    private val barcodes: List<UiBarcode>,
    private val component: DefaultReclamationsRootComponent
) : (List<Config>, List<Config>) -> Unit {
    /**
     * The handoff does not depend on the stack sizes, and it is skipped when the barcode list is
     * empty or no home component is attached. Later barcodes are dropped, so [b1, b2] sends only
     * b1.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size < oldStack.size) {}
        // Передаём первый отсканированный штрихкод на главный экран рекламаций
        barcodes.firstOrNull()?.let {
            component.reclamationsHomeComponent?.postIntent(
                ReclamationsHomeComponent.Intent.BarcodeScanned(it.value)
            )
        }
    }
}
