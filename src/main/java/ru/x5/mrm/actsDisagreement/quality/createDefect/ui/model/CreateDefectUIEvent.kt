/*
 * Actions the defect screen sends in: load by act, defect, product and pallet, photo add, delete
 * and click, back, capture, authentication success and save. ChangeText carries an input's id,
 * which is a CreateDefectInputType name; OpenExtraData carries a drop-down id such as TYPE.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

sealed class CreateDefectUIEvent {
    class Load(
        val actId: Long,
        val defectId: Long,
        val productId: Long,
        val palletNumber: String
    ) : CreateDefectUIEvent()

    class AddPhotoListItem(val photoPaths: List<String>) : CreateDefectUIEvent()
    class ChangeText(val inputTextId: String, val value: String?) : CreateDefectUIEvent()
    class OpenExtraData(val id: String) : CreateDefectUIEvent()
    class DeletePhoto(val photoPath: String) : CreateDefectUIEvent()
    class ClickPhoto(val photoPath: String) : CreateDefectUIEvent()
    object OnBackPressed : CreateDefectUIEvent()
    object OpenMultiTakePhoto : CreateDefectUIEvent()
    object GkAuthSuccess : CreateDefectUIEvent()
    object SaveOrUpdateDefect : CreateDefectUIEvent()
}
