/*
 * Converts a card reveal toggle for one position into a CardRevealed event on the screen, carrying
 * the position id and the new flag.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

private class CardRevealedAction(
    private val screen: DocumentDetailScreen,
    private val item: UiWriteOffDocumentTypedPosition,
) : (Boolean) -> Unit {
    /**
     * The item's positionId must be non-null, or the !! throws NullPointerException.
     */
    override fun invoke(revealed: Boolean) {
        if (revealed) {
            screen.postEvent(
                WriteOffDocumentDetailUIEvent.CardRevealed(item.positionId!!, true)
            )
        } else {
            screen.postEvent(
                WriteOffDocumentDetailUIEvent.CardRevealed(item.positionId!!, false)
            )
        }
    }
}
