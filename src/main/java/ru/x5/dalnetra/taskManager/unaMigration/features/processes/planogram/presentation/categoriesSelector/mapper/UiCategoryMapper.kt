/*
 * Converts a domain Category into the UiCategory shown by the selector, copying its id and name
 * and marking it checked when its id is among the selected ids.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.mapper

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.model.UiCategory

internal object UiCategoryMapper {
    operator fun invoke(
        category: Category,
        selectedIds: Collection<Int>,
    ) = UiCategory(
        id = category.id,
        name = category.name,
        isChecked = category.id in selectedIds,
    )
}
