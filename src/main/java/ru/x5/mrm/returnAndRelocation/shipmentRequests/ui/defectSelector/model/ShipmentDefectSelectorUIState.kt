/*
 * Screen state for the defect selector, which only wraps the list's load state.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model

data class ShipmentDefectSelectorUIState(
    val shipmentDefectListData: ShipmentDefectListData = ShipmentDefectListData.Init
){
    companion object{
        /**
         * Starting state, with the list in Init.
         */
        internal val DEFAULT_STATE = ShipmentDefectSelectorUIState()
    }
}
