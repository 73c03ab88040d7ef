/*
 * Inputs the view model handles: seeding the chosen ids, toggling one status, and saving the
 * selection.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model

sealed class StatusesBottomSheetUIEvent {

    class Load(
        val chosenStatuses: List<Int>
    ): StatusesBottomSheetUIEvent()

    class StatusClick(
        val statusId: Int,
        val isChecked: Boolean
    ) : StatusesBottomSheetUIEvent()

    object SaveStatus : StatusesBottomSheetUIEvent()
}
