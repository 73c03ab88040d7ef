/*
 * Runs the markdown category filter screen. On Load, categories are fetched from the interactor
 * and marked with the checked flags of the incoming filter. The result is kept as an original list
 * and a separate working list. Check toggles change the working list, and a search query narrows
 * what is shown. Apply returns the checked working categories through a route event, and Reset
 * returns an empty filter.
 */
package ru.x5.mrm.markdown.ui.filter

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.markdown.domain.MarkdownInteractor
import ru.x5.mrm.markdown.domain.MarkdownProductCategory
import ru.x5.mrm.markdown.ui.filter.model.MarkdownFilterRouteEvent
import ru.x5.mrm.markdown.ui.filter.model.MarkdownFilterUIEvent
import ru.x5.mrm.markdown.ui.filter.model.MarkdownFilterUIState
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownProductCategory

internal class MarkdownFilterViewModel : BaseScreenViewModel<MarkdownFilterUIEvent, MarkdownFilterUIState, MarkdownFilterRouteEvent, MarkdownFilterStateManager>(
    "FILTER",
) {

    private val interactor: MarkdownInteractor = scope.get()

    /**
     * Snapshot taken at load; its checked flags feed the second argument of updateCategories.
     */
    private var originalCategories = listOf<MarkdownProductCategory>()
    /**
     * Working list that toggles mutate and that Apply reads; it is replaced on every load.
     */
    private var currentCategories = listOf<MarkdownProductCategory>()
    private var searchQuery: String? = null

    override fun initStateManager(): MarkdownFilterStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: MarkdownFilterUIEvent) {
        when (event) {
            is MarkdownFilterUIEvent.Load -> handleLoad(event)
            is MarkdownFilterUIEvent.Apply -> handleApply()
            is MarkdownFilterUIEvent.Reset -> handleReset()
            is MarkdownFilterUIEvent.Search -> handleSearch(event)
            is MarkdownFilterUIEvent.CategoryCheck -> handleCategoryCheck(event)
            is MarkdownFilterUIEvent.BackClick -> postRouteEvent(MarkdownFilterRouteEvent.Back)
        }
    }

    /**
     * The checked count covers all working categories, not only those that match the search, so
     * hidden checked items are still counted.
     */
    private fun updateCategories() {
        postUiState(
            stateManager.updateCategories(
                filterBySearchQuery(currentCategories),
                originalCategories.any { it.checked },
                true,
                currentCategories.count { it.checked }.toLong(),
            )
        )
    }

    private fun handleCategoryCheck(event: MarkdownFilterUIEvent.CategoryCheck) {
        // An id that is not in the working list is ignored and no new state is posted.
        currentCategories.firstOrNull { it.id == event.categoryId }?.also {
            it.checked = !it.checked
            updateCategories()
        }
    }

    private fun handleSearch(event: MarkdownFilterUIEvent.Search) {
        searchQuery = event.searchQuery
        updateCategories()
    }

    private fun filterBySearchQuery(categories: List<MarkdownProductCategory>): List<MarkdownProductCategory> {
        // A null query shows everything; an empty string also matches every name, because
        // contains("") is true.
        val query = searchQuery ?: return categories
        // The match ignores case, so the query "Milk" matches the name "milk products".
        return categories.filter { it.name.toDefaultLowerCase().contains(query.toDefaultLowerCase()) }
    }

    private fun handleLoad(event: MarkdownFilterUIEvent.Load) {
        loadMarkdownFilter(event.filter)
    }

    private fun loadMarkdownFilter(filter: UiMarkdownFilter) {
        // On failure, the error is rethrown with a retry action that reloads using the same
        // filter.
        launchWithError(
            // Attach a retry action to the error before passing it on
            { throw it.addAction { loadMarkdownFilter(filter) } },
        ) {
            // The finally block clears the loading flag even when the fetch throws.
            try {
                postLoadingState(true)
                // A fetched category takes the checked flag of the filter entry with the same id;
                // a category with no such entry keeps its fetched flag.
                originalCategories = interactor.fetchMarkdownCategories().map { category ->
                    filter.categories.find { it.id == category.id }?.let {
                        category.checked = it.checked
                    }
                    category
                }.copy()
                currentCategories = originalCategories.copy()
                updateCategories()
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun List<MarkdownProductCategory>.copy(): List<MarkdownProductCategory> {
        return map { it.copy() }
    }

    private fun handleReset() {
        postRouteEvent(MarkdownFilterRouteEvent.Result(UiMarkdownFilter()))
    }

    /**
     * Only checked categories are returned, so if 2 of 5 are checked, the result holds 2.
     */
    private fun handleApply() {
        postRouteEvent(MarkdownFilterRouteEvent.Result(
            UiMarkdownFilter(
                categories = currentCategories
                    .filter { it.checked }
                    .map { UiMarkdownProductCategory(it.id, it.name, it.code, it.checked) }
            )
        ))
    }
}
