/*
 * Keeps the product filter tabs for a task screen, with each filter holding a sorted snapshot of
 * the task's items, and decides how the list should react when a fresh task arrives. init and
 * update rebuild the snapshots from a FullCoTask. getDifferenceAndProductsListAction compares the
 * selected filter's snapshot with a fresh filtering of the task and picks a scroll or highlight
 * action. Because update overwrites the snapshots, the diff only sees changes when it runs before
 * the next update. Selection lives in the mutable isSelected flags, and exactly one filter is
 * expected to hold it.
 */
package ru.x5.mrm.coTask.ui.model

import ru.x5.mrm.coTask.domain.FullCoTask
import ru.x5.mrm.coTask.domain.TaskItem

class COTaskProductFilters {

    /**
     * Starts as a lone selected ALL filter. update treats a size of 1 as the cue to build the
     * three-tab set.
     */
    private var filters: List<Filter> = listOf(
        Filter(type = FilterType.ALL, isSelected = true),
    )

    private var initialized: Boolean = false

    fun getFilters(): List<Filter> = filters

    fun isNotInitialized() = initialized.not()

    /**
     * The instance is flagged as initialized only after the first update, so isNotInitialized
     * stays true until the snapshots exist.
     */
    fun init(task: FullCoTask) {
        update(task)
        initialized = true
    }

    /**
     * Throws if no filter is selected, for example after changeCurrentFilter was given a type that
     * is not in the current list.
     */
    fun getSelectedFilter(): Filter {
        return filters.find { it.isSelected }!!
    }

    private fun getFilter(filterType: FilterType): Filter {
        return filters.find { it.type == filterType }!!
    }

    /**
     * Selects the matching filter and clears all others, changing the existing Filter objects in
     * place.
     */
    fun changeCurrentFilter(type: FilterType) {
        filters.forEach { it.isSelected = it.type == type }
    }

    fun update(task: FullCoTask) {
        // With no items, only ALL is offered, and its snapshot is empty.
        if (task.items.isEmpty()) {
            filters = listOf(Filter(type = FilterType.ALL, isSelected = true))
        } else if (task.requirements.isItemScanningRequired.not() && task.requirements.isPositionalCommentaryRequired.not()) {
            filters = listOf(
                Filter(type = FilterType.ALL, isSelected = true, filteredProducts = sortProducts(task.items).copyItems())
            )
        } else if (filters.size == 1) {
            filters = listOf(
                Filter(type = FilterType.ALL, isSelected = true, filteredProducts = sortProducts(task.items).copyItems()),
                Filter(type = FilterType.WORK_OUT, isSelected = false, filteredProducts = sortProducts(filterProducts(task, FilterType.WORK_OUT)).copyItems()),
                Filter(type = FilterType.COMPLETED, isSelected = false, filteredProducts = sortProducts(filterProducts(task, FilterType.COMPLETED)).copyItems()),
            )
        } else {
            // Once the three tabs exist, only their snapshots are refreshed, and the user's
            // selection is kept.
            filters.forEach {
                it.filteredProducts = sortProducts(filterProducts(task, it.type)).copyItems()
            }
        }
    }

    /**
     * Stores copies of the items, so each snapshot is held apart from the task's own item objects.
     */
    private fun List<TaskItem>.copyItems(): List<TaskItem> {
        return map { it.copy() }
    }

    private fun filterProducts(task: FullCoTask, filterType: FilterType): List<TaskItem> {
        return when (filterType) {
            FilterType.ALL -> task.items
            // An item still needs work while any required field is missing: no manualTaskState
            // when scanning is required, or no comment when commentary is required.
            FilterType.WORK_OUT -> task.items.filter {
                (task.requirements.isItemScanningRequired && it.manualTaskState == null) || (task.requirements.isPositionalCommentaryRequired && it.comment == null)
            }
            FilterType.COMPLETED -> task.items.filter {
                // An item is completed only when every required field is present. For example,
                // with only scanning required, an item with a manualTaskState and no comment
                // counts as completed. With nothing required, no item is completed.
                when {
                    task.requirements.isItemScanningRequired && task.requirements.isPositionalCommentaryRequired -> (it.manualTaskState != null && it.comment != null)
                    task.requirements.isItemScanningRequired && task.requirements.isPositionalCommentaryRequired.not() -> it.manualTaskState != null
                    task.requirements.isItemScanningRequired.not() && task.requirements.isPositionalCommentaryRequired -> it.comment != null
                    else -> false
                }
            }
        }
    }

