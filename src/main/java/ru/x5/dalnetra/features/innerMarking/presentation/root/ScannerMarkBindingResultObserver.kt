/*
 * Stack-change callback that forwards the first scanned barcode to the mark-binding screen, but
 * only if that screen is the root's active child when the callback runs.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.InnerMarkingMarkBindingComponent

class ScannerMarkBindingResultObserver(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultInnerMarkingRootComponent,
) : (List<DefaultInnerMarkingRootComponent.Config>, List<DefaultInnerMarkingRootComponent.Config>) -> Unit {

    override fun invoke(newStack: List<DefaultInnerMarkingRootComponent.Config>, oldStack: List<DefaultInnerMarkingRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
        // Only the first barcode is used; an empty list sends nothing, and if any other child is
        // active the result is silently dropped.
        barcodes.firstOrNull()?.let {
            (root.stack.value.active.instance as? InnerMarkingRootComponent.Child.MarkBinding)?.component?.postIntent(
                InnerMarkingMarkBindingComponent.Intent.ScanResult(it)
            )
        }
    }
}
