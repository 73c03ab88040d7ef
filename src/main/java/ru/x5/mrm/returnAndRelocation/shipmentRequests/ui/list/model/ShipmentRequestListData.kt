/*
 * Represents the list's load outcome: not loaded, failed, or loaded with requests.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequest

sealed class ShipmentRequestListData {

    data object Init : ShipmentRequestListData()

    data object Error : ShipmentRequestListData()

    class Success(
        val shipmentRequests: SnapshotStateList<UiShipmentRequest> = mutableStateListOf()
    ) : ShipmentRequestListData()
}
