/*
 * Lists the user actions the equipment detail screen reports: loading by equipment id, tapping a
 * photo, confirming or creating a check task, opening the menu and printing.
 */
package ru.x5.mrm.shopEquipment.detail.model

sealed class EquipmentDetailUIEvent {
    class Load(val equipmentId: String) : EquipmentDetailUIEvent()
    class PhotoClick(val photoUrls: List<String>, val currentPhotoPosition: Int) : EquipmentDetailUIEvent()
    object ConfirmNewCheckDtoTask : EquipmentDetailUIEvent()
    object CreateNewCheckDtoTask : EquipmentDetailUIEvent()
    object OpenMenu : EquipmentDetailUIEvent()
    object PrintPassport : EquipmentDetailUIEvent()
}
