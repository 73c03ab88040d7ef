/*
 * Holds the chosen categories as a Filters value for the filter summary.
 */
package ru.x5.mrm.layout.ui.model

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.Filters

data class LayoutFilters(
    val categories: List<Category>,
    var isAllCategoriesSelected: Boolean = false
): Filters {

    override fun isEmpty(): Boolean = categories.isEmpty()

    /**
     * The whole category list counts as one active filter: three categories give 1, an empty list
     * gives 0.
     */
    override val selectedCount: Int get() = if (isEmpty()) 0 else 1

}