    /**
     * Orders items by groupCode, then categoryName, then plu, so every filter shows the same
     * order.
     */
    private fun sortProducts(items: List<TaskItem>) =
        items.sortedWith(
            compareBy<TaskItem> {
                it.groupCode
            }.thenBy {
                it.categoryName
            }.thenBy {
                it.plu
            }
        )

    fun getDifferenceAndProductsListAction(task: FullCoTask): ProductsListAction {
        val selectedFilter = getSelectedFilter()
        val currentFilteredProducts = selectedFilter.filteredProducts
        // The fresh list is left unsorted because items are matched by id, so order does not
        // affect the result.
        val newFilteredProducts = filterProducts(task, selectedFilter.type)
        return when (selectedFilter.type) {
            FilterType.ALL -> {
                val changedProducts = getChangedProducts(currentFilteredProducts, newFilteredProducts)
                // Only a single changed item gets a highlight. Zero or several changes leave the
                // list as it is.
                if (changedProducts.size == 1) {
                    ProductsListAction.ScrollToProductHighlight(changedProducts.first())
                } else {
                    ProductsListAction.None
                }
            }
            FilterType.WORK_OUT -> {
                // Items that left the work-out list show up here.
                val diffItems = currentFilteredProducts.filter { current -> newFilteredProducts.none { it.id == current.id } } // сравнение предыдущий список с текущим
                if (diffItems.isNotEmpty()) {
                    // If exactly one item left the list, the list scrolls to it with the update
                    // variant of the action. Several leaving at once give None.
                    if (diffItems.size == 1) {
                        ProductsListAction.ScrollToProductHighlightUpdate(diffItems.first())
                    } else ProductsListAction.None
                } else {
                    val changedProducts = getChangedProducts(currentFilteredProducts, newFilteredProducts)
                    if (changedProducts.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(changedProducts.first())
                    } else {
                        // If the work-out list shows no single change, the change may have moved
                        // an item into COMPLETED. One such item switches the selected tab to
                        // COMPLETED and highlights it there.
                        val currentCompletedFilter = getFilter(FilterType.COMPLETED)
                        val currentFilteredCompletedProducts = currentCompletedFilter.filteredProducts
                        val newFilteredCompletedProducts = filterProducts(task, FilterType.COMPLETED)
                        val changedCompletedProducts = getChangedProducts(currentFilteredCompletedProducts, newFilteredCompletedProducts)
                        if (changedCompletedProducts.size == 1) {
                            changeCurrentFilter(FilterType.COMPLETED)
                            ProductsListAction.ScrollToProductHighlight(changedCompletedProducts.first())
                        } else ProductsListAction.None
                    }
                }
            }
            FilterType.COMPLETED -> {
                // Subtracting the set keeps every new item that is not equal to an old one, so
                // both newly completed items and completed items whose fields changed land here.
                val diffItems = newFilteredProducts - currentFilteredProducts.toSet() // сравнение текущий список с предыдущим
                if (diffItems.isNotEmpty()) {
                    if (diffItems.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(diffItems.first())
                    } else ProductsListAction.None
                } else {
                    val changedProducts = getChangedProducts(currentFilteredProducts, newFilteredProducts)
                    if (changedProducts.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(changedProducts.first())
                    } else ProductsListAction.None
                }
            }
        }
    }

    /**
     * Returns the new items that have no equal old item with the same id. An id missing from
     * currentItems gives null, which never equals newItem, so new arrivals count too. Example: old
     * [A1] and new [A1, B1] give [B1], while old [A1] and new [A2], where A changed, give [A2].
     */
    private fun getChangedProducts(currentItems: List<TaskItem>, newItems: List<TaskItem>): List<TaskItem> {
        return newItems.filter { newItem ->
            val itemForCheck = currentItems.find { oldItem ->
                oldItem.id == newItem.id
            }
            itemForCheck != newItem
        }
    }

    /**
     * The fields are mutable so that update and changeCurrentFilter can change the snapshot and
     * the selection in place.
     */
    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<TaskItem> = listOf(),
    )

    enum class FilterType {
        ALL, WORK_OUT, COMPLETED
    }
}
