/*
 * UI actions the defect list screen sends: load for a product, act and pallet, open or delete a
 * defect by id, confirm a deletion, or add a defect.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.ui.model

sealed class DefectListUIEvent {

    class Load(
        val productId: Long,
        val actId: Long,
        val palletNumber: String
    ) : DefectListUIEvent()

    class OpenDefect(val defectId: Long) : DefectListUIEvent()

    class DeleteDefect(val defectId: Long) : DefectListUIEvent()

    object ConfirmDeleteDefect : DefectListUIEvent()

    object AddDefect : DefectListUIEvent()
}
