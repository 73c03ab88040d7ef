/*
 * Turns a CategoryEntity into a domain Category by copying id, name, code and
 * isAutoAdaptationAllowed in that order.
 */
package ru.x5.dalnetra.aura.common.features.categories.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category

object MapCategory {

    operator fun invoke(entity: CategoryEntity) =
        Category(entity.id, entity.name, entity.code, entity.isAutoAdaptationAllowed)
}
