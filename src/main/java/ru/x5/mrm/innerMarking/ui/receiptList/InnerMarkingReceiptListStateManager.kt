/*
 * Holds the receipt list screen's UI state and rebuilds its list part from domain receipts. It
 * turns each receipt into a UI model, or switches to an error marker, and returns the new state
 * for the view model to post.
 */
package ru.x5.mrm.innerMarking.ui.receiptList

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceipt
import ru.x5.mrm.innerMarking.ui.model.mapper.UiInnerMarkingReceiptMapper
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListUIState
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListUIState.UiReceiptListData

internal class InnerMarkingReceiptListStateManager :
    BaseStateManager<InnerMarkingReceiptListUIState>() {

    /**
     * Starts from the default UI state until the first `update` call.
     */
    override var state: InnerMarkingReceiptListUIState = InnerMarkingReceiptListUIState()

    /**
     * Replaces only receiptListData and keeps all other fields of the current state. Returns the new
     * state so the caller can post it.
     */
    fun update(
        receipts: List<InnerMarkingReceipt>,
        isLoadingError: Boolean = false
    ): InnerMarkingReceiptListUIState {
        // On error the receipts argument is ignored, because `Error` carries no list. On success
        // each receipt is mapped in order into a snapshot state list.
        val data = when {
            isLoadingError -> UiReceiptListData.Error
            else -> UiReceiptListData.Success(receipts.map(UiInnerMarkingReceiptMapper::invoke).toMutableStateList())
        }

        state = state.copy(
            receiptListData = data,
        )

        return state
    }
}
