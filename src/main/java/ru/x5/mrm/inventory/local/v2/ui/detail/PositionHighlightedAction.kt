/*
 * Posts the argument-free PositionHighlighted event to the screen. The event carries no plu, so it
 * does not identify which position was highlighted.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent

/**
 * Событие при подсветке позиции
 */
private class PositionHighlightedAction(
    private val screen: LocalInventoryDocumentDetailScreen
) : () -> Unit {

    override fun invoke() {
        screen.postEvent(LocalInventoryDocumentDetailUIEvent.PositionHighlighted)
    }
}
