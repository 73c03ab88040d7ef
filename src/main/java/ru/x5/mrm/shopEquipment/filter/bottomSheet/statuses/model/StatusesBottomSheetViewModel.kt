/*
 * Keeps a working list of chosen status ids, passes it to the state manager on each event and
 * posts the state the manager returns. Load replaces the list, and without it clicks start from an
 * empty list. Save posts the manager's saved state, then finishes with values read back from that
 * manager.
 */
package ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.model

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetailStateType
import ru.x5.mrm.shopEquipment.filter.bottomSheet.statuses.StatusesBottomSheetStateManager

class StatusesBottomSheetViewModel(
    stateManager: StatusesBottomSheetStateManager
) : BaseViewModel<StatusesBottomSheetUIEvent, StatusesBottomSheetUIState, StatusesBottomSheetRouteEvent, StatusesBottomSheetStateManager>(
    stateManager
) {

    private var chosenStatusesIds: MutableList<Int> = mutableListOf()

    override fun handleUIEvent(event: StatusesBottomSheetUIEvent) =
        when (event) {
            is StatusesBottomSheetUIEvent.StatusClick -> handleCategoryClick(event)
            is StatusesBottomSheetUIEvent.SaveStatus -> handleSaveEvent()
            is StatusesBottomSheetUIEvent.Load -> handleLoadEvent(event)
        }

    private fun handleCategoryClick(event: StatusesBottomSheetUIEvent.StatusClick) {
        if (event.isChecked) {
            // Only ids of known equipment states are added
            EquipmentDetailStateType.entries.find { it.id == event.statusId }?.let {
                chosenStatusesIds.add(it.id)
            }
        } else {
            // Removal has no validity check, and an id that is not in the list leaves it
            // unchanged.
            chosenStatusesIds.remove(event.statusId)
        }

        postUIState(stateManager.updateStatusesFilter(chosenStatusesIds))
    }

    private fun handleLoadEvent(event: StatusesBottomSheetUIEvent.Load) {
        // Copies the incoming list so later clicks don't change the caller's list.
        chosenStatusesIds = event.chosenStatuses.toMutableList()
        postUIState(stateManager.updateStatusesFilter(event.chosenStatuses))
    }

    private fun handleSaveEvent() {
        postUIState(stateManager.saveChosenStatuses(chosenStatusesIds))
        // Built from stateManager.state, which is read after the save call, and null chosen ids
        // become an empty list.
        postRouteEvent(
            StatusesBottomSheetRouteEvent.Finish(
                stateManager.state.chosenStatuses.orEmpty(),
                stateManager.state.statusFilterTitle
            )
        )
    }
}
