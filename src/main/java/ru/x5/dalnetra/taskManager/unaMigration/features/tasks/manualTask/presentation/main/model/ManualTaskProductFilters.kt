/*
 * Keeps per-filter snapshots of a manual task's items and works out which list action to show
 * after the task changes. init or update rebuilds the snapshots as sorted copies. There is a
 * single ALL filter when there are no items or scanning is not required. Otherwise there are
 * three: ALL, WORK_OUT (items with no manualTaskState) and COMPLETED (items with one).
 * getDifferenceAndProductsListAction compares the selected filter's stored snapshot with the
 * task's current items, picks a scroll or highlight action, and may switch the selection to
 * COMPLETED. Calling it before update keeps the old snapshots for the comparison; after update
 * they already match the task.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.TaskItem

class ManualTaskProductFilters {

    /**
     * Set only by init; update alone leaves it false, so isNotInitialized reports whether init has
     * ever run.
     */
    private var initialized = false

    /**
     * Starts with one selected ALL filter and no products, so getSelectedFilter works before init.
     */
    var filters = listOf<Filter>(
        Filter(type = FilterType.ALL, isSelected = true)
    )
        private set

    val isNotInitialized get() = !initialized

    /**
     * isSelected and filteredProducts are mutable so that selection changes and the in-place
     * refresh in update reuse the same Filter objects.
     */
    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<TaskItem> = emptyList()
    )

    enum class FilterType {
        ALL,
        WORK_OUT,
        COMPLETED
    }

    fun init(task: ManualTask) {
        update(task)
        initialized = true
    }

    fun getSelectedFilter(): Filter {
        // Throws NoSuchElementException if no filter is selected.
        return filters.first { it.isSelected }
    }

    private fun getFilter(filterType: FilterType): Filter {
        // Throws if the type is absent, which is the case for WORK_OUT and COMPLETED while only
        // the ALL filter exists.
        return filters.first { it.type == filterType }
    }

    fun changeCurrentFilter(type: FilterType) {
        // Exactly one filter ends up selected when the type is present; with a type not in the
        // list, every filter is deselected.
        filters.forEach {
            it.isSelected = it.type == type
        }
    }

    fun update(task: ManualTask) {
        when {
            task.items.isEmpty() -> {
                filters = listOf(
                    Filter(type = FilterType.ALL, isSelected = true)
                )
            }
            // Without item scanning, a single ALL filter holds every item; any WORK_OUT or
            // COMPLETED filters are dropped and the selection returns to ALL.
            !task.requirements.isItemScanningRequired -> {
                filters = listOf(
                    Filter(
                        type = FilterType.ALL,
                        isSelected = true,
                        filteredProducts = copyItems(sortProducts(task.items))
                    )
                )
            }
            // Moving from the single-filter state to three filters always resets the selection to
            // ALL.
            filters.size == 1 -> {
                filters = listOf(
                    Filter(
                        type = FilterType.ALL,
                        isSelected = true,
                        filteredProducts = copyItems(sortProducts(task.items))
                    ),
                    Filter(
                        type = FilterType.WORK_OUT,
                        isSelected = false,
                        filteredProducts = copyItems(sortProducts(filterProducts(task, FilterType.WORK_OUT)))
                    ),
                    Filter(
                        type = FilterType.COMPLETED,
                        isSelected = false,
                        filteredProducts = copyItems(sortProducts(filterProducts(task, FilterType.COMPLETED)))
                    )
                )
            }
            else -> {
                // With three filters already present, only the products are refreshed, so the
                // user's selected filter is kept.
                filters.forEach {
                    it.filteredProducts = copyItems(sortProducts(filterProducts(task, it.type)))
                }
            }
        }
    }

    /**
     * Stores copies so the snapshots are separate objects from task.items, and later comparisons
     * see the state as it was at this call.
     */
    private fun copyItems(items: List<TaskItem>) = items.map { it.copy() }

    private fun filterProducts(task: ManualTask, filterType: FilterType): List<TaskItem> {
        return when (filterType) {
            FilterType.ALL -> task.items
            // A null manualTaskState marks an item as still to be worked out; any non-null state
            // counts as completed.
            FilterType.WORK_OUT -> task.items.filter { it.manualTaskState == null }
            FilterType.COMPLETED -> task.items.filter { it.manualTaskState != null }
        }
    }

    private fun sortProducts(products: List<TaskItem>): List<TaskItem> {
        return products.sortedWith(
            compareBy(
                { it.groupCode },
                { it.categoryName },
                { it.plu }
            )
        )
    }

    fun getDifferenceAndProductsListAction(task: ManualTask): ProductsListAction {
        val selectedFilter = getSelectedFilter()
        val currentFilteredProducts = selectedFilter.filteredProducts

        // This list is unsorted, but every comparison below matches by id or equality, so order
        // does not matter.
        val newFilteredProducts = filterProducts(task, selectedFilter.type)

        return when (selectedFilter.type) {
            FilterType.ALL -> {
                val changedProducts = getChangedProducts(
                    currentProducts = currentFilteredProducts,
                    newItems = newFilteredProducts
                )
                when {
                    changedProducts.size == 1 -> ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                    else -> ProductsListAction.None
                }
            }
            FilterType.WORK_OUT -> {
                // An item that leaves WORK_OUT has become completed; exactly one such item yields
                // an update highlight carrying its old snapshot. Example: snapshot [A, B], B gets
                // a state, new list [A], deleted [B].
                val deletedProducts = currentFilteredProducts - newFilteredProducts.toSet()
                when {
                    deletedProducts.isEmpty() -> {
                        val changedProducts = getChangedProducts(
                            currentProducts = currentFilteredProducts,
                            newItems = newFilteredProducts
                        )
                        when {
                            changedProducts.size == 1 -> ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                            else -> {
                                val currentCompletedFilter = getFilter(FilterType.COMPLETED)
                                val currentFilteredCompletedProducts = currentCompletedFilter.filteredProducts

                                val newFilteredCompletedProducts = filterProducts(task, FilterType.COMPLETED)

                                val changedCompletedProducts = getChangedProducts(
                                    currentProducts = currentFilteredCompletedProducts,
                                    newItems = newFilteredCompletedProducts
                                )

                                // When the WORK_OUT list is unchanged but one COMPLETED item
                                // changed, the selection is switched to COMPLETED before
                                // highlighting it, as a side effect of this call.
                                when {
                                    changedCompletedProducts.size == 1 -> {
                                        changeCurrentFilter(type = FilterType.COMPLETED)

                                        ProductsListAction.ScrollToProductHighlight(changedCompletedProducts[0])
                                    }
                                    else -> ProductsListAction.None
                                }
                            }
                        }
                    }
                    deletedProducts.size == 1 -> ProductsListAction.ScrollToProductHighlightUpdate(deletedProducts[0])
                    else -> ProductsListAction.None
                }
            }
            FilterType.COMPLETED -> {
                // Uses equality, so a completed item whose fields changed counts as added,
                // alongside items newly moved into COMPLETED.
                val addedProducts = newFilteredProducts - currentFilteredProducts.toSet()
                when {
                    addedProducts.isEmpty() -> {
                        val changedProducts = getChangedProducts(
                            currentProducts = currentFilteredProducts,
                            newItems = newFilteredProducts
                        )
                        when {
                            changedProducts.size == 1 -> ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                            else -> ProductsListAction.None
                        }
                    }
                    addedProducts.size == 1 -> ProductsListAction.ScrollToProductHighlight(addedProducts[0])
                    else -> ProductsListAction.None
                }
            }
        }
    }

    private fun getChangedProducts(
        currentProducts: List<TaskItem>,
        newItems: List<TaskItem>
    ): List<TaskItem> {
        // Returns new items that have no id match in currentProducts or differ from their id
        // match; removed items are not reported. Example: current [A1], new [A1', C] gives [A1',
        // C].
        return newItems.filter { newItem ->
            val itemForCheck = currentProducts.find { it.id == newItem.id }
            itemForCheck != newItem
        }
    }

}
