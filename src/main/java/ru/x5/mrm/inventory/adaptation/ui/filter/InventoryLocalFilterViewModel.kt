/*
 * Holds the editing state of the local inventory filter screen. An Init event seeds working copies
 * of the selected conditions and category ids, and later UI events change them and push new UI
 * states through the state manager. The categories themselves come from a flow subscribed in
 * onInit, and each emission refreshes the category button and list. Confirm sends the current
 * selections as a new filter in a route event. Every change is compared against the filter
 * received on Init to report whether anything differs, so Init is expected before the other
 * events.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter

import kotlinx.coroutines.launch
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.inventory.adaptation.domain.Condition
import ru.x5.mrm.inventory.adaptation.domain.InventoryLocalInteractor
import ru.x5.mrm.inventory.adaptation.domain.model.Category
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent.Back
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent.Confirm
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterRouteEvent.ShowCategoriesFilter
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIEvent
import ru.x5.mrm.inventory.adaptation.ui.filter.model.InventoryLocalFilterUIState

class InventoryLocalFilterViewModel : BaseScreenViewModel<
        InventoryLocalFilterUIEvent,
        InventoryLocalFilterUIState,
        InventoryLocalFilterRouteEvent,
        InventoryLocalFilterStateManager>("FILTER") {

    private val interactor: InventoryLocalInteractor by scope.inject()

    /**
     * Filled only by the category flow started in onInit. Until its first emission it is empty, so
     * the initial update and an early EmptyCategoriesClick see no categories.
     */
    private var categories = listOf<Category>()
    private var selectedCategoryIds = listOf<Int>()

    /**
     * Working copy that is edited in place by add, remove and clear.
     */
    private var selectedConditions = mutableListOf<Condition>()
    /**
     * Baseline for isFilterChanged. It holds a default InventoryLocalFilter() until Init replaces
     * it.
     */
    private var filter: InventoryLocalFilter = InventoryLocalFilter()

    override fun initStateManager() = scope.get<InventoryLocalFilterStateManager>()

    override fun handleUIEvent(event: InventoryLocalFilterUIEvent) {
        when (event) {
            is InventoryLocalFilterUIEvent.Init -> onInit(event)
            is InventoryLocalFilterUIEvent.SetCategories -> handleSetCategories(event)
            is InventoryLocalFilterUIEvent.SetCondition -> handleSetCondition(event)
            is InventoryLocalFilterUIEvent.ResetCategories -> handleResetCategories()
            is InventoryLocalFilterUIEvent.ResetAll -> handleResetAll()
            is InventoryLocalFilterUIEvent.BackClick -> postRouteEvent(Back)
            is InventoryLocalFilterUIEvent.ConfirmClick -> handleConfirm()
            is InventoryLocalFilterUIEvent.EmptyCategoriesClick -> postRouteEvent(ShowCategoriesFilter(categories, selectedCategoryIds))
        }
    }

    private fun onInit(event: InventoryLocalFilterUIEvent.Init) {
        filter = event.filter
        // toMutableList makes a new list, so in-place edits never alter filter.conditions, which
        // isFilterChanged compares against.
        selectedConditions = event.filter.conditions.toMutableList()
        // This list is only ever replaced as a whole, never mutated, so sharing it with the
        // baseline still lets the comparison detect changes.
        selectedCategoryIds = event.filter.categories

        postUiState(
            stateManager.update(
                categories = categories,
                selectedCategoriesIds = selectedCategoryIds,
                selectedConditions = selectedConditions,
                isDataUpdated = isFilterChanged()
            )
        )

        // Keep the category button and list in sync with the stored categories
        launch {
            // Each emission replaces categories. The button gets the names of the categories whose
            // id is selected: with categories (1 "A", 2 "B") and selected ids [2], it shows ["B"].
            interactor.subscribeOnCategories().collect {
                categories = it
                postUiState(
                    stateManager.updateCategoriesButton(
                        categories
                            .filter { category -> category.id in selectedCategoryIds }
                            .map { category -> category.name }
                    )
                )
                postUiState(
                    stateManager.updateCategoriesList(
                        categories = categories,
                        selectedIds = selectedCategoryIds
                    )
                )
            }
        }
    }

    private fun handleConfirm() {
        // Built from the current selections, not from the baseline filter.
        val result = InventoryLocalFilter(selectedConditions, selectedCategoryIds)
        postRouteEvent(Confirm(result))
    }

    private fun handleResetAll() {
        selectedConditions.clear()
        selectedCategoryIds = listOf()

        postUiState(
            stateManager.update(
                categories = categories,
                selectedCategoriesIds = listOf(),
                selectedConditions = listOf(),
                isDataUpdated = isFilterChanged()
            )
        )
    }

    private fun handleSetCondition(event: InventoryLocalFilterUIEvent.SetCondition) {
        if (event.isChecked) {
            // Checking an already selected id adds a second equal entry, and unchecking removes
            // only the first match.
            selectedConditions.add(Condition.of(event.id))
        } else {
            selectedConditions.remove(Condition.of(event.id))
        }

        // Sends partial updates (condition list, counter flags, footer) instead of a full update,
        // so the category list is left as it is.
        postUiState(stateManager.updateConditionList(selectedConditions))
        postUiState(
            stateManager.updateCounter(
                isCategoriesChosen = selectedCategoryIds.isNotEmpty(),
                isConditionsChosen = selectedConditions.isNotEmpty()
            )
        )
        postUiState(
            stateManager.updateFooter(
                isDataUpdated = isFilterChanged()
            )
        )
    }

    private fun handleResetCategories() {
        selectedCategoryIds = listOf()
        postUiState(
            stateManager.update(
                categories = categories,
                selectedCategoriesIds = selectedCategoryIds,
                selectedConditions = selectedConditions,
                isDataUpdated = isFilterChanged()
            )
        )
    }

    private fun handleSetCategories(event: InventoryLocalFilterUIEvent.SetCategories) {
        selectedCategoryIds = event.selectedIds
        postUiState(
            stateManager.update(
                categories = categories,
                selectedCategoriesIds = selectedCategoryIds,
                selectedConditions = selectedConditions,
                isDataUpdated = isFilterChanged()
            )
        )
    }

    /**
     * List equality depends on order. With a baseline of [A, B], unchecking and rechecking A gives
     * [B, A], which counts as changed.
     */
    private fun isFilterChanged() =
        !(filter.categories == selectedCategoryIds && filter.conditions == selectedConditions)
}
