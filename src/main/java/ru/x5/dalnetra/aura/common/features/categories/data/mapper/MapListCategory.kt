/*
 * Maps each CategoryEntity in a list through MapCategory, keeping their order; an empty list gives
 * an empty list.
 */
package ru.x5.dalnetra.aura.common.features.categories.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category

object MapListCategory {

    operator fun invoke(entities: List<CategoryEntity>) = entities.map { MapCategory(it) }
}
