/*
 * Models the recipient list as not yet loaded, failed to load, or loaded with items.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

sealed class ShipmentRecipientListData {
    /**
     * A Compose snapshot list, so in-place edits to the items trigger recomposition without
     * replacing this Success.
     */
    class Success(val recipients: SnapshotStateList<UiRecipientListItem> = mutableStateListOf()) :
        ShipmentRecipientListData()
    data object Error : ShipmentRecipientListData()
    data object Init : ShipmentRecipientListData()
}
