/*
 * Turns a data-layer DataCategory into a domain Category by copying every field under the same
 * name, and GetCategoriesUseCase passes it to map.
 */
package ru.x5.mrm.productCategories.domain.model.mapper

import ru.x5.mrm.productCategories.data.model.mapper.DataCategory
import ru.x5.mrm.productCategories.domain.model.Category

object CategoryMapper : (DataCategory) -> Category {

    override fun invoke(data: DataCategory): Category =
        Category(
            id = data.id,
            name = data.name,
            code = data.code,
            isAutoAdaptationAllowed = data.isAutoAdaptationAllowed
        )
}
