/*
 * After a stack change, hands the first held barcode to the task screen that the root component
 * shows at that moment. The barcodes and root are captured at construction, and root's stack is
 * read inside invoke, so it reflects the state current when the listener runs.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent

class CreateChildSecondPopListener(
    private val barcodes: List<UiBarcode>,
    private val root: DefaultCOTaskRootComponent
) : (List<DefaultCOTaskRootComponent.Config>, List<DefaultCOTaskRootComponent.Config>) -> Unit {
    /**
     * The forwarding below sits outside the size check, so it runs on any stack change. An empty
     * barcode list or a non-Task active child posts nothing.
     */
    override fun invoke(
        newStack: List<DefaultCOTaskRootComponent.Config>,
        oldStack: List<DefaultCOTaskRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // Forwards the first scanned barcode to the task screen that is active after the pop.
        barcodes.firstOrNull()?.let { barcode ->
            ((root.stack.value.active.instance as? COTaskRootComponent.Child.Task)?.component)?.postIntent(
                COTaskComponent.Intent.ScanResult(barcode)
            )
        }
    }
}
