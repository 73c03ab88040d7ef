/*
 * The load status of the incomings list: Init before any result, Error after a failed load, or
 * Success with the items, which default to an empty list.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

sealed class IncomingSelectorListData {

    data object Init : IncomingSelectorListData()

    data object Error : IncomingSelectorListData()

    class Success(
        val incomings: SnapshotStateList<UiIncomingListItem> = mutableStateListOf(),
    ) : IncomingSelectorListData()
}
