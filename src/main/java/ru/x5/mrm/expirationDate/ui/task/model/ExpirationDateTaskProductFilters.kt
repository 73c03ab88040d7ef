/*
 * Keeps three product lists derived from a task: all items, items still to work out, and checked
 * items, each sorted and held as its own copies. Exactly one filter is selected at a time,
 * starting with ALL; callers read selectedFilter and switch it through changeCurrentFilter. The
 * initialized flag lets callers run init once on the first task and call update for later ones.
 */
package ru.x5.mrm.expirationDate.ui.task.model

import ru.x5.mrm.expirationDate.domain.ExpirationDateTask
import ru.x5.mrm.expirationDate.domain.ExpirationDateTaskItem
import ru.x5.mrm.expirationDate.domain.TaskItemState

class ExpirationDateTaskProductFilters {

    private var initialized = false

    fun isNotInitialized(): Boolean = initialized.not()

    fun init(task: ExpirationDateTask) {
        update(task)
        initialized = true
    }

    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<ExpirationDateTaskItem> = emptyList()
    )

    enum class FilterType {
        ALL, WORK_OUT, COMPLETED
    }

    val filters: List<Filter> = listOf(
        Filter(FilterType.ALL, true),
        Filter(FilterType.WORK_OUT),
        Filter(FilterType.COMPLETED)
    )

    /**
     * Throws if no filter is selected; this cannot happen through changeCurrentFilter, because
     * each type appears exactly once in filters.
     */
    val selectedFilter: Filter
        get() = filters.firstOrNull { it.isSelected }!!

    fun changeCurrentFilter(type: FilterType) {
        filters.forEach { filter ->
            filter.isSelected = filter.type == type
        }
    }

    fun update(task: ExpirationDateTask, withFiltering: Boolean = true) = filters.forEach {
        if (withFiltering) {
            it.filteredProducts = getFiltersProducts(task, it.type)
        } else {
            // Without filtering, list membership and order stay as they are; each product whose id
            // is found in the task with different data is replaced by that task item, and all
            // others are kept unchanged.
            it.filteredProducts = it.filteredProducts.toMutableList().apply {
                replaceAll { product ->
                    val found = task.items.firstOrNull { item -> item.id == product.id }
                    if (found != null && found != product) {
                        found
                    } else {
                        product
                    }
                }
            }
        }
    }

    private fun getFiltersProducts(task: ExpirationDateTask, filterType: FilterType) =
        copyItems(
            when (filterType) {
                FilterType.ALL -> task.items
                // An item with no state counts as still to work out.
                FilterType.WORK_OUT -> task.items.filter { it.state == null || it.state == TaskItemState.TO_CHECK }
                FilterType.COMPLETED -> task.items.filter { it.state == TaskItemState.CHECKED }
            }
                .sort()
        )

    // Each filter gets its own copies of the task items
    private fun copyItems(list: List<ExpirationDateTaskItem>) = list.map { it.copy() }

    private fun List<ExpirationDateTaskItem>.sort(): List<ExpirationDateTaskItem> {
        return sortedWith(
            compareBy(
                { it.categoryCode },
                { it.name },
                { it.plu }
            )
        )
    }
}
