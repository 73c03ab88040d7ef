/*
 * Callback for a navigation stack change that delivers a scan-add result to the write-off position
 * screen active after the change. It reads the root component's active child and, only if that
 * child is the position screen, posts an intent chosen by the kind of result; otherwise nothing is
 * delivered.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAddResult

class ScanAddResultPop(
    private val rootComponent: DefaultWriteOffRootComponent,
    private val result: WriteOffPositionScanAddResult
) : Function2<
        @ParameterName(name = "newStack") List<DefaultWriteOffRootComponent.Config>,
        @ParameterName(name = "oldStack") List<DefaultWriteOffRootComponent.Config>,
        Unit> {

    override operator fun invoke(
        newStack: List<DefaultWriteOffRootComponent.Config>,
        oldStack: List<DefaultWriteOffRootComponent.Config>
    ) {

        if (newStack.size < oldStack.size) {
        }

        // The safe cast gives null when another child is on top, so the intent is dropped
        // silently.
        val writeOffPosition = rootComponent.stack.value.active.instance as? WriteOffRootComponent.Child.WriteOffPosition
        when (result) {
            is WriteOffPositionScanAddResult.ProductChanged -> {
                // A changed product is sent as a change result.
                writeOffPosition?.component?.postIntent(WriteOffPositionComponent.Intent.PositionScanChangeResult(result.data))
            }
            is WriteOffPositionScanAddResult.QuantityChanged -> {
                // A changed quantity is sent as an add result, carrying the same data type as the
                // delete flow.
                writeOffPosition?.component?.postIntent(WriteOffPositionComponent.Intent.PositionScanAddResult(result.data))
            }
        }
    }

}
