/*
 * Defines a sealed set of UI events for the document detail screen. Events without data are
 * singletons and can be matched with `is` or by equality. The others carry what they need, such as
 * an inventory id, a barcode, a search query, a PLU, a sorting choice or a name. A `when` over
 * this class can be exhaustive, so any added subtype must be handled wherever it is matched.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail.model

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenResult
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class LocalInventoryDocumentDetailUIEvent {

    /**
     * The inventory id is a Long and is not checked here for zero or negative values.
     */
    class Init(val inventoryId: Long) : LocalInventoryDocumentDetailUIEvent()

    data object BackClick : LocalInventoryDocumentDetailUIEvent()

    data object Retry : LocalInventoryDocumentDetailUIEvent()

    data object FinishCalculationClick : LocalInventoryDocumentDetailUIEvent()

    data object Scan : LocalInventoryDocumentDetailUIEvent()

    class ScanResult(val scannedBarcode: UiBarcode) : LocalInventoryDocumentDetailUIEvent()

    data object GkAuthSuccess : LocalInventoryDocumentDetailUIEvent()

    /**
     * The query is non-null, but it may be empty, and trimming is left to whoever handles it.
     */
    class Search(val searchQuery: String) : LocalInventoryDocumentDetailUIEvent()

    data object ParticipantsClick : LocalInventoryDocumentDetailUIEvent()

    data object ParticipantsUpdated : LocalInventoryDocumentDetailUIEvent()

    /**
     * Several position events identify their row only by a PLU string, so they assume PLUs are
     * unique within a document.
     */
    class PositionDeleteClick(val plu: String) : LocalInventoryDocumentDetailUIEvent()

    /**
     * This event pairs the PLU with the position screen's changed action so the handler knows
     * which row changed and how.
     */
    class PositionChanged(
        val plu: String,
        val changedAction: LocalInventoryDocumentPositionScreenResult.ChangedAction
    ) : LocalInventoryDocumentDetailUIEvent()

    class PositionCardClick(val plu: String) : LocalInventoryDocumentDetailUIEvent()

    /**
     * The revealed flag carries the new state of the card, not a toggle request.
     */
    class PositionCardRevealed(val plu: String, val revealed: Boolean) : LocalInventoryDocumentDetailUIEvent()

    data object PositionHighlighted : LocalInventoryDocumentDetailUIEvent()

    class PositionPhotoClick(val plu: String) : LocalInventoryDocumentDetailUIEvent()

    data object SortingClick : LocalInventoryDocumentDetailUIEvent()

    class SortingResult(val sorting: UiLocalInventoryPositionsSorting) : LocalInventoryDocumentDetailUIEvent()

    data object ChangeName : LocalInventoryDocumentDetailUIEvent()

    /**
     * As with the route's name event, a null name is allowed and passes through unchanged.
     */
    class NameChanged(val name: String?) : LocalInventoryDocumentDetailUIEvent()

}
