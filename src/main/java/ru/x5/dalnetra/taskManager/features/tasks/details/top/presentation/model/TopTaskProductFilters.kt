/*
 * Keeps one filtered, sorted product list per filter for a task, and tracks which filter is
 * selected. init and update rebuild every list from the task's print items: filter by product and
 * price-tag states, then sort, then copy. getDifferenceAndProductsListAction compares a fresh task
 * with the selected filter's cached list to decide whether to highlight a single product. It reads
 * the caches but never rewrites them, so the baseline stays whatever the last update stored.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemForPrint
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItemsPrinter

class TopTaskProductFilters {

    /**
     * Set only by init, so callers can tell whether the first full build has run.
     */
    private var initialized = false

    fun isNotInitialized() = !initialized

    /**
     * ALL starts selected, and each FilterType appears once, so selecting any type leaves exactly
     * one entry selected.
     */
    var filters = listOf(
        Filter(FilterType.ALL, true, emptyList()),
        Filter(FilterType.SCAN, false, emptyList()),
        Filter(FilterType.PUT_OUT_OF_STOCK, false, emptyList()),
        Filter(FilterType.NEED_PRICE_TAG, false, emptyList()),
        Filter(FilterType.COMPLETED, false, emptyList())
    )
        private set


    fun init(task: TopTaskWithItemsPrinter) {
        update(task)
        initialized = true
    }

    fun getSelectedFilter(): Filter {
        // Throws a NullPointerException if no entry is selected.
        return filters.firstOrNull { it.isSelected }!!
    }

    fun changeCurrentFilter(type: FilterType) {
        // Changes selection flags in place; the cached lists are left as they are.
        filters.forEach { it.isSelected = it.type == type }
    }

    fun update(task: TopTaskWithItemsPrinter) {
        filters.forEach {
            it.filteredProducts = copyItems(sortProducts(filterProducts(task, it.type)))
        }
    }

    private fun copyItems(items: List<TopTaskItemForPrint>): List<TopTaskItemForPrint> {
        // Stores shallow copies, so the cached lists hold their own print-item instances rather
        // than the task's.
        return items.map { it.copy() }
    }

    private fun filterProducts(
        wrapper: TopTaskWithItemsPrinter,
        filterType: FilterType
    ): List<TopTaskItemForPrint> {
        return when (filterType) {
            FilterType.ALL -> wrapper.printItems
            // An item is still to scan when its product state or its price-tag state is missing.
            FilterType.SCAN -> wrapper.printItems.filter { it.item.productState == null || it.item.priceTagState == null }
            FilterType.PUT_OUT_OF_STOCK -> wrapper.printItems.filter { it.item.productState == TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN }
            FilterType.NEED_PRICE_TAG -> wrapper.printItems.filter {
                it.item.priceTagState == TaskItemPriceTagState.REPLACE_SCAN
                        || it.item.priceTagState == TaskItemPriceTagState.PUT_SCAN
                        || it.item.priceTagState == TaskItemPriceTagState.SET_LABEL
            }
            // Both sides must be finished, so an item with only one side done falls in neither
            // COMPLETED nor SCAN.
            FilterType.COMPLETED -> wrapper.printItems.filter {
                (it.item.productState == TaskItemProductState.CHECKED ||
                        it.item.productState == TaskItemProductState.CHECKED_NOT_IN_STOCK) &&
                        (it.item.priceTagState == TaskItemPriceTagState.CORRECT ||
                                it.item.priceTagState == TaskItemPriceTagState.LABEL_SET ||
                                it.item.priceTagState == TaskItemPriceTagState.SET ||
                                it.item.priceTagState == TaskItemPriceTagState.REPLACED)
            }
        }
    }

    private fun sortProducts(items: List<TopTaskItemForPrint>): List<TopTaskItemForPrint> {
        // Ties on group code fall through to category name, then product name, then PLU.
        return items.sortedWith(compareBy(
            { it.item.groupCode },
            { it.item.category.name },
            { it.item.name },
            { it.item.plu }
        ))
    }

    fun getDifferenceAndProductsListAction(task: TopTaskWithItemsPrinter): ProductsListAction {
        val selectedFilter =  getSelectedFilter()

        val currentFilteredProducts = selectedFilter.filteredProducts
        // Not sorted or copied; the checks below match by equality or id, so order does not
        // matter.
        val newFilteredProducts = filterProducts(task, selectedFilter.type)


        when(selectedFilter.type) {
            FilterType.ALL -> {
                // In ALL, items cannot enter or leave the filter, so only content changes count;
                // one change is highlighted, and zero or several give None.
                val changedProducts = getChangedProducts(currentFilteredProducts, newFilteredProducts)
                return if (changedProducts.size == 1) {
                    ProductsListAction.ScrollToProductHighlight(changedProducts[0].item)
                } else {
                    ProductsListAction.None
                }
            }
            FilterType.SCAN,
            FilterType.PUT_OUT_OF_STOCK,
            FilterType.NEED_PRICE_TAG,
            FilterType.COMPLETED -> {

                // New items with no equal cached item, whether they just entered the filter or
                // changed while staying in it; for example, cached [A, B] and new [B, C] give [C].
                val diffItems = newFilteredProducts - currentFilteredProducts.toSet()
                // Empty when every new item equals a cached one, for example when an item only
                // left the filter; the id-based check then decides.
                if (diffItems.isEmpty()) {
                    val changedProducts = getChangedProducts(currentFilteredProducts, newFilteredProducts)
                    return if (changedProducts.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(changedProducts[0].item)
                    } else {
                        ProductsListAction.None
                    }
                } else {
                    return if (diffItems.size == 1) {
                        ProductsListAction.ScrollToProductHighlight(diffItems[0].item)
                    } else {
                        ProductsListAction.None
                    }
                }
            }
        }
    }

    private fun getChangedProducts(
        currentItems: List<TopTaskItemForPrint>,
        newItems: List<TopTaskItemForPrint>
    ): List<TopTaskItemForPrint> {

        return newItems.filter { newItem ->
            val itemForCheck = currentItems.firstOrNull { it.item.id == newItem.item.id }
            itemForCheck != newItem
        }
    }


    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<TopTaskItemForPrint> = emptyList()
    )

    enum class FilterType {
        ALL,
        SCAN,
        PUT_OUT_OF_STOCK,
        NEED_PRICE_TAG,
        COMPLETED
    }

}
