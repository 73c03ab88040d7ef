/*
 * Holds everything the write-off document detail screen shows: the document, its positions,
 * separate load-error flags for each, the sort order, a highlighted position id and whether
 * scanning is offered in a dialog.
 */
package ru.x5.mrm.writeOffGk.ui.detail.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentPositionsSorting

/**
 * Every field has a default, so a null document or positions list means the data is not loaded
 * yet. Positions is a SnapshotStateList, so Compose observes changes to its elements.
 */
data class WriteOffDocumentDetailUIState(
    val document: UiWriteOffDocument? = null,
    val loadingDocumentError: Boolean = false,
    val positions: SnapshotStateList<UiWriteOffDocumentTypedPosition>? = null,
    val loadingPositionsError: Boolean = false,
    val sorting: UiDocumentPositionsSorting? = null,
    val highlightPositionId: Long? = null,
    val isScanAvailableOnDialog: Boolean = false,
) {

    companion object {
        /**
         * A single shared instance with all defaults, used as the empty starting state.
         */
        internal val DEFAULT_STATE = WriteOffDocumentDetailUIState()
    }

}
