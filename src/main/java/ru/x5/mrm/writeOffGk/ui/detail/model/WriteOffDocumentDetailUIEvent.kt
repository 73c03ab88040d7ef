/*
 * Defines the closed set of events a document detail screen can send, so a handler can match them
 * exhaustively with a when expression. Signals with no payload are singleton data objects; events
 * that must name a document, position, barcode, sorting or name are data classes with value
 * equality.
 */
package ru.x5.mrm.writeOffGk.ui.detail.model

import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentPositionsSorting
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class WriteOffDocumentDetailUIEvent {

    /**
     * typeCode is nullable, so consumers must handle its absence.
     */
    data class Init(
        val documentId: Long,
        val typeCode: String?
    ) : WriteOffDocumentDetailUIEvent()

    data object Ready: WriteOffDocumentDetailUIEvent()

    /**
     * A null highlightPositionId means an update with nothing to highlight.
     */
    data class Update(
        val highlightPositionId: Long?,
        val positionHasBeenRemoved: Boolean
    ) : WriteOffDocumentDetailUIEvent()

    data object ScanClick: WriteOffDocumentDetailUIEvent()

    data class ScanResult(val barcode: UiBarcode) : WriteOffDocumentDetailUIEvent()

    data object BackClick: WriteOffDocumentDetailUIEvent()

    data class PositionClick(val positionId: Long) : WriteOffDocumentDetailUIEvent()

    data class PositionPhotoClick(val positionId: Long) : WriteOffDocumentDetailUIEvent()

    data class PositionDeleteClick(val positionId: Long) : WriteOffDocumentDetailUIEvent()

    data object DeleteDocumentClick: WriteOffDocumentDetailUIEvent()

    /**
     * The Boolean lets one event type cover both revealing and hiding a card.
     */
    data class CardRevealed(val positionId: Long, val revealed: Boolean) : WriteOffDocumentDetailUIEvent()

    data class SortingSelected(val sorting: UiDocumentPositionsSorting) : WriteOffDocumentDetailUIEvent()

    data object SortingClick : WriteOffDocumentDetailUIEvent()

    data object Highlighted: WriteOffDocumentDetailUIEvent()

    data object NameEditClick: WriteOffDocumentDetailUIEvent()

    /**
     * The name is held as given, with no blank or length check here.
     */
    data class NameEdited(val name: String) : WriteOffDocumentDetailUIEvent()

    data object GkAuthSuccess: WriteOffDocumentDetailUIEvent()

    data object Release: WriteOffDocumentDetailUIEvent()

    data object DocumentLoadRetry: WriteOffDocumentDetailUIEvent()

    data object PositionsLoadRetry: WriteOffDocumentDetailUIEvent()
}
