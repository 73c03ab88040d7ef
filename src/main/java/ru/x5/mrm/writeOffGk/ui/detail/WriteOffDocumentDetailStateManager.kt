/*
 * Holds the detail screen's UI state together with a set of lazily resolved strings. Each update
 * method copies the current state with new fields, stores the copy and returns it, so the caller
 * gets exactly the state it just set. Domain documents and positions are mapped to UI models on
 * the way in. Each string resolves through the resource delegate only when it is first read.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIState
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentMapper
import ru.x5.mrm.writeOffGk.ui.model.mapper.UiWriteOffDocumentTypedPositionMapper
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentPositionsSorting

class WriteOffDocumentDetailStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<WriteOffDocumentDetailUIState>() {

    /**
     * Starts from DEFAULT_STATE; each method below replaces it with a copy.
     */
    override var state: WriteOffDocumentDetailUIState = WriteOffDocumentDetailUIState.DEFAULT_STATE

    val areYouSure by resourceDelegate.lazyString(R.string.are_you_sure)
    val ifLeaveEmptyDocumentItWillBeDeleted by resourceDelegate.lazyString(R.string.if_leave_empty_document_it_will_be_deleted)
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val areYouSureWantToDeleteDocument by resourceDelegate.lazyString(R.string.are_you_sure_want_to_delete_document)
    val delete by resourceDelegate.lazyString(R.string.delete)
    val notFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val doYouWantReleaseThisDocument by resourceDelegate.lazyString(R.string.do_you_want_release_this_document)
    val releaseSign by resourceDelegate.lazyString(R.string.release_with_sign_message)
    val releaseDisposeProducts by resourceDelegate.lazyString(R.string.release_with_dispose_products_message)
    val release by resourceDelegate.lazyString(R.string.release)
    val positionRemoved by resourceDelegate.lazyString(R.string.position_removed)
    val toScanDataMatrix by resourceDelegate.lazyString(R.string.to_scan_datamatrix)
    val toCountOrAddItemYouMustScanDM by resourceDelegate.lazyString(R.string.to_count_or_add_item_you_must_scan_dm)
    val addWithoutDM by resourceDelegate.lazyString(R.string.add_without_dm)
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val pluInLocalInventory by resourceDelegate.lazyString(R.string.plu_in_LI)
    val error by resourceDelegate.lazyString(R.string.error)
    val wrongMarkScanned by resourceDelegate.lazyString(R.string.wrong_mark_scanned)


    /**
     * A null document clears the UI document. loadingDocumentError defaults to false, so a plain
     * successful update also clears an earlier error.
     */
    fun updateDocument(
        document: WriteOffDocument?,
        loadingDocumentError: Boolean = false
    ): WriteOffDocumentDetailUIState {
        state = state.copy(
            document = document?.let { UiWriteOffDocumentMapper(it) },
            loadingDocumentError = loadingDocumentError
        )
        return state
    }

    /**
     * Null positions stay null rather than becoming empty, which keeps the screen's empty state
     * hidden while nothing is loaded. highlightPositionId defaults to null, so any call without it
     * drops a pending highlight; sorting is stored even when positions are null.
     */
    fun updatePositions(
        positions: List<WriteOffDocumentTypedPosition>?,
        sorting: UiDocumentPositionsSorting,
        loadingPositionsError: Boolean = false,
        highlightPositionId: Long? = null
    ): WriteOffDocumentDetailUIState {
        state = state.copy(
            positions = positions
                ?.map { UiWriteOffDocumentTypedPositionMapper(it) }
                ?.toMutableStateList(),
            loadingPositionsError = loadingPositionsError,
            sorting = sorting,
            highlightPositionId = highlightPositionId
        )
        return state
    }

    /**
     * Sets revealed on the matching items in place, then copies the list into a new state list so
     * the state itself changes. An unknown id leaves every item as it was.
     */
    fun revealedPositionCard(
        positionId: Long,
        revealed: Boolean
    ): WriteOffDocumentDetailUIState {
        state = state.copy(
            positions = state.positions
                ?.onEach { if (it.positionId == positionId) it.revealed = revealed }
                ?.toMutableStateList()
        )
        return state
    }

    /**
     * While a message is shown, the screen enables the hardware scanner only if this flag is true.
     */
    fun updateScanAvailabilityOnDialog(isScanAvailableOnDialog: Boolean): WriteOffDocumentDetailUIState {
        state = state.copy(isScanAvailableOnDialog = isScanAvailableOnDialog)
        return state
    }

    /**
     * The screen calls this once it has scrolled to and shown the highlighted row; clearing the id
     * removes that row's highlight.
     */
    fun highlighted(): WriteOffDocumentDetailUIState {
        state = state.copy(highlightPositionId = null)
        return state
    }
}
