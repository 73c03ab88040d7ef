/*
 * Merges the data returned from a position scan into the write-off position held by a screen
 * component, then pushes the result into the screen state. The component keeps one current
 * position. The merge picks a branch by the position's concrete subtype and builds a new copy with
 * the scanned id, the counted quantity and the alcohol or marking fields for that subtype. Action
 * names arrive as strings and become enum entries by exact name match, and the state update always
 * reads the position after the merge.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

internal class DefaultWriteOffPositionComponent(
) : WriteOffPositionComponent, DefaultBaseScreenComponent<
    WriteOffPositionComponent.Intent,
    WriteOffPositionComponent.State,
    WriteOffPositionComponent.Effect,
    WriteOffPositionComponent.Route
>() {

    // The position being edited starts as null, and each scan result replaces it with a new copy
    // rather than changing it in place.
    private var currentPosition: WriteOffDocumentTypedPosition? = null

    // Applies a position scan result to the current write-off position and then updates the state.
    private fun updateFromResult(positionScanData: WriteOffPositionScanData) {
        // The explicit casts inside each branch are needed because currentPosition is a mutable
        // property, which Kotlin will not smart-cast.
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // mapNotNull drops names that match no entry and keeps the incoming order: two
                // names where only one equals an entry name yield a one-element list.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                    selectedPositionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    alcoholActions = positionScanData.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                // When the scan carries no stamp set, the stamps become an empty mutable set and
                // the old ones are discarded; otherwise the scanned stamps are copied into a new
                // mutable set.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                    selectedPositionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentAlcoholStamps = positionScanData.currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                    alcoholActions = positionScanData.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                // The scan's currentQuantity goes into markingQuantity here, while the
                // ReadyFoodOldMarkingPosition branch writes the same value to intMarkingQuantity.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).copy(
                    selectedPositionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    markingQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).copy(
                    selectedPositionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    intMarkingQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.firstOrNull { it.name == actionName }
                    }
                )
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // Stacks are rebuilt from the scan. A null stack list leaves stacks null, and each
                // stack date is formatted with dd_MM_yyyy, or becomes null when the date is
                // missing.
                currentPosition = (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy(
                    selectedPositionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity!!,
                    markingQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.firstOrNull { it.name == actionName }
                    },
                    stacks = positionScanData.stacks?.map { stack ->
                        WriteOffDocumentPositionMarkingStack(
                            productionDate = stack.productionDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                            expirationDate = stack.expirationDate?.date?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) },
                            addedWithDM = stack.addedWithDM,
                            countedQuantity = stack.countedQuantity
                        )
                    }
                )
            }
            is WriteOffDocumentTypedPosition.ManualCountPosition -> null
            // The ManualCountPosition branch and the null branch both leave currentPosition
            // unchanged; the ManualCountPosition branch only yields an unused null.
            null -> Unit
        }

        // The !! requires a position to be held: with currentPosition null, this throws before the
        // state changes. A ManualCountPosition reaches the state unchanged.
        updateState { prevState -> prevState.update(currentPosition!!) }
    }
}
