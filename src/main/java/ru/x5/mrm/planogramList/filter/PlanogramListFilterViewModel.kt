/*
 * Keeps an editable draft of the planogram list filter, compares it with the filter the screen was
 * opened with, and posts UI state after every change. UI events are dispatched in handleUIEvent,
 * and each edit goes through updateFilterState, which replaces the draft and posts two states
 * built by the state manager. Init is expected first: it sets the baseline filter and starts
 * collecting categories, narrowed to the ids passed in the screen data. Confirm and category
 * clicks hand the current draft to navigation as route events.
 */
package ru.x5.mrm.planogramList.filter

import java.time.LocalDate

import kotlinx.coroutines.launch

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.planogramList.filter.domain.PlanogramListFilterInteractor
import ru.x5.mrm.planogramList.filter.model.DateChip
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterRouteEvent
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterStateManager
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterUIEvent
import ru.x5.mrm.planogramList.filter.model.PlanogramListFilterUIState
import ru.x5.mrm.planogramList.filter.model.PlanogramStatus

// Id of the pseudo-category that stands for "all categories"
private const val ALL_CATEGORIES_ID = -1

class PlanogramListFilterViewModel :
    BaseScreenViewModel<
            PlanogramListFilterUIEvent,
            PlanogramListFilterUIState,
            PlanogramListFilterRouteEvent,
            PlanogramListFilterStateManager
            >("FILTER") {

    companion object {
        private const val FILTER_DATE_OFFSET_YESTERDAY = 1L
    }

    // Resolved from scope on first use, which happens in Init.
    private val interactor by lazy { scope.get<PlanogramListFilterInteractor>() }

    // Baseline set on Init; any draft that differs from it is reported as changed.
    private var appliedFilter: Filter = Filter()

    // Draft edited by every event and sent out on confirm.
    private var filter: Filter = Filter()

    // Only categories whose ids appear in the screen data's planogram category ids; empty until
    // the flow emits.
    private var categories: List<Category> = listOf()

    override fun initStateManager(): PlanogramListFilterStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: PlanogramListFilterUIEvent) {
        when (event) {
            is PlanogramListFilterUIEvent.Init -> handleInitEvent(event.screenData)
            is PlanogramListFilterUIEvent.UpdateDateChipClick -> handleDateChipCheckedEvent(event.chipId)
            is PlanogramListFilterUIEvent.ResetAll -> handleResetAllEvent()
            is PlanogramListFilterUIEvent.StatusChipClick -> handleStatusChipClickEvent(event.chipId)
            is PlanogramListFilterUIEvent.CategoriesSelectorResult -> handleCategoryCheckChange(event.categoryIds)
            is PlanogramListFilterUIEvent.ResetCategories -> handleResetCategoriesEvent()
            is PlanogramListFilterUIEvent.ConfirmClick -> postRouteEvent(PlanogramListFilterRouteEvent.ApplyFilter(filter))
            is PlanogramListFilterUIEvent.CategoriesClick -> {
                // Sends every available category id together with the ids currently selected in
                // the draft.
                postRouteEvent(PlanogramListFilterRouteEvent.Categories(categories.map { it.id }, filter.categoryIds))
            }
            is PlanogramListFilterUIEvent.BackClick -> postRouteEvent(PlanogramListFilterRouteEvent.Back)
            is PlanogramListFilterUIEvent.UpdateDateSelect ->
                handleUpdateDateSelectEvent(event.date)
            is PlanogramListFilterUIEvent.CompletionDateSelect ->
                handleCompletionDateSelectEvent(event.date)
        }
    }

    private fun handleUpdateDateSelectEvent(date: LocalDate?) {
        // The chip is derived from the date, so picking today in the date picker also checks the
        // TODAY chip, while any other date leaves no chip checked.
        updateFilterState { copy(updateDate = date, updateDateChipId = getChipIdByDate(date)) }
    }

    private fun handleCompletionDateSelectEvent(date: LocalDate?) {
        updateFilterState { copy(completionDate = date) }
    }

    private fun handleInitEvent(screenData: PlanogramListFilterScreenData) {
        appliedFilter = screenData.filter

        // The draft is replaced outright by the baseline, so the first posted state reports no
        // change.
        updateFilterState { appliedFilter }

        launch {
            interactor.subscribeOnCategories().collect { list ->
                categories = list
                    .filter { screenData.planogramCategoryIds.contains(it.id) }
                // Reposts with the draft unchanged so each emission refreshes the category list.
                updateFilterState()
            }
        }
    }

    private fun handleResetCategoriesEvent() {
        updateFilterState { copy(categoryIds = listOf()) }

    }

    private fun handleCategoryCheckChange(categoryIds: List<Int>) {
        updateFilterState { copy(categoryIds = categoryIds) }
    }

    private fun handleResetAllEvent() {
        // A default Filter counts as changed only if the baseline was not already default.
        updateFilterState { Filter() }
    }

    private fun handleStatusChipClickEvent(chipId: Int) {
        val status = PlanogramStatus.of(chipId)
        val selectedStatuses = filter.planogramStatuses
        // Toggles the status: with {A} selected, clicking A gives {} and clicking B gives {A, B}.
        val newStatuses = if (selectedStatuses.contains(status)) {
            selectedStatuses - status
        } else {
            selectedStatuses + status
        }

        updateFilterState { copy(planogramStatuses = newStatuses) }
    }

    private fun handleDateChipCheckedEvent(chipId: Int) {
        val checkedChip = DateChip.of(chipId)
        val today = LocalDate.now()
        // Any chip other than TODAY or YESTERDAY clears the date.
        val updateDate = when (checkedChip) {
            DateChip.TODAY -> today
            DateChip.YESTERDAY -> today.minusDays(FILTER_DATE_OFFSET_YESTERDAY)
            else -> null
        }

        updateFilterState { copy(updateDate = updateDate, updateDateChipId = getChipIdByDate(updateDate)) }
    }

    // Matches against LocalDate.now() at call time; a date two days back or null gives no chip.
    private fun getChipIdByDate(date: LocalDate?): Int? {
        val today = LocalDate.now()
        return when (date) {
            today -> DateChip.TODAY.ordinal
            today.minusDays(FILTER_DATE_OFFSET_YESTERDAY) -> DateChip.YESTERDAY.ordinal
            else -> null
        }
    }

    // The default lambda returns the receiver, which reposts state without editing the filter.
    private fun updateFilterState(update: Filter.() -> Filter = { this }) {
        filter = filter.run(update)
        val isFilterChanged = appliedFilter != filter

        // The all-categories pseudo-entry is prepended on every update, ahead of the filtered
        // categories.
        postUiState(
            stateManager.updateCategories(
                listOf(Category(ALL_CATEGORIES_ID, stateManager.allCategoriesTitle, null)) + categories,
                filter,
                isFilterChanged
            )
        )

        // Posted after the category state, using the same draft and changed flag.
        postUiState(stateManager.update(filter, isFilterChanged))
    }
}
