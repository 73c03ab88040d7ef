/*
 * Runs after a pop with the new and old stacks and forwards scanned data to the list screen. The
 * barcodes are fixed when the callback is built and read only when it fires.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.RequestMarkListComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

/* After the scanner is popped, passes the first scanned barcode to the list component */
internal class DefaultRequestMarkRootComponentCreateListScannerPop2(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultRequestMarkRootComponent
): Function2<List<DefaultRequestMarkRootComponent.Config>, List<DefaultRequestMarkRootComponent.Config>, Unit> {
   override fun invoke(newStack: List<DefaultRequestMarkRootComponent.Config>, oldStack: List<DefaultRequestMarkRootComponent.Config>) {
      if (newStack.size < oldStack.size) {
      }
      // This runs however the two stacks compare. Only the first barcode's value is sent, as a
      // BarcodeScanned intent. An empty list or a null list component sends nothing.
      barcodes.firstOrNull()?.let { barcode ->
        rootComponent.listComponent?.postIntent(RequestMarkListComponent.Intent.BarcodeScanned(barcode.value))
      }
   }
}
