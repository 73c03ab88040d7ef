/*
 * Events the defect selector reacts to: a back press, picking a defect by code, the initial load,
 * a retry, and a successful GkAuth return.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model

sealed class ShipmentDefectSelectorUIEvent{
    data object BackClick : ShipmentDefectSelectorUIEvent()
    class DefectSelected(val code: String): ShipmentDefectSelectorUIEvent()
    /**
     * selectedDefectCode is nullable, so a load can start with no defect marked.
     */
    class Init(val shipmentRequestId: Long, val plu: String, val selectedDefectCode: String?): ShipmentDefectSelectorUIEvent()
    data object Retry : ShipmentDefectSelectorUIEvent()

    data object GkAuthSuccess : ShipmentDefectSelectorUIEvent()
}
