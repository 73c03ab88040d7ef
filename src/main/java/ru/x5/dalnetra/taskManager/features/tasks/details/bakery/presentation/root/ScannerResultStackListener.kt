/*
 * Serves as a navigation stack change callback that hands a scanned barcode to the bakery task
 * component. It holds the barcode and root component from construction, compares old and new stack
 * sizes on each change, and then posts a ScannerResult intent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent

internal class ScannerResultStackListener(
    private val barcode: UiBarcode?,
    private val rootComponent: DefaultBakeryTaskRootComponent,
) : (
    newStack: List<DefaultBakeryTaskRootComponent.Config>,
    oldStack: List<DefaultBakeryTaskRootComponent.Config>
) -> Unit {

    override fun invoke(
        newStack: List<DefaultBakeryTaskRootComponent.Config>,
        oldStack: List<DefaultBakeryTaskRootComponent.Config>
    ) {
        // A shorter stack means the pop succeeded, so the scanned barcode is forwarded to the task component.
        val scannerResultIsReceived = newStack.size < oldStack.size

        // A null barcode posts nothing, and neither does a stack that stays the same size or
        // grows, for example a push from 2 to 3 entries.
        if (scannerResultIsReceived && barcode != null) {
            // If the root has no task component, the safe call skips posting and the barcode is
            // dropped.
            rootComponent
                .bakeryTaskComponent
                ?.postIntent(BakeryTaskComponent.Intent.ScannerResult(barcode))
        }
    }

}
