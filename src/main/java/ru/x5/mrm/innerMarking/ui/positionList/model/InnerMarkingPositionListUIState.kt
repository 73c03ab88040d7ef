/*
 * Screen state for the position list: what the list shows and which PLU to highlight.
 */
package ru.x5.mrm.innerMarking.ui.positionList.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceiptPosition

/**
 * A null PLU means no position is highlighted.
 */
data class InnerMarkingPositionListUIState(
    val positionListData: UiPositionListData = UiPositionListData.Init,
    val highlightPositionPlu: String? = null
) {

    sealed class UiPositionListData {
        data object Init : UiPositionListData()
        data object Error : UiPositionListData()
        data object Empty : UiPositionListData()
        /**
         * SnapshotStateList lets Compose redraw when items change in place; as a plain class,
         * equality is by identity.
         */
        class Success(
            val list: SnapshotStateList<UiInnerMarkingReceiptPosition> = mutableStateListOf(),
            val filters: SnapshotStateList<UiPositionFilter> = mutableStateListOf()
        ) : UiPositionListData()
    }
}
