/*
 * Takes the new and old stacks and passes the first scanned barcode's value to the creation screen
 * as a BarcodeScanned intent. The target is whichever child is active on the root component when
 * the callback runs. The intent is posted only if that child is a Creation child; any other active
 * child, or an empty barcode list, leads to no action.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import ru.x5.aura.mgk.features.markdown.presentation.components.creation.MarkdownCreationComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent.Config
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class ScannerBarcodeScanned(
    private val barcodes: List<UiBarcode>,
    private val rootComponent: DefaultMarkdownListRootComponent,
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isPopped = newStack.size < oldStack.size
        if (isPopped) {
            // ignore
        }
        // Forwards the first scanned barcode to the creation screen, if it is active
        val barcodeUi = barcodes.firstOrNull()
        if (barcodeUi != null) {
            // Reads the active child from the root's current stack value rather than from
            // newStack.
            when (val current = rootComponent.stack.value.active.instance) {
                is MarkdownListRootComponent.Child.Creation -> {
                    current.component.postIntent(MarkdownCreationComponent.Intent.BarcodeScanned(barcodeUi.value))
                }

                else -> {
                    // ignored
                }
            }
        }
    }
}
