/*
 * Final step for a changed position: it posts the sorted and filtered inventory as the new UI
 * state, then may post a second state that highlights the changed PLU.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent

class PositionChangedRefresh(
    private val model: LocalInventoryDocumentDetailViewModel,
    private val event: LocalInventoryDocumentDetailUIEvent.PositionChanged,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val source = model.inventory!!
        model.postUiState(
            model.stateManager.update(
                model.filtering(model.sorting(source)),
                model.sorting,
                model.isFinishCalculationEnabled()
            )
        )
        // NOT_COUNTED sorting gets no highlight; every other sorting gets the highlight state
        // posted after the refreshed list.
        if (model.sorting != UiLocalInventoryPositionsSorting.NOT_COUNTED) {
            model.postUiState(model.stateManager.highlightPosition(event.plu))
        }
    }
}
