/*
 * Starts handling a changed position: it makes PositionChangedLoad, carrying the same event, the
 * model's current action and runs it right away.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent

class PositionChangedAction(
    private val model: LocalInventoryDocumentDetailViewModel,
    private val event: LocalInventoryDocumentDetailUIEvent.PositionChanged
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.executeAction = PositionChangedLoad(model, event)
        model.executeAction?.invoke()
    }
}
