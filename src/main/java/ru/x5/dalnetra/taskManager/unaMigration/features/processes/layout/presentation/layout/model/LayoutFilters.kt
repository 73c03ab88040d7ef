/*
 * Holds the chosen categories and a mutable all-selected flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category

@Deprecated(message = "")
data class LayoutFilters(
    val categories: List<Category>,
    var isAllCategoriesSelected: Boolean = false,
) {
    /**
     * Counts the filter as one whether it has one category or several, so three categories give 1
     * and none give 0.
     */
    val selectedCount get() = if (isEmpty().not()) 1 else 0

    fun isEmpty() = categories.isEmpty()
}
