/*
 * Keeps the product lists shown under the filter tabs of a manual task and chooses how the list
 * should react after the task changes. init or update rebuilds or refreshes the tabs from a
 * ManualTask. There is a single ALL tab when the task has no items or does not require scanning.
 * Otherwise there are ALL, WORK_OUT and COMPLETED tabs, split by whether an item's manualTaskState
 * is set. Each tab stores a sorted copy of its items as a snapshot.
 * getDifferenceAndProductsListAction compares the selected tab's snapshot with a newer task, so it
 * only finds differences before update replaces the snapshots with that task.
 */
package ru.x5.mrm.manualTask.ui.model

import ru.x5.mrm.manualTask.domain.ManualTask
import ru.x5.mrm.manualTask.domain.TaskItem

class ManualTaskProductFilters {

    /**
     * Starts as a lone selected ALL tab with no products, so selectedFilter works before init.
     */
    var filters: List<Filter> = listOf(Filter(FilterType.ALL, isSelected = true))
        private set

    /**
     * Assumes some tab is selected; the !! throws NullPointerException if none is.
     */
    val selectedFilter: Filter
        get() = filters.firstOrNull { it.isSelected }!!

    /**
     * Only init sets this; calling update alone leaves it false.
     */
    private var isInitialized: Boolean = false

    val isNotInitialized: Boolean
        get() = !isInitialized

    fun init(task: ManualTask) {
        update(task)
        isInitialized = true
    }

    /**
     * Throws if the type is absent, for example COMPLETED while only the ALL tab exists.
     */
    private fun getFilter(filterType: FilterType) = filters.firstOrNull { it.type == filterType }!!

    /**
     * Marks the matching tab and clears all others; product lists are left as they are.
     */
    fun changeCurrentFilter(type: FilterType) {
        filters.forEach { it.isSelected = it.type == type }
    }

    /**
     * After an empty or non-scanning task the list holds one tab, so the next scanning task
     * rebuilds all three with ALL selected. Once three tabs exist, only their products are
     * refreshed.
     */
    fun update(task: ManualTask) {
        if (task.items.isEmpty()) {
            filters = listOf(Filter(FilterType.ALL, isSelected = true, filteredProducts = listOf()))
        } else if (!task.requirements.isItemScanningRequired) {
            filters = listOf(
                Filter(
                    FilterType.ALL,
                    isSelected = true,
                    filteredProducts = task.items.sortProducts().copyItems()
                )
            )
        } else if (filters.size == 1) {
            filters = listOf(
                Filter(
                    FilterType.ALL,
                    isSelected = true,
                    filteredProducts = task.items.sortProducts().copyItems()
                ),
                Filter(
                    FilterType.WORK_OUT,
                    filteredProducts = task.filterProducts(FilterType.WORK_OUT).sortProducts()
                        .copyItems()
                ),
                Filter(
                    FilterType.COMPLETED,
                    filteredProducts = task.filterProducts(FilterType.COMPLETED).sortProducts()
                        .copyItems()
                ),
            )
        } else {
            // Selection flags are untouched here, so the user's chosen tab survives a refresh.
            filters.forEach {
                it.filteredProducts = task.filterProducts(it.type).sortProducts().copyItems()
            }
        }
    }

    /**
     * Each item is replaced by its copy(), so the stored snapshot does not hold the same TaskItem
     * instances as task.items.
     */
    private fun List<TaskItem>.copyItems(): List<TaskItem> = map {
        it.copy()
    }

    private fun ManualTask.filterProducts(
        filterType: FilterType,
    ): List<TaskItem> = when (filterType) {
        FilterType.ALL -> {
            this.items
        }

        // An item counts as still to work out while manualTaskState is null, and as completed once
        // it has any value.
        FilterType.WORK_OUT -> {
            this.items.filter {
                it.manualTaskState == null
            }
        }

        FilterType.COMPLETED -> {
            this.items.filter {
                it.manualTaskState != null
            }
        }
    }

