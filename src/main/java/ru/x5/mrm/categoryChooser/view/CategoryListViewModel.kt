/*
 * Drives a category picker screen by dispatching UI events to handlers. These handlers read the
 * preselected ids and instruction text from a bundle, load categories through the interactor,
 * toggle chosen ids, filter on search and hand the selection back as a route event. The handlers
 * share two lateinit fields, so InitBundle must come before any other event, and Load must succeed
 * before clicks or searches.
 */
package ru.x5.mrm.categoryChooser.view

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.categoryChooser.domain.CategoryListInteractor
import ru.x5.mrm.categoryChooser.view.model.CategoryListRouteEvent
import ru.x5.mrm.categoryChooser.view.model.CategoryListUIEvent
import ru.x5.mrm.categoryChooser.view.model.CategoryListUIState

internal class CategoryListViewModel constructor(
    stateManager: CategoryListStateManager,
    private val interactor: CategoryListInteractor
) :
    BaseViewModel<CategoryListUIEvent, CategoryListUIState, CategoryListRouteEvent,
            CategoryListStateManager>(stateManager) {

    /**
     * Assigned only when getCategories returns; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categories: List<Category>

    private lateinit var chosenCategoriesIds: MutableList<Int>

    override fun handleUIEvent(event: CategoryListUIEvent) {
        when (event) {
            is CategoryListUIEvent.InitBundle -> handleInitBundle(event)
            is CategoryListUIEvent.Load -> handleLoadEvent()
            is CategoryListUIEvent.CategoryClick -> handleCategoryClick(event)
            is CategoryListUIEvent.Search -> handleSearchEvent(event)
            is CategoryListUIEvent.Save -> handleSaveEvent()
        }
    }

    private fun handleSaveEvent() {
        postRouteEvent(CategoryListRouteEvent.Save(
            chosenCategoriesIds.toIntArray()
        ))
    }

    private fun handleInitBundle(event: CategoryListUIEvent.InitBundle) {
        val bundle = event.bundle
        chosenCategoriesIds =
            bundle?.getIntArray("categories_key")?.toMutableList()
                ?: mutableListOf()
        stateManager.instructionText =
            bundle?.getString("instruction_text_key", null)
    }

    private fun handleLoadEvent() {
        // On failure the error is rethrown with a retry action attached
        launchWithError(onError = {
            throw it.addAction { handleLoadEvent() }
        }) {
            // The finally block turns the loading indicator off even when getCategories throws,
            // while the category update below runs only on success.
            try {
                postUIState(stateManager.createLoadingState(true))
                categories = interactor.getCategories()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            postUIState(stateManager.updateCategories(chosenCategoriesIds, categories))
        }

    }

    private fun handleSearchEvent(event: CategoryListUIEvent.Search) {
        val oldSearchQuery = stateManager.state.searchQuery
        stateManager.saveSearchQueryToState(event.searchQuery)
        // Filtering runs only for a real change, e.g. null to "" is just the search field opening
        // and is skipped, "ab" to "ab" is skipped as unchanged, and a null query is stored without
        // filtering.
        if (event.searchQuery != null &&
            (!searchIsOpened(oldSearchQuery, event.searchQuery)) &&
            event.searchQuery != oldSearchQuery
        ) {
            postUIState(stateManager.searchCategories(chosenCategoriesIds, categories))
        }
    }

    private fun searchIsOpened(oldSearchQuery: String?, newSearchQuery: String) =
        (oldSearchQuery == null && newSearchQuery.isEmpty())

    private fun handleCategoryClick(event: CategoryListUIEvent.CategoryClick) {
        if (event.isChecked) {
            // A checked id is added only if it matches a loaded category, while unchecking removes
            // the id without that lookup.
            categories.firstOrNull { it.id == event.id }?.let {
                chosenCategoriesIds.add(it.id)
            }
        } else {
            chosenCategoriesIds.remove(event.id)
        }
        postUIState(stateManager.updateCategories(chosenCategoriesIds, categories))
    }
}
