/*
 * Copies a database CategoryEntity's four fields unchanged into a DataCategory, and can be used
 * directly as a function, for example in map.
 */
package ru.x5.mrm.productCategories.data.model.mapper

import ru.x5.mrm.database.entities.CategoryEntity

object DataCategoryMapper : (CategoryEntity) -> DataCategory {

    override fun invoke(entity: CategoryEntity): DataCategory =
        DataCategory(
            entity.id, entity.name, entity.code, entity.isAutoAdaptationAllowed
        )
}
