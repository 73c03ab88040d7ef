/*
 * Second step for a changed position: it asks the model to add or update the participant if needed
 * and reload participants, then continue with PositionChangedRefresh.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent

class PositionChangedLoad(
    private val model: LocalInventoryDocumentDetailViewModel,
    private val event: LocalInventoryDocumentDetailUIEvent.PositionChanged,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.addOrUpdateParticipantIfNeedAndReloadParticipants(PositionChangedRefresh(model, event))
    }
}
