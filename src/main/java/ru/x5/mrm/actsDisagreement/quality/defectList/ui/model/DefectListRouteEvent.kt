/*
 * Navigation requests the defect list can emit: open the defect editor for an act, product and
 * pallet, or confirm a deletion.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.ui.model

sealed class DefectListRouteEvent {

    class OpenCreateDefect(
        val actId: Long,
        val defectId: Long?,
        val productId: Long,
        val palletNumber: String,
    ) : DefectListRouteEvent()

    object ConfirmDeleteDefect : DefectListRouteEvent()
}
