/*
 * Keeps the screen state for adding a scan to a write-off position, with two private State
 * extensions that each return a changed copy rather than changing state in place. Both act only
 * when addScanScreenData is Success: they build a new Success around a copy of its position with
 * one flag changed. Any other screen data state comes back as the same object. A null position
 * stays null, because of the safe call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.WriteOffPositionScanAdd

/**
 * Binds the base screen component to this screen's Intent, State, Effect and Route types, and
 * passes componentContext straight to it.
 */
class DefaultPositionScanAddComponent(
    componentContext: ComponentContext,
) : DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>(componentContext),
    PositionScanAddComponent {

    // Only the dialog scan flag of the position changes; other screen data states stay as they are.
    private fun State.updateScanAvailabilityOnDialog(
        isScanAvailableOnDialog: Boolean,
    ): State =
        when(val screenData = addScanScreenData) {
            is AddScanScreenData.Success -> copy(
                addScanScreenData = AddScanScreenData.Success(
                    screenData.position?.copy(
                        isScanAvailableOnDialog = isScanAvailableOnDialog
                    )
                )
            )
            else -> this
        }

    // Only the notify flag of the position is cleared.
    private fun State.disableNotify(): State =
        when(val screenData = addScanScreenData) {
            is AddScanScreenData.Success -> copy(
                addScanScreenData = AddScanScreenData.Success(
                    screenData.position?.copy(
                        isScanNotify = false,
                    )
                )
            )
            else -> this
        }
}
