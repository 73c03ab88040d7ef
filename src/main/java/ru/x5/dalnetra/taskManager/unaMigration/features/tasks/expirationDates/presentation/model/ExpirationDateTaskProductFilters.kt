/*
 * Keeps three product lists for an expiration-date task, one per filter tab (all items, items
 * still to work out, checked items), plus which tab is selected. init, or update with filtering,
 * rebuilds each list from the task's items: it filters by state, sorts by category code, name and
 * PLU, and stores copies. update without filtering keeps each list's membership and order, and
 * only swaps in task items that now differ. initialized becomes true only through init.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState

class ExpirationDateTaskProductFilters {

    private var initialized: Boolean = false

    var filters: List<Filter> = listOf(
        Filter(FilterType.ALL, true, emptyList()),
        Filter(FilterType.WORK_OUT, false, emptyList()),
        Filter(FilterType.COMPLETED, false, emptyList()),
    )
        private set

    fun isNotInitialized(): Boolean = !initialized

    fun init(task: ExpirationDateTask) {
        update(task)
        initialized = true
    }

    fun getSelectedFilter(): Filter {
        // Throws if nothing is selected; changeCurrentFilter leaves exactly one selected, since
        // the list holds every FilterType.
        return filters.find { it.isSelected }!!
    }

    fun changeCurrentFilter(type: FilterType) {
        filters.forEach { it.isSelected = it.type == type }
    }

    fun update(task: ExpirationDateTask, withFiltering: Boolean = true) {
        filters.forEach {
            if (withFiltering) {
                // Stored items are copies, so the other branch's inequality check compares a task
                // item against the earlier copy.
                it.filteredProducts = sortProducts(
                    filterProducts(task, it.type)
                ).copyItems()
            } else {
                // Keep the current selection, replacing items that changed in the task
                it.filteredProducts = it.filteredProducts.map { filterProduct ->
                    task.items.find { it.id == filterProduct.id }?.takeIf { it != filterProduct }
                        ?: filterProduct
                }
            }
        }
    }

    private fun List<ExpirationDateTaskItem>.copyItems(): List<ExpirationDateTaskItem> {
        return map { it.copy() }
    }

    private fun filterProducts(
        task: ExpirationDateTask,
        filterType: FilterType
    ): List<ExpirationDateTaskItem> {
        return when (filterType) {
            FilterType.ALL -> task.items
            // A null state counts as still to work out, like TO_CHECK.
            FilterType.WORK_OUT -> task.items.filter { it.state == null || it.state == TaskItemState.TO_CHECK }
            FilterType.COMPLETED -> task.items.filter { it.state == TaskItemState.CHECKED }
        }
    }

    private fun sortProducts(items: List<ExpirationDateTaskItem>): List<ExpirationDateTaskItem> {
        // With compareBy, null keys sort first; items with equal category codes fall back to name,
        // then PLU.
        return items.sortedWith(compareBy({ it.categoryCode }, { it.name }, { it.plu }))
    }

    data class Filter(
        val type: FilterType,
        var isSelected: Boolean = false,
        var filteredProducts: List<ExpirationDateTaskItem> = emptyList()
    )

    enum class FilterType {
        ALL,
        WORK_OUT,
        COMPLETED,
    }
}
