/*
 * Photo click handler for a position card: it clears focus, then posts a PositionPhotoClick event
 * carrying the card's plu to the screen.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import androidx.compose.ui.focus.FocusManager
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent

/**
 * Действие по нажатию на фото позиции
 */
private class PositionPhotoClickAction(
    private val focusManager: FocusManager,
    private val screen: LocalInventoryDocumentDetailScreen,
    private val position: UiLocalInventoryPositionCardData,
) : () -> Unit {

    override fun invoke() {
        // Focus is dropped before the event is posted, so any focused input is released first.
        focusManager.clearFocus()
        screen.postEvent(
            LocalInventoryDocumentDetailUIEvent.PositionPhotoClick(position.plu)
        )
    }
}
