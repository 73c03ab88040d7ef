/*
 * After a stack change, forwards a scanned barcode to the incomings list component as a Scan
 * intent carrying that barcode's value.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class ScannerBarcodeHandler(val barcodes: List<UiBarcode>, val rootComponent: DefaultReclamationsRootComponent) : Function2<List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>, Unit> {
  /**
   * The barcode is forwarded regardless of how newStack and oldStack compare in size.
   */
  override fun invoke(newStack: List<DefaultReclamationsRootComponent.Config>, oldStack: List<DefaultReclamationsRootComponent.Config>) {
      // whether the pop succeeded is not used
      if (newStack.size < oldStack.size) {
      }
      // Only the first barcode counts: [b1, b2] sends Scan(b1.value), and an empty list sends
      // nothing.
      val scannedBarcode = barcodes.firstOrNull()
      if (scannedBarcode != null) {
        // Skipped when reclamationIncomingsListComponent is null, so the barcode is then
        // discarded.
        rootComponent.reclamationIncomingsListComponent?.postIntent(
          ReclamationIncomingsListComponent.Intent.Scan(scannedBarcode.value)
        )
      }
    }
}
