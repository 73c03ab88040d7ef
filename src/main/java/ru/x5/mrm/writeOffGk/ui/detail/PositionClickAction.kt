/*
 * When invoked, posts PositionClick with this item's position id to the screen; positionId must be
 * non-null or the !! throws.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

private class PositionClickAction(
    private val screen: DocumentDetailScreen,
    private val item: UiWriteOffDocumentTypedPosition,
) : () -> Unit {
    override fun invoke() {
        screen.postEvent(WriteOffDocumentDetailUIEvent.PositionClick(item.positionId!!))
    }
}
