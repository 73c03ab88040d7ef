/*
 * Computes the screen state after details load, storing the details and deciding whether saving is
 * allowed.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData

internal class SimplePositionDetailsStateUpdate(
    private val data: SimplePositionDetailsInitData,
    private val details: SimplePositionDetails,
) : (SimplePositionDetailsComponent.State) -> SimplePositionDetailsComponent.State {

    /**
     * Saving is disabled only when the position is in the document and has a nonzero counted
     * quantity, with null read as 0: isInDoc true with countedQuantity 3.5 gives false, while null
     * or 0 gives true.
     */
    override fun invoke(current: SimplePositionDetailsComponent.State): SimplePositionDetailsComponent.State =
        current.copy(
            details = details,
            isSaveEnabled = !(data.isInDoc && (details.countedQuantity ?: 0f) != 0f),
            isLoading = false,
        )
}
