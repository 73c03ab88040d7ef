/*
 * Drives the category selector screen. It takes the screen data on Init, loads categories, tracks
 * the selected ids and the search query, and posts route events for back, done and reset. The
 * selection, the loaded categories and the query live here. Every change goes through updateState,
 * which filters by the query and has the state manager build the posted UI state. Init must come
 * first, because it sets the starting selection and the multi-choice mode and starts loading.
 */
package ru.x5.mrm.productCategories.ui.selector

import kotlinx.coroutines.launch
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.productCategories.domain.GetCategoriesUseCase
import ru.x5.mrm.productCategories.domain.model.Category
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorRouteEvent
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorUIEvent
import ru.x5.mrm.productCategories.ui.selector.model.CategoriesSelectorUIState

class CategoriesSelectorViewModel :
    BaseScreenViewModel<CategoriesSelectorUIEvent, CategoriesSelectorUIState, CategoriesSelectorRouteEvent, CategoriesSelectorStateManager>(
        "CATEGORIES_SELECTOR",
    ) {
    /**
     * Because this is lazy, the use case is fetched from scope only when loading first runs.
     */
    private val getCategoriesUseCase by lazy { scope.get<GetCategoriesUseCase>() }
    private val selectedCategoryIds = mutableSetOf<Int>()
    /**
     * This is a snapshot of the selection given on Init. Only the snapshot, not the live set,
     * decides whether the reset button is shown.
     */
    private var originalSelectedCategoryIds = emptySet<Int>()
    private var categories = emptyList<Category>()
    private var isMultiChoice = false
    private var searchQuery: String? = null

    override fun initStateManager() = scope.get<CategoriesSelectorStateManager>()

    override fun handleUIEvent(event: CategoriesSelectorUIEvent) {
        // ReadyClick returns a copy of the current selection, while ResetClick returns an empty
        // list whatever is selected; BackClick returns no result.
        when (event) {
            is CategoriesSelectorUIEvent.Init -> onInit(event)
            is CategoriesSelectorUIEvent.BackClick -> postRouteEvent(CategoriesSelectorRouteEvent.Back)
            is CategoriesSelectorUIEvent.CategoryCheckChange -> onCategoryCheckChange(event)
            is CategoriesSelectorUIEvent.AllCategoriesCheckChange -> onAllCategoriesCheckChange(event)
            is CategoriesSelectorUIEvent.ReadyClick -> postRouteEvent(CategoriesSelectorRouteEvent.BackWithResult(selectedCategoryIds.toList()))
            is CategoriesSelectorUIEvent.ResetClick -> postRouteEvent(CategoriesSelectorRouteEvent.BackWithResult(emptyList()))
            is CategoriesSelectorUIEvent.SearchQueryChange -> onSearchQueryChange(event)
        }
    }

    private fun onInit(event: CategoriesSelectorUIEvent.Init) {
        // The set is cleared before it is filled, so a repeated Init replaces the selection
        // instead of merging into it.
        selectedCategoryIds.apply { clear(); addAll(event.screenData.selectedCategoryIds) }
        originalSelectedCategoryIds = selectedCategoryIds.toSet()
        isMultiChoice = event.screenData.isMultiChoice
        subscribeOnCategories(categoryIds = event.screenData.categories)
    }

    private fun onSearchQueryChange(event: CategoriesSelectorUIEvent.SearchQueryChange) {
        searchQuery = event.searchQuery
        updateState()
    }

    private fun onCategoryCheckChange(event: CategoriesSelectorUIEvent.CategoryCheckChange) {
        // In single-choice mode the set is emptied first, so at most one id remains after the
        // toggle.
        if (!isMultiChoice) {
            selectedCategoryIds.clear()
        }
        if (event.isChecked) {
            selectedCategoryIds.remove(event.id)
        } else {
            selectedCategoryIds.add(event.id)
        }
        updateState()
    }

    private fun onAllCategoriesCheckChange(event: CategoriesSelectorUIEvent.AllCategoriesCheckChange) {
        if (event.isChecked) {
            selectedCategoryIds.clear()
        } else {
            // This uses every loaded category, not only those matching the current search query.
            selectedCategoryIds.addAll(categories.map { it.id })
        }
        updateState()
    }

    private fun subscribeOnCategories(categoryIds: List<Int>?) {
        launch {
            // The loading indicator is hidden before the state is updated
            val loaded = try {
                postLoadingState(true)
                // If loading throws, finally still hides the indicator, and the exception leaves
                // the coroutine before categories or state change.
                getCategoriesUseCase(categoryIds)
            } finally {
                postLoadingState(false)
            }
            categories = loaded
            updateState()
        }
    }

    /**
     * The state gets the filtered list but the full selected set, so ids hidden by the search stay
     * selected.
     */
    private fun updateState() {
        postUiState(
            stateManager.update(
                categories = filterBySearchQuery(categories),
                selectedCategoryIds = selectedCategoryIds,
                isResetButtonVisible = originalSelectedCategoryIds.isNotEmpty(),
            )
        )
    }

    private fun filterBySearchQuery(categories: List<Category>): List<Category> {
        // A null query returns the list unchanged. Otherwise both the name and the query pass
        // through toDefaultLowerCase before the substring test.
        val query = searchQuery ?: return categories
        return categories.filter { it.name.toDefaultLowerCase().contains(query.toDefaultLowerCase()) }
    }
}
