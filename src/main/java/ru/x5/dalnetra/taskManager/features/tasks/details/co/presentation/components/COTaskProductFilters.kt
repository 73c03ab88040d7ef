/*
 * Keeps the product-list filter tabs for a task-details screen: a single all-items filter, or all,
 * work-out and completed filters when the task requires item scanning or positional comments. init
 * and update rebuild each filter's sorted list of copied items from a FullCoTask, and
 * changeCurrentFilter moves the selection. getDifferenceAndProductsListAction compares the stored
 * lists with a newer task to pick an item to scroll to and highlight, so it must run before update
 * stores that task. It may also move the selection to the completed filter.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.TaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction

class COTaskProductFilters {

    /**
     * Starts with one selected ALL filter holding no products, so getSelectedFilter works before
     * init.
     */
    var filters: List<Filter> = listOf(
        Filter(
            type = FilterType.ALL,
            isSelected = true,
            filteredProducts = emptyList(),
        ),
    )
        private set

    /**
     * Only init sets this; calling update alone leaves the filters marked as not initialized.
     */
    private var initialized: Boolean = false

    fun isNotInitialized(): Boolean = !initialized

    fun init(task: FullCoTask) = update(task).also { initialized = true }

    /**
     * Throws if no filter is selected, for example after changeCurrentFilter gets a type that is
     * not in the current list.
     */
    fun getSelectedFilter() = filters.find { it.isSelected }!!

    /**
     * Throws when the type is absent; COMPLETED exists only in the three-filter state.
     */
    private fun getFilter(filterType: FilterType) = filters.find { it.type == filterType }!!

    fun changeCurrentFilter(type: FilterType) {
        filters.forEach { filter ->
            filter.isSelected = filter.type == type
        }
    }

    fun update(task: FullCoTask) {
        // An empty task resets to a lone selected ALL filter and drops the previous selection.
        if (task.items.isEmpty()) {
            filters = listOf(
                Filter(
                    type = FilterType.ALL,
                    isSelected = true,
                    filteredProducts = emptyList(),
                ),
            )
            return
        }

        // With neither requirement there is nothing to work out, so only ALL is kept, holding
        // every item.
        if (!task.requirements.isItemScanningRequired && !task.requirements.isPositionalCommentaryRequired) {
            filters = listOf(
                Filter(
                    type = FilterType.ALL,
                    isSelected = true,
                    filteredProducts = task.items.sortProducts().copyItems(),
                ),
            )
            return
        }

        // A size of one means the previous state was a single-filter state, so all three filters
        // are built with ALL selected. Otherwise the existing Filter objects keep their selection
        // and only their lists are refreshed.
        if (filters.size == 1) {
            filters = listOf(
                Filter(
                    type = FilterType.ALL,
                    isSelected = true,
                    filteredProducts = task.items.sortProducts().copyItems(),
                ),
                Filter(
                    type = FilterType.WORK_OUT,
                    filteredProducts = task.filterProducts(FilterType.WORK_OUT).sortProducts().copyItems(),
                ),
                Filter(
                    type = FilterType.COMPLETED,
                    filteredProducts = task.filterProducts(FilterType.COMPLETED).sortProducts().copyItems(),
                ),
            )
            return
        }

        filters.forEach { filter ->
            filter.filteredProducts =
                task.filterProducts(filter.type).sortProducts().copyItems()
        }
    }

    private fun List<TaskItem>.copyItems(): List<TaskItem> {
        // Stores copies of the items, so later checks compare against these snapshots by equality.
        return map { it.copy() }
    }

    private fun FullCoTask.filterProducts(filterType: FilterType): List<TaskItem> = when (filterType) {
        FilterType.ALL -> items
        // An item needs work while any required input is missing. For example, if only scanning is
        // required, an item with a null manualTaskState is listed here.
        FilterType.WORK_OUT -> items.filter { item ->
            (requirements.isItemScanningRequired && item.manualTaskState == null) ||
                (requirements.isPositionalCommentaryRequired && item.comment == null)
        }
        FilterType.COMPLETED -> items.filter { item ->
            when {
                // When both inputs are required, an item that was scanned but has no comment stays
                // in WORK_OUT and does not appear here.
                requirements.isItemScanningRequired && requirements.isPositionalCommentaryRequired ->
                    item.manualTaskState != null && item.comment != null
                requirements.isItemScanningRequired -> item.manualTaskState != null
                requirements.isPositionalCommentaryRequired -> item.comment != null
                else -> false
            }
        }
    }

    /**
     * Sorts by groupCode, then categoryName, then plu. Items with equal keys keep their order
     * because sortedWith is stable.
     */
    private fun List<TaskItem>.sortProducts(): List<TaskItem> = sortedWith(
        compareBy(
            { it.groupCode },
            { it.categoryName },
            { it.plu },
        ),
    )

    fun getDifferenceAndProductsListAction(task: FullCoTask): ProductsListAction {
        val selectedFilter = getSelectedFilter()
        val currentFilteredProducts = selectedFilter.filteredProducts
        // This list is neither sorted nor copied; the branches below compare items only by id and
        // equality, so its order does not matter.
        val newFilteredProducts = task.filterProducts(selectedFilter.type)
        return when (selectedFilter.type) {
            FilterType.ALL -> {
                val changedProducts = getChangedProducts(
                    currentItems = currentFilteredProducts,
                    newItems = newFilteredProducts,
                )
                return when {
                    // Exactly one new or edited item is highlighted; zero or several changes give
                    // None.
                    changedProducts.size == 1 -> ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                    else -> ProductsListAction.None
                }
            }
            FilterType.WORK_OUT -> {
                // These are the stored items that have left the work-out list, for example because
                // they are now completed.
                val diffItems = currentFilteredProducts.filter { current -> newFilteredProducts.none { it.id == current.id } }
                if (diffItems.isEmpty()) {
                    val changedProducts = getChangedProducts(
                        currentItems = currentFilteredProducts,
                        newItems = newFilteredProducts,
                    )
                    // One item changed but still needs work, so it stays highlighted in place.
                    if (changedProducts.size == 1) return ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                    // A single newly completed item switches the selection to the completed filter
                    val currentCompletedFilter = getFilter(FilterType.COMPLETED)
                    val currentFilteredCompletedProducts = currentCompletedFilter.filteredProducts
                    val newFilteredCompletedProducts = task.filterProducts(FilterType.COMPLETED)
                    val changedCompletedProducts = getChangedProducts(
                        currentItems = currentFilteredCompletedProducts,
                        newItems = newFilteredCompletedProducts,
                    )
                    if (changedCompletedProducts.size == 1) {
                        changeCurrentFilter(FilterType.COMPLETED)
                        return ProductsListAction.ScrollToProductHighlight(changedCompletedProducts[0])
                    }
                    return ProductsListAction.None
                }
                return when {
                    // Uses the stored copy, because the item is no longer in the new work-out
                    // list.
                    diffItems.size == 1 -> ProductsListAction.ScrollToProductHighlightUpdate(diffItems[0])
                    else -> ProductsListAction.None
                }
            }
            FilterType.COMPLETED -> {
                // The minus operation uses equals, so an edited item counts here along with an
                // item that newly entered the list.
                val diffItems = newFilteredProducts - currentFilteredProducts.toSet()
                if (diffItems.isEmpty()) {
                    val changedProducts = getChangedProducts(
                        currentItems = currentFilteredProducts,
                        newItems = newFilteredProducts,
                    )
                    return when {
                        changedProducts.size == 1 -> ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                        else -> ProductsListAction.None
                    }
                }
                return when {
                    diffItems.size == 1 -> ProductsListAction.ScrollToProductHighlight(diffItems[0])
                    else -> ProductsListAction.None
                }
            }
        }
    }

    private fun getChangedProducts(
        currentItems: List<TaskItem>,
        newItems: List<TaskItem>,
    ): List<TaskItem> {
        // Returns the new items whose id is missing from currentItems or whose stored copy
        // differs. Removed items are not reported. For example, current [A, B] and new [A, B']
        // give [B'].
        return newItems.filter { newItem ->
            val itemForCheck = currentItems.find { it.id == newItem.id }
            itemForCheck != newItem
        }
    }

    /**
     * Both isSelected and filteredProducts are changed in place, so callers holding a Filter see
     * these updates.
     */
    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<TaskItem> = emptyList(),
    )

    enum class FilterType {
        ALL,
        WORK_OUT,
        COMPLETED,
    }
}
