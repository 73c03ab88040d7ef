/*
 * Holds the defect list's load state: not loaded yet, failed, or loaded with items.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

sealed class ShipmentDefectListData{
    data object Init : ShipmentDefectListData()
    data object Error : ShipmentDefectListData()
    /**
     * Defaults to an empty observable list, so Compose readers recompose when items are changed in
     * place.
     */
    class Success(val defects: SnapshotStateList<UiDefectListItem> = mutableStateListOf()) : ShipmentDefectListData()
}
