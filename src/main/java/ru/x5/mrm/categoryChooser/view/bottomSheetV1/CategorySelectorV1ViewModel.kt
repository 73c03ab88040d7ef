/*
 * Backs a category-picking bottom sheet by dispatching UI events to handlers that load categories,
 * toggle checks, filter by search, and close with or without a result. Loading builds a working
 * list of selectable items led by a synthetic "all categories" item. It also keeps a snapshot copy
 * of that list, used to tell whether anything has changed. The check and search handlers mutate or
 * filter that working list and post new state through the state manager, while done and cancel
 * post route events. Load must run first; before it the lists are empty and done returns an empty
 * result.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheetV1

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.domain.CategoryListInteractor
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorItem
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorV1RouteEvent
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorV1UIEvent
import ru.x5.mrm.categoryChooser.view.bottomSheetV1.model.CategorySelectorV1UIState
import ru.x5.mrm.core.ktx.toDefaultLowerCase

class CategorySelectorV1ViewModel(
    stateManager: CategorySelectorV1StateManager,
    private val interactor: CategoryListInteractor,
) : BaseViewModel<
    CategorySelectorV1UIEvent,
    CategorySelectorV1UIState,
    CategorySelectorV1RouteEvent,
    CategorySelectorV1StateManager
    >(stateManager) {

    // Categories from the last load; done maps checked items back to these objects.
    private var categories: List<Category> = listOf()
    // Working list whose items are toggled in place; the "all" item, when present, is always
    // first.
    private var items: MutableList<CategorySelectorItem> = mutableListOf()
    // Per-item copies taken right after load, so in-place toggles on items make the two lists
    // differ and mark the state as changed.
    private var originalItems: List<CategorySelectorItem> = listOf()
    private var searchQuery: String? = null

    override fun handleUIEvent(event: CategorySelectorV1UIEvent) {
        when (event) {
            is CategorySelectorV1UIEvent.Load -> handleLoad(event)
            is CategorySelectorV1UIEvent.Done -> handleApply()
            is CategorySelectorV1UIEvent.Cancel -> handleCancel()
            is CategorySelectorV1UIEvent.Check -> handleChecked(event)
            is CategorySelectorV1UIEvent.Search -> handleSearch(event)
        }
    }

    private fun handleLoad(event: CategorySelectorV1UIEvent.Load) {
        launchWithError(
            onError = { throw it.addAction { this.handleLoad(event) } }
        ) {
            // The finally block clears the loading flag whether the fetch returns or throws.
            categories = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getCategories(event.categories)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            items.clear()
            // The "all" item starts checked when the number of selected ids equals the category
            // count, e.g. 4 categories and 4 selected ids; it is only added when categories is
            // non-empty.
            if (categories.isNotEmpty()) items.add(
                CategorySelectorItem(
                    NO_ID,
                    stateManager.allCategories,
                    categories.size == event.selectedCategories.size
                )
            )
            items.addAll(
                categories
                    .sortedBy { it.id }
                    .map {
                        CategorySelectorItem(
                            id = it.id,
                            name = it.name,
                            isChecked = event.selectedCategories.contains(it.id)
                        )
                    })
            originalItems = items.toList().map { it.copy() }
            postUIState(stateManager.update(items, originalItems != items))
        }
    }

    private fun handleChecked(event: CategorySelectorV1UIEvent.Check) {
        items
            .find { it.id == event.id }
            ?.let { item ->
                if (item.id != NO_ID) {
                    // Toggling a regular item rechecks "all": with three categories of which two
                    // are checked, checking the third leaves none unchecked, so "all" becomes
                    // checked.
                    item.isChecked = item.isChecked.not()
                    items.firstOrNull { it.id == NO_ID }?.let { allItem ->
                        allItem.isChecked = items.any {
                            it.id != NO_ID && !it.isChecked
                        }.not()
                    }
                } else {
                    // Toggling "all" pushes its new value onto every item, itself included, so all
                    // become checked or all unchecked.
                    item.isChecked = item.isChecked.not()
                    items.forEach {
                        it.isChecked = item.isChecked
                    }
                }
            }

        // State is posted even when no item matched the id; the search filter is reapplied so the
        // visible list stays filtered.
        postUIState(
            stateManager.update(
                categorySelectorItems = items.filterBySearchQuery(),
                isChanged = originalItems != items
            )
        )
    }

    private fun handleSearch(event: CategorySelectorV1UIEvent.Search) {
        // An empty query is stored as null, which switches filtering off.
        searchQuery = event.searchQuery?.takeIf { it.isNotEmpty() }
        postUIState(
            stateManager.update(
                categorySelectorItems = items.filterBySearchQuery(),
                isChanged = originalItems != items
            )
        )
    }

    // Matches case-insensitively by substring and drops the "all" item while a query is set; with
    // no query the full list, "all" item included, is returned.
    private fun List<CategorySelectorItem>.filterBySearchQuery() =
        searchQuery
            ?.let { query ->
                this.filter { it.name.toDefaultLowerCase().contains(query.toDefaultLowerCase()) && it.id != NO_ID }
            }
            ?: this

    private fun handleApply() {
        val checkedCategories = mutableListOf<Category>()
        // The result follows the order of items, which is ascending id, and holds only Category
        // objects from the last load.
        items
            .filter { it.id != NO_ID }
            .forEach { item -> categories.find { item.id == it.id && item.isChecked }?.let { checkedCategories.add(it) } }
        postRouteEvent(CategorySelectorV1RouteEvent.Result(checkedCategories))
    }

    private fun handleCancel() {
        // Closes without a result; toggles made in the sheet are not reported.
        postRouteEvent(CategorySelectorV1RouteEvent.Close)
    }

    companion object {
        // Id of the synthetic "all categories" item
        private const val NO_ID = -1
    }
}
