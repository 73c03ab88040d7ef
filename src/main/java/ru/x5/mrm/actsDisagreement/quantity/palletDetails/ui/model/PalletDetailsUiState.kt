/*
 * Holds the pallet details screen state: the search outcome, the sort order, the pallet and ttn
 * numbers with their entrusted flags, the supplier name and the positions.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UiPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

/**
 * Positions is a Compose snapshot list that can change in place despite being a val, and copy()
 * passes the same list instance on to the new state.
 */
data class PalletDetailsUiState(
    val searchResultType : SearchResultType = SearchResultType.NO_SEARCH,
    val sortType : SortType = SortType.DISCREPANCY,
    val palletNumber : String? = null,
    val isPalletEntrusted : Boolean = false,
    val ttnNumber : String? = null,
    val isTtnEntrusted : Boolean = false,
    val supplierName : String? = null,
    val positions : SnapshotStateList<UiPosition> = mutableStateListOf()
)
