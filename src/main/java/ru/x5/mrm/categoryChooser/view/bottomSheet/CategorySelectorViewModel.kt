/*
 * Runs a category selection bottom sheet. UI events go to handlers that change the stored category
 * list, the selection and the search query, then post a new UI state built by the state manager.
 * Apply and cancel post route events instead. Load has to come first, because check, check-all and
 * search only act on the categories it stored.
 */
package ru.x5.mrm.categoryChooser.view.bottomSheet

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.domain.CategoryListInteractor
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.CategorySelectorRouteEvent
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.CategorySelectorUIEvent
import ru.x5.mrm.categoryChooser.view.bottomSheet.model.CategorySelectorUIState
import ru.x5.mrm.core.ktx.toDefaultLowerCase

class CategorySelectorViewModel(
    stateManager: CategorySelectorStateManager,
    private val interactor: CategoryListInteractor
) : BaseViewModel<CategorySelectorUIEvent, CategorySelectorUIState, CategorySelectorRouteEvent, CategorySelectorStateManager>(
    stateManager
) {

    /**
     * True when every loaded category is selected. Load and check recompute it, and check-all
     * flips it.
     */
    private var isCheckedAll: Boolean = false
    private var searchQuery: String? = null
    private var categories = listOf<Category>()
    private var selectedCategories = mutableListOf<Category>()

    override fun handleUIEvent(event: CategorySelectorUIEvent) {
        when (event) {
            is CategorySelectorUIEvent.Load -> handleLoad(event)
            is CategorySelectorUIEvent.Cancel -> handleCancel()
            is CategorySelectorUIEvent.Apply -> handleApply()
            is CategorySelectorUIEvent.Check -> handleChecked(event)
            is CategorySelectorUIEvent.CheckAll -> handleCheckedAll()
            is CategorySelectorUIEvent.Search -> handleSearch(event)
        }
    }

    private fun handleLoad(event: CategorySelectorUIEvent.Load) {
        // On failure the error carries a retry action that reloads with the same event
        launchWithError({ throw it.addAction { handleLoad(event) } }) {
            // The finally block turns off the loading state even if getCategories throws, before
            // the error handler rethrows.
            val loadedCategories = try {
                postUIState(stateManager.createLoadingState(true))
                interactor.getCategories()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            categories = loadedCategories
            // Requested ids that match no loaded category are dropped. For example, loaded ids 1,
            // 2, 3 and requested ids 2, 9 give a selection of [2], so isCheckedAll is false.
            selectedCategories = categories.filter {  event.selectedCategories.contains(it.id) }.toMutableList()
            // An empty category list gives 0 == 0, so isCheckedAll starts as true.
            isCheckedAll = categories.size == selectedCategories.size
            postUIState(stateManager.update(isCheckedAll, categories, selectedCategories))
        }
    }

    private fun handleChecked(event: CategorySelectorUIEvent.Check) {
        // An unknown id returns early and posts no state.
        val category = categories.find { it.id == event.id } ?: return
        if (selectedCategories.contains(category)) {
            selectedCategories.remove(category)
        } else {
            selectedCategories.add(category)
            // Sorting by id keeps the selection in the same order no matter what order items were
            // checked in.
            if (selectedCategories.size > 1) {
                selectedCategories.sortBy { it.id }
            }
        }
        isCheckedAll = categories.size == selectedCategories.size
        postUIState(
            stateManager.update(
                isCheckedAll,
                categories.filterBySearchQuery(),
                selectedCategories.filterBySearchQuery()
            )
        )
    }

    private fun handleCheckedAll() {
        // Select-all and clear act on the full list, including categories the current search
        // hides.
        if (!isCheckedAll) {
            selectedCategories = categories.toMutableList()
        } else {
            selectedCategories.clear()
        }
        isCheckedAll = !isCheckedAll
        postUIState(
            stateManager.update(
                isCheckedAll,
                categories.filterBySearchQuery(),
                selectedCategories.filterBySearchQuery()
            )
        )
    }

    private fun handleSearch(event: CategorySelectorUIEvent.Search) {
        searchQuery = event.searchQuery
        postUIState(
            stateManager.update(
                isCheckedAll,
                categories.filterBySearchQuery(),
                selectedCategories.filterBySearchQuery()
            )
        )
    }

    /**
     * A null query returns the list unchanged. Otherwise both the name and the query go through
     * toDefaultLowerCase before the substring check.
     */
    private fun List<Category>.filterBySearchQuery(): List<Category> {
        val query = searchQuery ?: return this
        return filter {
            it.name.toDefaultLowerCase().contains(query.toDefaultLowerCase())
        }
    }

    private fun handleApply() {
        // Sends the whole selection, not the search-filtered list the UI shows.
        postRouteEvent(CategorySelectorRouteEvent.Result(selectedCategories))
    }

    private fun handleCancel() {
        postRouteEvent(CategorySelectorRouteEvent.Close)
    }
}
