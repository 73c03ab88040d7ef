/*
 * Models the write-off detail screen as a sealed state: stateless Error and Loading objects, or
 * Success with the document, positions and display flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model

import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument

sealed class WriteOffDetailData {
    object Error : WriteOffDetailData()
    object Loading : WriteOffDetailData()
    /**
     * Every field has a default, so Success() needs no arguments; document and positions errors
     * are flagged separately, so either can fail alone.
     */
    data class Success(
        val document: UiWriteOffDocument? = null,
        val loadingDocumentError: Boolean = false,
        val positions: SnapshotStateList<UiWriteOffDocumentTypedPosition>? = null,
        val loadingPositionsError: Boolean = false,
        val sorting: UiDocumentPositionsSorting? = null,
        val highlightPositionId: Long? = null,
        val isScanAvailableOnDialog: Boolean = false,
        val isVisibleTotalSum: Boolean = false,
    ) : WriteOffDetailData()
}
