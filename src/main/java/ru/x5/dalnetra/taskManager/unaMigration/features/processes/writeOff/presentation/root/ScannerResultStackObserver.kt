/*
 * After a stack change, hands the first scanned barcode to whichever child is currently active in
 * the root's stack, using the intent that child's type accepts.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent

class ScannerResultStackObserver(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultWriteOffRootComponent
) : (List<DefaultWriteOffRootComponent.Config>, List<DefaultWriteOffRootComponent.Config>) -> Unit {

    /**
     * The active child is read from root, not from newStack, so it reflects the root's state when
     * this runs; an active child of neither type receives nothing.
     */
    override fun invoke(
        newStack: List<DefaultWriteOffRootComponent.Config>,
        oldStack: List<DefaultWriteOffRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }

        // Only the first barcode is used; an empty list gives null, and that null is still posted
        // to a matching child.
        val barcode = barcodes.firstOrNull()

        // Forward the scanned barcode to whichever screen is now on top
        (root.stack.value.active.instance as? WriteOffRootComponent.Child.WriteOffDetail)
            ?.component?.postIntent(WriteOffDetailComponent.Intent.ScannerResult(barcode))

        (root.stack.value.active.instance as? WriteOffRootComponent.Child.WriteOffPosition)
            ?.component?.postIntent(WriteOffPositionComponent.Intent.EnteredBarcode(barcode))
    }
}
