/*
 * Stack-change callback built with a list of scanned barcodes and the root component, forwarding
 * the first barcode's value to the root's list component as a BarcodeScanned intent.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

// After the scanner is popped, hands the first scanned barcode to the list screen.
internal class ScannerBarcodeObserver(
  private val barcodes: List<UiBarcode>,
  private val root: DefaultMarkdownListRootComponent,
) : (List<Config>, List<Config>) -> Unit {
  /**
   * Neither stack argument is consulted, so the forwarding runs on every invocation.
   */
  override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
    // An empty barcode list sends nothing; later barcodes are ignored.
    barcodes.firstOrNull()
      ?.let {
        // If the root currently has no list component, the barcode is not delivered.
        root.listComponent
          ?.postIntent(MarkdownListComponent.Intent.BarcodeScanned(it.value))
      }
  }
}
