/*
 * Keeps the defect selector's UI state and rebuilds it from loaded domain defects or a load
 * failure. Each update replaces the stored state with a copy and returns it.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.Defect
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.UiDefectListItem
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiDefectMapper

class ShipmentDefectSelectorStateManager: BaseStateManager<ShipmentDefectSelectorUIState>() {
    override var state: ShipmentDefectSelectorUIState = ShipmentDefectSelectorUIState.DEFAULT_STATE

    /**
     * With isLoadingError true, defects and selectedDefectCode are ignored and the list becomes
     * Error. Otherwise every defect is mapped to a row, and selected is true where its code equals
     * selectedDefectCode. For example, codes A and B with selection "B" give rows A unselected and
     * B selected, while an empty input gives an empty Success.
     */
    fun update(defects: List<Defect>, selectedDefectCode: String?, isLoadingError: Boolean = false): ShipmentDefectSelectorUIState {
        state = state.copy(
            shipmentDefectListData = if (isLoadingError) {
                ShipmentDefectListData.Error
            } else {
                ShipmentDefectListData.Success(
                    defects = defects.map { defect ->
                        UiDefectListItem(
                            defect = UiDefectMapper(defect),
                            selected = defect.code == selectedDefectCode
                        )
                    }.toMutableStateList()
                )
            }
        )

        // The returned value is the same object now held in state.
        return state
    }
}
