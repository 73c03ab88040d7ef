/*
 * Callback that takes the revealed flag and forwards it, together with the card's plu, to the
 * screen as a PositionCardRevealed event. Unlike the click actions, it leaves focus untouched.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent

/**
 * Событие при открытии позиции
 */
private class PositionCardRevealedAction(
    private val screen: LocalInventoryDocumentDetailScreen,
    private val position: UiLocalInventoryPositionCardData,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        screen.postEvent(
            LocalInventoryDocumentDetailUIEvent.PositionCardRevealed(
                plu = position.plu,
                revealed = it
            )
        )
    }
}