    /**
     * Orders by groupCode, then categoryName, then plu; compareBy puts nulls first.
     */
    private fun List<TaskItem>.sortProducts() = this.sortedWith(
        compareBy({ it.groupCode }, { it.categoryName }, { it.plu })
    )

    /**
     * The new lists come straight from the task, unsorted and uncopied. The comparisons below
     * match by equality or by id, so order does not matter.
     */
    fun getDifferenceAndProductsListAction(task: ManualTask): ProductsListAction {
        val currentFilter = selectedFilter
        val currentFilteredProducts = currentFilter.filteredProducts
        val newFilteredProducts = task.filterProducts(currentFilter.type)
        return when (val filterType = currentFilter.type) {
            FilterType.ALL -> {
                // Highlights only when exactly one item was added or changed; removed items are
                // not counted.
                val changedProducts = currentFilteredProducts.getChangedProducts(newFilteredProducts)
                if (changedProducts.size == 1) {
                    ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                } else {
                    ProductsListAction.None
                }
            }

            FilterType.WORK_OUT -> {
                // Stored items with no equal item in the task are those that left this tab or
                // changed while in it. For example, a stored item with null state that now has a
                // state appears here once, so the update variant gets its old version.
                val diffItems = currentFilteredProducts - newFilteredProducts.toSet()
                if (diffItems.isEmpty()) {
                    // Nothing left or changed here, so first look for newly added work-out items,
                    // then for a single change on the COMPLETED tab.
                    val changedProducts =
                        currentFilteredProducts.getChangedProducts(newFilteredProducts)
                    if (changedProducts.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                    } else {
                        val currentCompletedFilter = getFilter(FilterType.COMPLETED)
                        val currentFilteredCompletedProducts =
                            currentCompletedFilter.filteredProducts
                        val newFilteredCompletedProducts = task.filterProducts(FilterType.COMPLETED)
                        val changedCompletedProducts =
                            currentFilteredCompletedProducts.getChangedProducts(
                                newFilteredCompletedProducts
                            )
                        if (changedCompletedProducts.size == 1) {
                            // The selection moves to COMPLETED, but that tab's products stay the
                            // stored snapshot until the next update.
                            changeCurrentFilter(FilterType.COMPLETED)
                            ProductsListAction.ScrollToProductHighlight(changedCompletedProducts[0])
                        } else {
                            ProductsListAction.None
                        }
                    }
                } else if (diffItems.size == 1) {
                    ProductsListAction.ScrollToProductHighlightUpdate(diffItems.first())
                } else {
                    ProductsListAction.None
                }
            }

            FilterType.COMPLETED -> {
                // Task items with no equal stored item are the newly completed or changed ones,
                // reported in their new version.
                val diffItems = newFilteredProducts - currentFilteredProducts.toSet()
                if (diffItems.isEmpty()) {
                    val changedProducts =
                        currentFilteredProducts.getChangedProducts(newFilteredProducts)
                    if (changedProducts.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                    } else {
                        ProductsListAction.None
                    }
                } else if (diffItems.size == 1) {
                    ProductsListAction.ScrollToProductHighlight(diffItems.first())
                } else {
                    ProductsListAction.None
                }
            }
        }
    }

    /**
     * Returns every new item whose id is missing from this list or whose stored item differs by
     * equals. With duplicate ids only the first stored match is compared. Example: stored [id1
     * with null state] and new [id1 with a state, id2] gives both items, so callers see size 2 and
     * return None.
     */
    private fun List<TaskItem>.getChangedProducts(newItems: List<TaskItem>): List<TaskItem> {
        return newItems.filter { newItem ->
            val itemForCheck = find { it.id == newItem.id }
            itemForCheck != newItem
        }
    }

    /**
     * Being a data class, equality also compares the mutable selection flag and product list.
     */
    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<TaskItem> = emptyList(),
    )

    enum class FilterType {
        ALL,
        WORK_OUT,
        COMPLETED
    }
}
