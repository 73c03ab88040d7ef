/*
 * Drives the equipment filter screen: each UI event either asks the state manager for a new state
 * and posts it, or posts a route event that opens a picker or finishes with the built filter. Init
 * loads categories first and only then restores a filter from the launch bundle, so the state
 * manager already holds the categories when init(filter) runs. The private filter field keeps that
 * restored filter. Picker route events fall back to it when the state has no choice yet, and
 * ResetFilter clears it together with the state.
 */
package ru.x5.mrm.shopEquipment.filter.ui.model

import java.util.Date
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.categoryChooser.domain.CategoryListInteractor
import ru.x5.mrm.core.data.Filter
import ru.x5.mrm.shopEquipment.filter.ui.EquipmentFilterStateManager

class EquipmentFilterViewModel(
    stateManager: EquipmentFilterStateManager,
    private val interactor: CategoryListInteractor,
) :
    BaseViewModel<EquipmentFilterUIEvent, EquipmentFilterUIState, EquipmentFilterRouteEvent,
            EquipmentFilterStateManager>(stateManager) {

    /**
     * Filter restored from the Init bundle. It stays null until Init finishes loading and is set
     * back to null by ResetFilter.
     */
    private var filter: Filter? = null

    override fun handleUIEvent(event: EquipmentFilterUIEvent) {
        when (event) {
            is EquipmentFilterUIEvent.Init -> {
                handleInitAndLoadCategoriesEvent(event)
            }
            is EquipmentFilterUIEvent.ApplyCategoryFilter -> {
                postUIState(
                    stateManager.updateCategoryFilter(
                        event.chosenCategories,
                        event.categoryFilterTitle
                    )
                )
            }
            is EquipmentFilterUIEvent.ApplyStatusFilter -> {
                postUIState(
                    stateManager.updateStatusFilter(
                        event.chosenStatuses,
                        event.statusFilterTitle
                    )
                )
            }
            is EquipmentFilterUIEvent.ApplyFilter -> {
                // Finish carries whatever getFilter builds from the current state, so unapplied
                // picker choices are included.
                postRouteEvent(EquipmentFilterRouteEvent.Finish(stateManager.getFilter()))
            }
            is EquipmentFilterUIEvent.ResetFilter -> {
                filter = null
                postUIState(stateManager.init())
            }
            is EquipmentFilterUIEvent.CategoryFilterClick -> {
                // Preselection comes from the current state choice, then the restored filter, then
                // an empty list. For example, with no choice in the state and no restored filter,
                // the sheet opens with nothing selected.
                postRouteEvent(
                    EquipmentFilterRouteEvent.OpenCategoriesBottomSheet(
                        stateManager.state.chosenCategories ?: filter?.chosenCategoriesIds ?: emptyList()
                    )
                )
            }
            is EquipmentFilterUIEvent.StatusFilterClick -> {
                postRouteEvent(
                    EquipmentFilterRouteEvent.OpenStatusesBottomSheet(
                        stateManager.state.chosenStatuses ?: filter?.chosenStatuses ?: emptyList()
                    )
                )
            }
            is EquipmentFilterUIEvent.StartDateFilterClick -> {
                // The start picker opens on the current moment when no start date is chosen. The
                // end date is passed as it is, possibly null, as the other bound.
                postRouteEvent(
                    EquipmentFilterRouteEvent.OpenStartDate(
                        stateManager.state.startDate ?: Date(),
                        stateManager.state.endDate
                    )
                )
            }
            is EquipmentFilterUIEvent.EndDateFilterClick -> {
                postRouteEvent(
                    EquipmentFilterRouteEvent.OpenEndDate(
                        stateManager.state.startDate,
                        stateManager.state.endDate ?: Date(),
                    )
                )
            }
            is EquipmentFilterUIEvent.StartDateSelected -> {
                postUIState(stateManager.updateStartDateFilter(event.startDate))
            }
            is EquipmentFilterUIEvent.EndDateSelected -> {
                postUIState(stateManager.updateEndDateFilter(event.endDate))
            }
            is EquipmentFilterUIEvent.StartDateCancel -> {
                // Cancelling a picker clears that date instead of keeping the earlier one.
                postUIState(stateManager.updateStartDateFilter(null))
            }
            is EquipmentFilterUIEvent.EndDateCancel -> {
                postUIState(stateManager.updateEndDateFilter(null))
            }
        }
    }

    private fun handleInitAndLoadCategoriesEvent(event: EquipmentFilterUIEvent.Init) {
        // On failure the error is rethrown with an attached action that re-runs this handler with
        // the same event, so a retry repeats the whole load.
        launchWithError(onError = { throw it.addAction { handleInitAndLoadCategoriesEvent(event) } }) {
            // Loading indicator is turned off once, whether loading succeeds or fails
            val categories = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getCategories()
            } catch (e: Throwable) {
                postUIState(stateManager.createLoadingState(false))
                // Rethrown after the indicator is hidden, so the onError handler still receives
                // the failure.
                throw e
            }
            postUIState(stateManager.createLoadingState(false))
            // Categories are posted before init(filter) so the restored filter is applied to a
            // state that already has them.
            postUIState(stateManager.updateCategories(categories))

            // A null bundle or a missing "filter_key" entry gives null, and init then starts from
            // an empty filter.
            filter = event.bundle?.getParcelable<Filter>("filter_key")
            postUIState(stateManager.init(filter))
        }
    }
}
