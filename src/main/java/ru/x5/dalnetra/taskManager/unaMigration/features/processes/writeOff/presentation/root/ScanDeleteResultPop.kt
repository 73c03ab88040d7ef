/*
 * Callback for a navigation stack change that hands scan data back to the write-off position
 * screen once a delete screen closes. It posts the data as an add-result intent to the active
 * child, but only when that child is the position screen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

class ScanDeleteResultPop(
    private val rootComponent: DefaultWriteOffRootComponent,
    private val data: WriteOffPositionScanData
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

        // Reads the stack after the change, so the screen underneath must already be active.
        val writeOffPosition = rootComponent.stack.value.active.instance as? WriteOffRootComponent.Child.WriteOffPosition
        // Each call posts at most one intent, with the data captured at construction.
        writeOffPosition?.component?.postIntent(WriteOffPositionComponent.Intent.PositionScanAddResult(data))
    }

}
