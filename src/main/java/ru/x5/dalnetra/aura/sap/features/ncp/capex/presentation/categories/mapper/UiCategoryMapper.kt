/*
 * Converts a domain Category into the UiCategory that the category tiles render, mapping name to
 * title and photo to imageUrl.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Category
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.model.UiCategory

object UiCategoryMapper {
    operator fun invoke(category: Category): UiCategory = category.run {
        UiCategory(
            id = id,
            title = name,
            imageUrl = photo
        )
    }
}
