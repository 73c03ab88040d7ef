/*
 * Holds the filter screen's UI state and rebuilds it from a Filter. The initial state has no
 * dates, zero active filters, no chosen categories, unchecked date and status chips and a Close
 * footer. update refreshes dates, chip checks, count and footer, while updateCategories refreshes
 * only category names, count and footer. Because each copies the current state, either can be
 * called alone without losing the other's fields. Both store the new state and return it.
 */
package ru.x5.mrm.planogramList.filter.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapperData
import ru.x5.mrm.planogramList.filter.Filter
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PlanogramListFilterStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<PlanogramListFilterUIState>() {
    /**
     * Read lazily from resources. It is the same title the initial state sets, reused on each
     * category update.
     */
    private val categoriesTitle: String by resourceDelegate.lazyString(R.string.product_categories)
    val allCategoriesTitle: String by resourceDelegate.lazyString(R.string.all_categories)

    override var state: PlanogramListFilterUIState =
        PlanogramListFilterUIState(
            updateDate = null,
            completionDate = null,
            activeFiltersCount = 0,
            chosenCategoriesButtonWrapperData = ChosenElementsButtonWrapperData(
                title = resourceDelegate.getString(R.string.product_categories),
                elements = emptyList()
            ),
            dateChips = listOf(
                UiButtonChip(
                    id = DateChip.YESTERDAY.ordinal,
                    title = resourceDelegate.getString(R.string.date_yesterday),
                    isChecked = false
                ),
                UiButtonChip(
                    id = DateChip.TODAY.ordinal,
                    title = resourceDelegate.getString(R.string.date_today),
                    isChecked = false
                )
            ),
            statusChips = listOf(
                UiButtonChip(
                    id = PlanogramStatus.COMPLETED.ordinal,
                    title = resourceDelegate.getString(R.string.completed),
                    isChecked = false
                ),
                UiButtonChip(
                    id = PlanogramStatus.IN_PROGRESS.ordinal,
                    title = resourceDelegate.getString(R.string.not_finished),
                    isChecked = false
                )
            ),
            footerButton = FooterButton.CLOSE
        )

    fun update(
        filter: Filter,
        isFilterChanged: Boolean
    ): PlanogramListFilterUIState {
        state = state.copy(
            updateDate = filter.updateDate,
            completionDate = filter.completionDate,
            activeFiltersCount = filter.getActiveFiltersCount(),
            dateChips = state.dateChips.map { chip ->
                chip.copy(isChecked = chip.id == filter.updateDateChipId)
            },
            statusChips = state.statusChips.map { chip ->
                chip.copy(isChecked = PlanogramStatus.of(chip.id) in (filter.planogramStatuses))
            },
            footerButton = if (isFilterChanged) FooterButton.APPLY else FooterButton.CLOSE,
        )
        return state
    }

    fun updateCategories(
        categories: List<Category>,
        filter: Filter,
        isFilterChanged: Boolean
    ): PlanogramListFilterUIState {
        // Keeps the listed categories whose id the filter selects, in list order, and drops those
        // without a name. Selected ids with no matching category add nothing.
        val chosenCategories = categories.filter { it.id in (filter.categoryIds) }.mapNotNull { it.name }
        state = state.copy(
            activeFiltersCount = filter.getActiveFiltersCount(),
            chosenCategoriesButtonWrapperData = ChosenElementsButtonWrapperData(
                title = categoriesTitle,
                elements = chosenCategories
            ),
            footerButton = if (isFilterChanged) FooterButton.APPLY else FooterButton.CLOSE
        )
        return state
    }
}
