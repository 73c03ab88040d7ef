/*
 * Keeps three product filters for a task: all items, items still to scan, and items to put out of
 * stock. Exactly one filter is selected at a time. init or update stores a sorted, copied snapshot
 * of each filter's items. getDifferenceAndProductsListAction compares that snapshot with a newer
 * task and picks a list action, but it does not store the new state. Callers therefore need to
 * call update afterwards so the next comparison starts from the latest items.
 */
package ru.x5.mrm.top.v2.ui.model

import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.top.v2.domain.TopTask
import ru.x5.mrm.top.v2.domain.TopTaskItem

class TopTaskProductFilters {

    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<TopTaskItem> = emptyList(),
    )

    enum class FilterType {
        ALL,
        SCAN,
        PUT_OUT_OF_STOCK,
    }

    /**
     * Starts with ALL selected, so selectedFilter finds a filter before any call to
     * changeCurrentFilter.
     */
    var filters = listOf(
        Filter(FilterType.ALL, true),
        Filter(FilterType.SCAN, false),
        Filter(FilterType.PUT_OUT_OF_STOCK, false),
    )
        private set

    private var initialized = false

    val isNotInitialized: Boolean
        get() = !initialized

    fun init(task: TopTask) {
        update(task)
        initialized = true
    }

    val selectedFilter: Filter
        get() = filters.firstOrNull { it.isSelected }!!

    fun changeCurrentFilter(type: FilterType) {
        filters.forEach {
            it.isSelected = it.type == type
        }
    }

    fun update(task: TopTask) {
        filters.forEach {
            // Each list is copied item by item, so the stored snapshot keeps the old item values
            // for later equality checks.
            it.filteredProducts = filterProducts(task, it.type).sortProducts().copyItems()
        }
    }

    private fun List<TopTaskItem>.copyItems(): List<TopTaskItem> {
        return map { it.copy() }
    }

    private fun filterProducts(
        task: TopTask,
        filterType: FilterType
    ): List<TopTaskItem> {
        return when (filterType) {
            FilterType.ALL -> task.items
            // An item stays in SCAN until both its product state and its price-tag state are set.
            FilterType.SCAN -> task.items.filter {
                it.productState == null ||
                    it.priceTagState == null
            }

            FilterType.PUT_OUT_OF_STOCK -> task.items.filter {
                it.productState == TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN
            }
        }
    }

    private fun List<TopTaskItem>.sortProducts(): List<TopTaskItem> {
        return sortedWith(
            compareBy(
                { it.groupCode },
                { it.categoryName },
                { it.name },
                { it.plu }
            )
        )
    }

    fun getDifferenceAndProductsListAction(task: TopTask): ProductsListAction {
        val selectedFilter = selectedFilter
        val currentFilteredProducts = selectedFilter.filteredProducts
        // newFilteredProducts is left unsorted; the set difference and the id lookup below do not
        // depend on order.
        val newFilteredProducts = filterProducts(task, selectedFilter.type)

        return when (selectedFilter.type) {
            FilterType.ALL -> {
                val changedProducts = currentFilteredProducts.getChangedProducts(newFilteredProducts)
                if (changedProducts.size == 1) {
                    ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                } else {
                    ProductsListAction.None
                }
            }

            FilterType.SCAN, FilterType.PUT_OUT_OF_STOCK -> {
                // Holds items now in the filter that are not equal to any stored item, meaning
                // newly entered or changed items. If an item only left the filter, this is empty,
                // and the code falls back to checking which remaining items changed.
                val diffItems = newFilteredProducts - currentFilteredProducts.toSet()
                if (diffItems.isEmpty())  {
                    val changedProducts = currentFilteredProducts.getChangedProducts(newFilteredProducts)
                    if (changedProducts.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(changedProducts[0])
                    } else {
                        ProductsListAction.None
                    }
                } else if (diffItems.size == 1) {
                    ProductsListAction.ScrollToProductHighlight(diffItems[0])
                } else {
                    ProductsListAction.None
                }
            }
        }
    }

    private fun List<TopTaskItem>.getChangedProducts(newItems: List<TopTaskItem>): List<TopTaskItem> {
        // Returns new items whose id is missing from the snapshot or whose value differs from it;
        // items that were removed are not counted. For example, if one of three items changed, the
        // result has one item, and the caller highlights it.
        return newItems.filter { newItem ->
            val itemForCheck = this.firstOrNull { it.id == newItem.id }
            itemForCheck != newItem
        }
    }
}
