/*
 * Converts a domain Category into a UiCategory that records whether it is among the selected ids.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.mapper

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.model.UiCategory

object UiCategoryMapper {
    /**
     * Duplicates in selectedIds are harmless, because only membership decides isChecked.
     */
    operator fun invoke(category: Category, selectedIds: Collection<Int>) = UiCategory(
        id = category.id,
        name = category.name,
        isChecked = category.id in selectedIds
    )
}
