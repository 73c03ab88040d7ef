/*
 * Holds the filter screen's current filters and a snapshot of the filters as loaded, turns UI
 * events into new filter values, and posts screen state built by the state manager or route events
 * for navigation. Load subscribes to the category stream, stores the full list, derives the
 * selection from the given ids and takes the snapshot. Each edit copies the filters, compares them
 * with the snapshot to set isFilterChanged and posts state. Edits made before Load compare against
 * an empty category list and empty original filters.
 */
package ru.x5.mrm.layout.ui.filter

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.layout.domain.LayoutInteractor
import ru.x5.mrm.layout.ui.filter.model.FilterType
import ru.x5.mrm.layout.ui.filter.model.LayoutFilterRouteEvent
import ru.x5.mrm.layout.ui.filter.model.LayoutFilterUIEvent
import ru.x5.mrm.layout.ui.filter.model.LayoutFilterUIState
import ru.x5.mrm.layout.ui.model.LayoutFilters

class LayoutFilterViewModel(
    stateManager: LayoutFilterStateManager,
    private val interactor: LayoutInteractor,
) : BaseViewModel<LayoutFilterUIEvent, LayoutFilterUIState, LayoutFilterRouteEvent, LayoutFilterStateManager>(stateManager) {

    /**
     * Latest full category list from the interactor; a selection counts as all categories when its
     * size equals this list's size.
     */
    private var categories: List<Category> = emptyList()
    private var filters = LayoutFilters(emptyList())
    /**
     * Set in Load; edits compare against it, so undoing a change makes isFilterChanged false
     * again.
     */
    private var originalLayoutFilters = filters

    override fun handleUIEvent(event: LayoutFilterUIEvent) {
        when (event) {
            is LayoutFilterUIEvent.Load -> handleLoad(event)
            LayoutFilterUIEvent.Apply -> handleApply()
            LayoutFilterUIEvent.Close -> handleClose()
            is LayoutFilterUIEvent.CategoriesSelected -> handleCategoriesSelected(event)
            is LayoutFilterUIEvent.FilterClear -> handleFilterClear(event)
            is LayoutFilterUIEvent.FilterClick -> handleFilterClick(event)
            LayoutFilterUIEvent.ClearAll -> handleClearAll()
        }
    }

    private fun handleClearAll() {
        // If the snapshot had any categories selected, the result differs from it and
        // isFilterChanged becomes true.
        filters = filters.copy(categories = emptyList(), isAllCategoriesSelected = false)
        postUIState(
            stateManager.update(
                layoutFilters = filters,
                isFilterChanged = filters != originalLayoutFilters
            )
        )
    }

    private fun handleCategoriesSelected(event: LayoutFilterUIEvent.CategoriesSelected) {
        // Only the counts are compared: choosing 5 of 5 loaded categories sets the all flag, 4 of
        // 5 clears it.
        filters = filters.copy(
            categories = event.categories,
            isAllCategoriesSelected = event.categories.size == categories.size
        )
        postUIState(
            stateManager.update(
                layoutFilters = filters,
                isFilterChanged = filters != originalLayoutFilters
            )
        )
    }

    private fun handleFilterClick(event: LayoutFilterUIEvent.FilterClick) {
        // Ids other than the categories filter are ignored.
        if (event.filterId == FilterType.CATEGORIES.id) {
            // Passes the current selection's ids so the dialog can show them as chosen.
            postRouteEvent(
                LayoutFilterRouteEvent.OpenCategorySelectorDialog(categories = filters.categories.map { it.id })
            )
        }
    }

    private fun handleFilterClear(event: LayoutFilterUIEvent.FilterClear) {
        if (event.filterId == FilterType.CATEGORIES.id) {
            filters = filters.copy(categories = emptyList())
            // The flag is set on the fresh copy, so the snapshot is left as it was.
            filters.isAllCategoriesSelected = false
            postUIState(
                stateManager.update(
                    layoutFilters = filters,
                    isFilterChanged = filters != originalLayoutFilters
                )
            )
        }
    }

    private fun handleApply() {
        // Sends the current filters even when nothing changed since Load.
        postRouteEvent(LayoutFilterRouteEvent.Result(filters))
    }

    private fun handleClose() {
        postRouteEvent(LayoutFilterRouteEvent.Close)
    }

    private fun handleLoad(event: LayoutFilterUIEvent.Load) {
        // Collection keeps running, so each new category emission derives the selection again from
        // the Load ids, replacing edits made since.
        launch {
            interactor.subscribeOnCategories().collect {
                categories = it
                // Ids with no matching category are dropped: ids [1, 2, 9] against categories 1 to
                // 5 select two, and the all flag is false.
                val filteredCategories = categories.filter { event.categories.contains(it.id) }
                filters = filters.copy(
                    categories = filteredCategories,
                    isAllCategoriesSelected = filteredCategories.size == categories.size
                )
                // toList gives the snapshot its own list, and the state below reports no change.
                originalLayoutFilters = filters.copy(categories = filters.categories.toList())
                postUIState(
                    stateManager.update(
                        layoutFilters = filters,
                        isFilterChanged = false
                    )
                )
            }
        }
    }

}
